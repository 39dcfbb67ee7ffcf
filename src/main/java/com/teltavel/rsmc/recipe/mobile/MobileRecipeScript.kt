/*
 * Declares recipe script hooks whose defaults do nothing or return null, plus a wrapper that
 * forwards only the item-value mapping hook to an invocable script, calling it by function name.
 */
package com.teltavel.rsmc.recipe.mobile

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface MobileRecipeScript : BaseScript {
    fun mapItemValues() {}
    fun getGuide(requirements: SkillRequirements, category: String): Guide? = null
    fun getResult(player: Player, inv: InventoryManager): RecipeResult? = null

    /**
     * Only mapItemValues is forwarded, so getGuide and getResult keep their null defaults.
     */
    class Wrapped(private val script: InvocableScript)  : MobileRecipeScript {
        override fun mapItemValues() {
            // Calls the script function named mapItemValues with an empty ItemStack-to-Int map as
            // its argument. The result is typed Nothing? and is discarded.
            script.invoke<Nothing?>(::mapItemValues.name, mapOf<ItemStack, Int>())
        }
    }
}
