/*
 * Gives the More apps holders a shared base: show binds an item and may keep its store link in
 * url.
 */
package com.solbetix.main_menu.feature.moreApps.adapter.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solbetix.main_menu.feature.moreApps.adapter.ApplicationUpgradesListItem

internal abstract class ApplicationUpgradeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The store link of the item shown last.
     */
    protected var url: String = ""

    /**
     * The adapter passes any item; each subclass casts it to the kind its view type belongs to.
     */
    abstract fun show(item: ApplicationUpgradesListItem)
}
