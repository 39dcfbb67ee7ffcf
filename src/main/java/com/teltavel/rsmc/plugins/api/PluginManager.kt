/*
 * script() wraps a regular file in dir as an InvocableScript, or gives null. load() deserializes
 * each top-level entry of a JSON object into type and calls process with the entry name and the
 * result of parent for that name.
 */
package com.teltavel.rsmc.plugins.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import java.io.File

class PluginManager(val dir: File) {
    fun script(name: String): InvocableScript? {
        return File(dir, name).takeIf { it.isFile }?.let { InvocableScript(it) }
    }

    fun <T> load(file: String, type: Class<out PluginDef<T>>, parent: (String) -> T?) {
        val gson = Gson()
        val defs = File(dir, file).reader().use { gson.fromJson(it, JsonObject::class.java) }
        for ((name, def) in defs.entrySet()) {
            gson.fromJson(def, type).process(name, parent(name), this)
        }
    }
}
