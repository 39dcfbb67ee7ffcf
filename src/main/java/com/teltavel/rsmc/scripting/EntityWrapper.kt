/*
 * Wraps a Player; this is the object that script functions receive.
 */
package com.teltavel.rsmc.scripting

import net.minecraft.world.entity.player.Player

class EntityWrapper(val entity: Player)
