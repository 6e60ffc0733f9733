package com.solbetix.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

/**
 * No tiene logica de negocio, solo presenta un boton y un listener, para saber si se selecciono o no,
 * pero no toma ninguna decision del mismo.
 */
class BookmarkButtonView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Starts true, but the icon only follows it once the setter runs, so the inflated layout
     * decides the first icon.
     */
    var isActive = true
        set(filled) {
            field = filled
            val button = findViewById<ImageButton>(R.id.imageButton)
            button.setImageResource(if (filled) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border)
        }

    private fun inflate() {
        LayoutInflater.from(context).inflate(R.layout.view_bookmark_button, this, true)
    }

    /**
     * Clicks go to the inner image button, since it would consume touches meant for the frame.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        findViewById<View>(R.id.imageButton).setOnClickListener(listener)
    }

    /**
     * Must stay after the property declarations so the layout exists before any setter calls
     * findViewById.
     */
    init {
        inflate()
    }
}
