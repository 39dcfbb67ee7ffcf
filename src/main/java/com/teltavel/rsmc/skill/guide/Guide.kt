/*
 * A guide entry that pairs a category with its skill requirements.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.skill.SkillRequirements

class Guide(val category: String, val requirements: SkillRequirements)
