/*
 * An exam entry with a selection flag that toggle flips in place.
 */
package com.solbetix.ui_components.domain

data class TestSessionExamName(
        val name: String,
        val id: Int,
        var isSelected: Boolean
) {
    fun toggle() {
        this.isSelected = !isSelected
    }
}
