// Stands in for the game's player, which can't be had here.
package net.minecraft.world.entity.player

class Player(val name: String)
