/*
 * Shared base for menu item views: a subclass supplies a layout and a styleable array, and this
 * class inflates the layout into itself. It keeps the icon, text and root views, then styles them
 * from XML attributes read by index.
 */
package com.lorvimex.ocajavatest.ui.mainMenu.customView

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lorvimex.ocajavatest.R

abstract class BaseMenuItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var mIcon: ImageView? = null
    private var mButtonText: TextView? = null
    private var mRootLayout: View? = null

    /**
     * Read while the superclass constructor runs, so overrides must be computed getters; an
     * override with a backing field would still be unset here.
     */
    protected abstract val layoutId: Int
    protected abstract val attributes: IntArray

    init {
        // Must come before applyAttributes, which dereferences mIcon and mButtonText with !! and
        // would throw while they are null.
        inflate()
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        var typedArray = context.obtainStyledAttributes(attrs, attributes)

        // Indices are positions in the subclass's attributes array, so every styleable used here
        // must list its six attributes in this same order.
        if (typedArray.hasValue(3))
            mButtonText!!.text = typedArray.getString(3)

        if (typedArray.hasValue(1))
            // Without an icon attribute, the icon is hidden instead of left empty.
            mIcon!!.setImageResource(typedArray.getResourceId(1, -1))
        else
            mIcon!!.visibility = GONE

        if (typedArray.hasValue(0))
            mRootLayout?.setBackgroundColor(typedArray.getColor(0, Color.BLUE))

        if (typedArray.hasValue(2)) {
            var layoutParams = mIcon!!.layoutParams
            // Width and height both read index 2, so the icon is always square.
            layoutParams.width = typedArray.getDimensionPixelSize(2, 50)
            layoutParams.height = typedArray.getDimensionPixelSize(2, 50)
            mIcon!!.layoutParams = layoutParams
        }

        if (typedArray.hasValue(5))
            // Unit 0 means pixels, which matches the pixel value returned by getDimension.
            mButtonText!!.setTextSize(0, typedArray.getDimension(5, 20f))

        if (typedArray.hasValue(4))
            mButtonText!!.setTextColor(typedArray.getColor(4, Color.WHITE))

        typedArray.recycle()
    }

    private fun inflate() {
        val view = LayoutInflater.from(context).inflate(layoutId, this, true)

        mIcon = view.findViewById<View>(R.id.item_image) as ImageView
        mButtonText = view.findViewById<View>(R.id.item_text) as TextView
        mRootLayout = view.findViewById(R.id.root_layout)
    }
}
