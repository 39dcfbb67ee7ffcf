/*
 * An access check for recipes that allows everyone by default, while Wrapped asks the script's
 * canAccess instead.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.scripting.EntityWrapper

interface SecondaryRecipeScript : BaseScript {
    fun canAccess(player: EntityWrapper): Boolean = true

    class Wrapped(private val script: InvocableScript) : SecondaryRecipeScript {
        override fun canAccess(player: EntityWrapper): Boolean {
            // Only a literal false denies access; a missing function (null) or any other value
            // allows it.
            return script.invokeWithList("canAccess") { listOf(player) } != false
        }
    }
}
