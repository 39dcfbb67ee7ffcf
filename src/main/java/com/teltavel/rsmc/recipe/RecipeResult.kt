/*
 * The item and count that a recipe gives; Wrapped holds a result that may be null.
 */
package com.teltavel.rsmc.recipe

class RecipeResult(val item: String, val count: Int) {
    class Wrapped(val result: RecipeResult?)
}
