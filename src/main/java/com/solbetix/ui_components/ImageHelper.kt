package com.solbetix.ui_components

import android.widget.ImageView

object ImageHelper {
    /**
     * Shows the drawable whose resource name is imageName; an unknown name leaves the view as it is.
     */
    fun loadImageInto(view: ImageView, imageName: String) {
        val context = view.context
        // getIdentifier returns 0 for a name with no drawable.
        val drawableId = context.resources.getIdentifier(imageName, "drawable", context.packageName)
        if (drawableId != 0) {
            view.setImageResource(drawableId)
        }
    }
}
