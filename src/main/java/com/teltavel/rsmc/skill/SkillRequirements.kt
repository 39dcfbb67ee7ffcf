/*
 * Maps skill names to levels, with a shared empty instance.
 */
package com.teltavel.rsmc.skill

class SkillRequirements(val levels: Map<String, Int>) {
    companion object {
        val empty = SkillRequirements(mapOf())
    }
}
