package com.solbetix.utils.extensions

import android.view.View

fun View?.makeGone() {
  this?.visibility = View.GONE
}

fun View?.makeVisible() {
  this?.visibility = View.VISIBLE
}

fun View?.makeVisibleOrInvisible(visible: Boolean) {
  this?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View?.applyVisibilityFlag(visible: Boolean) {
  this?.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Fades this view out (then hides it) while viewToShow fades in. An earlier fade of viewToShow,
 * even one not yet started, is cancelled so that its end action does not hide it again.
 */
fun View?.crossfade(viewToShow: View?) {
  viewToShow?.apply {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    // Clearing the listener drops one left on this view by an earlier animation.
    animate().alpha(1f).setDuration(CROSSFADE_DURATION).setListener(null)
  }
  // With no view to hide, the other view just fades in.
  val viewToHide = this ?: return
  viewToHide.animate().alpha(0f).setDuration(CROSSFADE_DURATION).withEndAction {
    viewToHide.visibility = View.GONE
    // Alpha is reset after hiding, so a later makeVisible shows the view opaque.
    viewToHide.alpha = 1f
  }
}

private const val CROSSFADE_DURATION = 200L
