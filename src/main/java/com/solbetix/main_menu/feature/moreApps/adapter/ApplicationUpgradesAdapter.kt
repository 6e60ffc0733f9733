/*
 * Shows the More apps list, with one view type per ApplicationUpgradesListItem subclass. The type
 * is the layout id, so the holder's layout can be inflated straight from it. Every holder gets one
 * shared callback, and link taps from any row go through it to the listener with a source label.
 * Binding hands the item to the holder, which casts it to the subclass it expects.
 */
package com.solbetix.main_menu.feature.moreApps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbetix.main_menu.R
import com.solbetix.main_menu.feature.moreApps.adapter.view_holders.ApplicationUpgradeViewHolder
import com.solbetix.main_menu.feature.moreApps.adapter.view_holders.DeveloperPageViewHolder
import com.solbetix.main_menu.feature.moreApps.adapter.view_holders.NewExamInPathViewHolder
import com.solbetix.main_menu.feature.moreApps.adapter.view_holders.NewUpgradeViewHolder
import com.solbetix.main_menu.feature.moreApps.adapter.view_holders.SimilarAppsViewHolder

/**
 * One view type per kind of item; every store link goes to the listener with its source.
 */
class ApplicationUpgradesAdapter(private val items: List<ApplicationUpgradesListItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A no-op until a listener is set.
     */
    private var onLinkClicked: (url: String, source: String) -> Unit = { _, _ -> }

    fun setOnLinkClickedListener(listener: (url: String, source: String) -> Unit) {
        onLinkClicked = listener
    }

    /**
     * The when is exhaustive over the sealed class, so a new item kind needs a layout here.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ApplicationUpgradesListItem.NewUpgrade -> R.layout.list_item_new_upgrade
        is ApplicationUpgradesListItem.NextExamInPath -> R.layout.list_item_new_exam_in_path
        is ApplicationUpgradesListItem.SimilarApps -> R.layout.list_item_similar_apps
        is ApplicationUpgradesListItem.DeveloperPage -> R.layout.list_item_developer_page_google
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Reads onLinkClicked when a link is tapped, not when the holder is built, so a listener
        // set after holders exist is still used.
        val listener: (String, String) -> Unit = { url, source -> onLinkClicked(url, source) }
        // Any view type other than the first three builds the developer page holder.
        return when (viewType) {
            R.layout.list_item_new_upgrade -> NewUpgradeViewHolder(view, listener)
            R.layout.list_item_new_exam_in_path -> NewExamInPathViewHolder(view, listener)
            R.layout.list_item_similar_apps -> SimilarAppsViewHolder(view, listener)
            else -> DeveloperPageViewHolder(view, listener)
        }
    }

    /**
     * Relies on each holder built above extending ApplicationUpgradeViewHolder; each one's show
     * casts the item to its own kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ApplicationUpgradeViewHolder).show(items[position])
    }

    override fun getItemCount() = items.size
}
