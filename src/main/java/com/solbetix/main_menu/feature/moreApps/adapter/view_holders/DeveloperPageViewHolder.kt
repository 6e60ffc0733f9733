/*
 * Shows the developer page row; its button reports the url of the last item shown, with the source
 * "DeveloperPage".
 */
package com.solbetix.main_menu.feature.moreApps.adapter.view_holders

import android.view.View
import com.solbetix.main_menu.databinding.ListItemDeveloperPageGoogleBinding
import com.solbetix.main_menu.feature.moreApps.adapter.ApplicationUpgradesListItem

/**
 * The link to the developer's store page.
 */
internal class DeveloperPageViewHolder(itemView: View, clickListener: (url: String, source: String) -> Unit) : ApplicationUpgradeViewHolder(itemView) {
    /**
     * Set up once per holder; url is read when the button is tapped, so a holder reused by show
     * reports its newest link.
     */
    init {
        ListItemDeveloperPageGoogleBinding.bind(itemView).seeMoreButton.setOnClickListener { clickListener(url, "DeveloperPage") }
    }

    override fun show(item: ApplicationUpgradesListItem) {
        url = (item as ApplicationUpgradesListItem.DeveloperPage).url
    }
}
