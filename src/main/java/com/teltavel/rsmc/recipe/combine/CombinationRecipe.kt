/*
 * Defines a combination recipe, in which an active item is used on a passive item, together with
 * its serialisable definition. The recipe holds skill requirements, an optional guide category and
 * a main script that computes the result. It also holds secondary scripts that all must allow
 * access. Def.process fills each field it leaves null from the parent recipe or a default, builds
 * the recipe and registers it under its name in CombinationRecipes.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.addGuide
import com.teltavel.rsmc.plugins.api.removeGuide
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.SecondaryRecipeScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class CombinationRecipe(
    val requirements: SkillRequirements,
    val category: String?,
    val mapValues: Boolean,
    val mainScript: CombinationRecipeScript,
    val scripts: List<SecondaryRecipeScript> = listOf()
) : PluginObject {
    /**
     * Built once, when the recipe is constructed, and only if a category is set. The script may
     * still return null. onAdded and onRemoved pass this same instance.
     */
    private val guide = category?.let { mainScript.getGuide(requirements, it) }

    override fun onAdded() {
        addGuide(this.guide)
    }

    override fun onRemoved() {
        removeGuide(this.guide)
    }

    /**
     * Every secondary script must allow the player. With no secondary scripts the result is true.
     */
    fun canAccess(player: EntityWrapper): Boolean {
        return scripts.all { it.canAccess(player) }
    }

    fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
        return mainScript.getResult(active, passive, player)
    }

    fun getResult(active: ItemWrapper, passive: ItemWrapper, player: EntityWrapper): RecipeResult? {
        return mainScript.getResult(active, passive, player)
    }

    /**
     * Does nothing unless mapValues is set, so the main script's mapping runs only for recipes
     * that enable it.
     */
    fun mapItemValues() {
        if (mapValues) mainScript.mapItemValues()
    }

    /**
     * An empty secondary-script list is written as null, so the definition leaves that field out.
     */
    override fun toDef(): Def {
        return Def(
            requirements.toMapSkillDef(),
            category,
            mapValues,
            mainScript.toDef(),
            scripts.takeIf { it.isNotEmpty() }?.map { it.toDef() }
        )
    }

    class Def(
        val skills: Map<String, MapSkillDef>?,
        val category: String?,
        val mapValues: Boolean?,
        val mainScript: ScriptDef?,
        val scripts: List<ScriptDef>?
    ) : PluginDef<CombinationRecipe> {
        override fun process(name: String, parent: CombinationRecipe?, manager: PluginManager) {
            // If this definition has no main script and neither does the parent, the method
            // returns and no recipe is registered.
            val script = mainScript?.let { manager.resolve(it, CombinationRecipeScript::class) } ?: parent?.mainScript
            ?: return
            val requirements = skills?.resolve() ?: parent?.requirements ?: SkillRequirements.empty
            val category = this.category ?: parent?.category
            // Value mapping defaults to on when neither this definition nor the parent sets it.
            val mapValues = this.mapValues ?: parent?.mapValues ?: true
            // If resolving the listed scripts gives null, the parent's scripts are used, and
            // failing that an empty list.
            val scripts =
                scripts?.let { manager.resolve(it, SecondaryRecipeScript::class) ?: parent?.scripts ?: listOf() }
                    ?: parent?.scripts ?: listOf()

            CombinationRecipes.set(
                name, CombinationRecipe(
                    requirements, category, mapValues, script, scripts
                )
            )

        }
    }
}
