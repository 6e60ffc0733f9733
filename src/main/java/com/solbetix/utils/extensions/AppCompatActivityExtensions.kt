/*
 * Extensions that install a MaterialToolbar as the support action bar and turn touch handling on
 * the window off or on. Each Fragment variant forwards to its host activity only when the host is
 * an AppCompatActivity, and otherwise does nothing.
 */
package com.solbetix.utils.extensions

import android.util.Log
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.MaterialToolbar

fun AppCompatActivity.setOwnBar(@IdRes idToolBar: Int, isBackButtonEnabled: Boolean = true) {
    // If no view has this id, the null result cannot be stored in the non-null type and the call
    // throws.
    val toolBar : MaterialToolbar = findViewById(idToolBar)
    setOwnBar(toolBar, isBackButtonEnabled)
}
fun Fragment.setOwnBar(@IdRes idToolBar: Int, isBackButtonEnabled: Boolean = true) {
    // view is null before the fragment's view is created and after it is destroyed; the call then
    // does nothing.
    view?.findViewById<MaterialToolbar>(idToolBar)?.apply {
        (activity as? AppCompatActivity)?.setOwnBar(this, isBackButtonEnabled)
    }
}

fun AppCompatActivity.disableUserInteraction() {
    // Touches are blocked until enableUserInteraction clears this flag.
    window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

fun Fragment.disableUserInteraction() {
    (this.activity as? AppCompatActivity)?.disableUserInteraction()
}

fun AppCompatActivity.enableUserInteraction() {
    window.clearFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

private fun AppCompatActivity.setOwnBar(toolBar: MaterialToolbar, isBackButtonEnabled: Boolean = true) {
    setSupportActionBar(toolBar)
    Log.d("THIS IS TAG", "$supportActionBar with $toolBar")
    // One argument controls both the up arrow and the home display.
    supportActionBar?.setDisplayHomeAsUpEnabled(isBackButtonEnabled)
    supportActionBar?.setDisplayShowHomeEnabled(isBackButtonEnabled)
}
