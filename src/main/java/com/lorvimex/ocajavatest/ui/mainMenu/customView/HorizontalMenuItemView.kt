/*
 * Menu item view that inflates view_horizontal_menu_item and is styled by the
 * HorizontalMenuItemView styleable, whose attribute order must match the base class indices.
 */
package com.lorvimex.ocajavatest.ui.mainMenu.customView

import android.content.Context
import android.util.AttributeSet
import com.lorvimex.ocajavatest.R

class HorizontalMenuItemView(context: Context, attrs: AttributeSet?) : BaseMenuItemView(context, attrs) {

    override val layoutId: Int
        get() = R.layout.view_horizontal_menu_item
    override val attributes: IntArray
        get() = R.styleable.HorizontalMenuItemView
}
