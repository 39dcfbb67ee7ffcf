/*
 * Scripts expose optional properties, which stay null unless an implementation overrides them.
 */
package com.teltavel.rsmc.plugins.api.script

interface BaseScript {
    val properties: Map<String, Any?>?
        get() = null
}
