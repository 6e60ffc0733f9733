/*
 * Shows a number inside a coloured box with a label, configured through TextInRectangleView XML
 * attributes. Construction inflates the layout first, then applies the attributes, because
 * attribute handling looks up child views that exist only after inflation. Callers set the shown
 * number later through setNumber.
 */
package com.example.test_session.customUi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.example.test_session.R

internal class TextInRectangleView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    init {
        inflate(context)
        // Must follow inflate, or findViewById in init finds no children.
        init(attrs)
    }

    fun setNumber(number: Int) {
        // The lookup runs on each call instead of using a cached reference.
        val textView = findViewById<TextView>(R.id.numberTextView)
        textView.text = number.toString()
    }

    private fun init(attrs: AttributeSet) {
        // With 0 for defStyleAttr and defStyleRes, no default style is applied, so values come
        // from the XML attributes or the theme.
        val styledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.TextInRectangleView, 0, 0
        )
        // Each attribute is applied only when present, so unset ones keep the layout's defaults.
        if (styledAttributes.hasValue(R.styleable.TextInRectangleView_label)) {
            val textView = findViewById<TextView>(R.id.labelTextView)
            textView.text = styledAttributes.getText(R.styleable.TextInRectangleView_label)
        }
        if (styledAttributes.hasValue(R.styleable.TextInRectangleView_background)) {
            val numberLayout = findViewById<TextView>(R.id.numberTextView)
            // The colour goes onto the number view only, not the whole frame.
            numberLayout.setBackgroundColor(
                styledAttributes.getColor(
                    R.styleable.TextInRectangleView_background,
                    0
                )
            )
        }
        if (styledAttributes.hasValue(R.styleable.TextInRectangleView_numberSize)) {
            // Converts the dimension to whole pixels; using it for both width and height makes the
            // number box square.
            val numberDimens = styledAttributes.getDimensionPixelSize(
                R.styleable.TextInRectangleView_numberSize,
                0
            )
            findViewById<TextView>(R.id.numberTextView).width = numberDimens
            findViewById<TextView>(R.id.numberTextView).height = numberDimens
        }

        if (styledAttributes.hasValue(R.styleable.TextInRectangleView_labelTextColor)) {
            val textColor =
                styledAttributes.getColor(R.styleable.TextInRectangleView_labelTextColor, 0)
            findViewById<TextView>(R.id.labelTextView).setTextColor(textColor)
        }

        // The TypedArray is recycled only after every read, since it must not be used after
        // recycling.
        styledAttributes.recycle()
    }

    private fun inflate(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_text_rectangle, this, true)
    }

}
