// Stands in for the game's item stack, which can't be had here.
package net.minecraft.world.item

class ItemStack(val item: String, val count: Int = 1)
