/*
 * Gives plugin objects add and remove hooks, and turns them back into defs.
 */
package com.teltavel.rsmc.plugins.api

import com.teltavel.rsmc.plugins.api.json.PluginDef

interface PluginObject {
    fun onAdded() {}
    fun onRemoved() {}
    fun toDef(): PluginDef<*>
}
