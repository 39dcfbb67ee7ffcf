/*
 * Declares the script interface that a combination recipe delegates to. Every method has a default
 * that returns null or does nothing, so an implementation overrides only what it needs. Wrapped
 * adapts a generic invocable script by calling its functions by name. It overrides only the
 * wrapper-based getResult and mapItemValues.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.plugins.api.script.polyDeserialize
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface CombinationRecipeScript : BaseScript {
    fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? = null
    fun getResult(active: ItemWrapper, passive: ItemWrapper, player: EntityWrapper): RecipeResult? = null
    fun mapItemValues() { }
    fun getGuide(requirements: SkillRequirements, category: String): Guide? = null

    class Wrapped(private val script: InvocableScript) : CombinationRecipeScript {

        /**
         * Passes active, passive and player as positional arguments, reads the returned value as a
         * RecipeResult.Wrapped and returns its result. The method returns null if that reading
         * yields nothing.
         */
        override fun getResult(active: ItemWrapper, passive: ItemWrapper, player: EntityWrapper): RecipeResult? {
            return script.invokeWithList("getResult") { listOf(active, passive, player) }
                .polyDeserialize<RecipeResult.Wrapped>()?.result
        }

        override fun mapItemValues() {
            // Called with an empty argument map, since the function needs no input.
            script.invoke("mapItemValues", mapOf<String, Any?>())
        }
    }
}
