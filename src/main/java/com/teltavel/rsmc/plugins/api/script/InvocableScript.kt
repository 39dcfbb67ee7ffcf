/*
 * Runs a script file in the engine that matches its extension and calls its functions;
 * polyDeserialize turns the returned values into Kotlin types.
 */
package com.teltavel.rsmc.plugins.api.script

import com.google.gson.Gson
import java.io.File
import javax.script.Invocable
import javax.script.ScriptEngineManager

class InvocableScript(file: File) {
    /**
     * The script's top-level code runs here, once, and this throws when no engine matches the
     * extension.
     */
    internal val engine = ScriptEngineManager().getEngineByExtension(file.extension).apply {
        file.reader().use { eval(it) }
    } as Invocable

    fun invoke(function: String, args: Map<*, *>): Any? {
        // The map goes to the function as one argument and is not spread.
        return invokeWithList(function) { listOf(args) }
    }

    @JvmName("invokeAs")
    @Suppress("UNCHECKED_CAST")
    fun <T> invoke(function: String, args: Map<*, *>): T {
        return invoke(function, args) as T
    }
}

/** Null where the script doesn't define [function]. */
fun InvocableScript.invokeWithList(function: String, args: () -> List<Any?>): Any? {
    return try {
        engine.invokeFunction(function, *args().toTypedArray())
    } catch (e: NoSuchMethodException) {
        null
    }
}

inline fun <reified T> Any?.polyDeserialize(): T? {
    val gson = Gson()
    return try {
        // Converts through a JSON tree; any Gson failure gives null.
        gson.fromJson(gson.toJsonTree(this), T::class.java)
    } catch (e: RuntimeException) {
        null
    }
}
