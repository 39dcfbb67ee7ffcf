/*
 * A global guide registry; both add and remove ignore a null guide.
 */
package com.teltavel.rsmc.plugins.api

import com.teltavel.rsmc.skill.guide.Guide

val guides = mutableListOf<Guide>()

fun addGuide(guide: Guide?) {
    guide?.let { guides.add(it) }
}

fun removeGuide(guide: Guide?) {
    guide?.let { guides.remove(it) }
}
