/*
 * An open base class for list entries, holding a checked flag that toggle flips.
 */
package com.misalia.wanxiangapp.entitiy

/** An entry of a single-choice list (CheckableAdapter): whether it is the checked one. */
open class CheckEntity(var checked: Boolean = false) {
    fun toggle() {
        checked = !checked
    }
}
