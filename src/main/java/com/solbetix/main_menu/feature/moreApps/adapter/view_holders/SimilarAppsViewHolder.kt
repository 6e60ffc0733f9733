/*
 * Shows a card with a nested list of similar applications. Each show builds a fresh inner adapter
 * over that item's list. A tap on an application sends its url, with a source that holds its name,
 * to the shared listener.
 */
package com.solbetix.main_menu.feature.moreApps.adapter.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbetix.main_menu.databinding.ListItemSimilarApplicationDetailsBinding
import com.solbetix.main_menu.databinding.ListItemSimilarAppsBinding
import com.solbetix.main_menu.domain.SimilarApplication
import com.solbetix.main_menu.feature.moreApps.adapter.ApplicationUpgradesListItem

/**
 * A card listing similar applications; a tap on one reports its store link.
 */
internal class SimilarAppsViewHolder(itemView: View, private val clickListener: (url: String, source: String) -> Unit) : ApplicationUpgradeViewHolder(itemView) {
    /**
     * Bound once per holder view; show reuses it.
     */
    private val binding = ListItemSimilarAppsBinding.bind(itemView)

    override fun show(item: ApplicationUpgradesListItem) {
        val applications = (item as ApplicationUpgradesListItem.SimilarApps).data
        // A new adapter on every bind replaces the whole inner list, so no rows stay from a
        // previous item.
        binding.similarAppsRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The holder keeps no binding; onBindViewHolder binds its view again each time.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ListItemSimilarApplicationDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val application: SimilarApplication = applications[position]
                ListItemSimilarApplicationDetailsBinding.bind(holder.itemView).apply {
                    titleTextView.text = application.name
                    subtitleTextView.text = application.companyNameProvider
                    // The source is "SimilarApp:" followed by the name, e.g. "SimilarApp:Quiz".
                    root.setOnClickListener { clickListener(application.url, "SimilarApp:${application.name}") }
                }
            }

            override fun getItemCount() = applications.size
        }
    }
}
