/*
 * PluginManager.load hands each parsed JSON entry its name and parent.
 */
package com.teltavel.rsmc.plugins.api.json

import com.teltavel.rsmc.plugins.api.PluginManager

interface PluginDef<T> {
    fun process(name: String, parent: T?, manager: PluginManager)
}
