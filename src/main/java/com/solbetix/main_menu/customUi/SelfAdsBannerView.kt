package com.solbetix.main_menu.customUi

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.solbetix.main_menu.R
import com.solbetix.upgrade_pro.UpgradeProActivity

/**
 * The app's own banner in the main menu: it offers the Pro upgrade and opens its screen.
 */
class SelfAdsBannerView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    init {
        addView(TextView(context).apply {
            setText(R.string.main_menu_self_ads_banner)
            // 16 dp in pixels: at density 2.0 this is 32 px, and any fraction is dropped.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })
        setOnClickListener { UpgradeProActivity.start(context) }
    }

    /**
     * Hiding uses GONE, so a hidden banner takes no space in the menu.
     */
    fun setVisible(visible: Boolean) {
        isVisible = visible
    }
}
