/*
 * Writes resolved objects back into their def forms, the inverse of resolve in Resolve.kt.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolvedDefs
import com.teltavel.rsmc.skill.SkillRequirements

fun BaseScript.toDef(): ScriptDef {
    // A native script that was never resolved is named by its class.
    return resolvedDefs[this] ?: ScriptDef(javaClass.name)
}

fun SkillRequirements.toMapSkillDef(): Map<String, MapSkillDef> {
    return levels.mapValues { MapSkillDef(it.value) }
}
