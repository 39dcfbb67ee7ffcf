/*
 * Only keeps a reference to a player.
 */
package com.teltavel.rsmc.util.inventory

import net.minecraft.world.entity.player.Player

class InventoryManager(val player: Player)
