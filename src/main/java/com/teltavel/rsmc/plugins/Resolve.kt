/*
 * Turns plugin JSON defs into live objects, and remembers which ScriptDef made each resolved
 * instance so that it can be written back later.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import java.util.WeakHashMap
import kotlin.reflect.KClass

/**
 * The weak keys let an entry go once its resolved object is no longer reachable.
 */
internal val resolvedDefs = WeakHashMap<Any, ScriptDef>()

fun Map<String, MapSkillDef>.resolve(): SkillRequirements {
    return SkillRequirements(mapValues { it.value.level })
}

/** A file of the folder goes in the type's Wrapped class; another name is a class to make. */
fun <T : Any> PluginManager.resolve(def: ScriptDef, type: KClass<T>): T? {
    // If the file exists but the type has no Wrapped class, the let block gives null, so
    // Class.forName is tried on the file name instead.
    val made = try {
        script(def.script)?.let { file ->
            type.java.classes.firstOrNull { it.simpleName == "Wrapped" }
                ?.getConstructor(InvocableScript::class.java)?.newInstance(file)
        } ?: Class.forName(def.script).getConstructor().newInstance()
    } catch (e: ReflectiveOperationException) {
        null
    }
    return type.java.takeIf { it.isInstance(made) }?.cast(made)?.also { resolvedDefs[it] = def }
}

fun <T : Any> PluginManager.resolve(defs: List<ScriptDef>, type: KClass<T>): List<T>? {
    // This return exits resolve itself, so a single failing def makes the whole list null.
    return defs.map { resolve(it, type) ?: return null }
}
