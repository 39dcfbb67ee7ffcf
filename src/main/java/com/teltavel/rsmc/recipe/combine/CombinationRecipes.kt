/*
 * A global registry of recipes by name; set runs onRemoved on the recipe it replaces before
 * running onAdded on the new one.
 */
package com.teltavel.rsmc.recipe.combine

object CombinationRecipes {
    private val recipes = mutableMapOf<String, CombinationRecipe>()

    fun get(name: String): CombinationRecipe? {
        return recipes[name]
    }

    fun set(name: String, recipe: CombinationRecipe) {
        recipes.put(name, recipe)?.onRemoved()
        recipe.onAdded()
    }
}
