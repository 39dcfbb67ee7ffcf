/*
 * The JSON shape of one skill requirement, which resolve maps to its level.
 */
package com.teltavel.rsmc.plugins.json.common

class MapSkillDef(val level: Int)
