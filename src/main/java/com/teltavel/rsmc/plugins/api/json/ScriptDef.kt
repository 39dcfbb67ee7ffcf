package com.teltavel.rsmc.plugins.api.json

/** A script file of the plugin folder, or a native script's class. */
class ScriptDef(val script: String)
