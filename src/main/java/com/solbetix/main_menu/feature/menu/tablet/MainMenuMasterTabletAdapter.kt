/*
 * Shows the tablet master list with a selection indicator on the one selected type. The adapter
 * holds the selection itself. A tap moves the selection, redraws all rows, then tells the
 * listener. The item list is fixed at construction.
 */
package com.solbetix.main_menu.feature.menu.tablet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.solbetix.main_menu.databinding.ListItemMainMenuUpgradeProMasterTabletBinding
import com.solbetix.session_commons.domain.MainMenuMasterTabletItem

/**
 * The tablet master list; the selected row shows its indicator, and a tap moves the selection.
 */
class MainMenuMasterTabletAdapter(private val items: List<MainMenuMasterTabletItem>) :
    RecyclerView.Adapter<MainMenuMasterTabletAdapter.ItemViewHolder>() {

    /**
     * Taken from the first item flagged as selected; if none is flagged, it is null and no row
     * shows the indicator until a tap.
     */
    private var selectedType = items.firstOrNull { it.isSelected }?.type
    private var selectionListener: (MainMenuMasterTabletItem.Type) -> Unit = {}

    fun setSelectionListener(listener: (MainMenuMasterTabletItem.Type) -> Unit) {
        selectionListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        ListItemMainMenuUpgradeProMasterTabletBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.titleTextView.setText(item.title)
        // isInvisible keeps the indicator's space, so rows do not shift when the selection moves.
        holder.binding.selectionIndicator.isInvisible = item.type != selectedType
        // Rebinding all rows clears the previous indicator. The listener is called even when the
        // tapped row was already selected.
        holder.binding.root.setOnClickListener {
            selectedType = item.type
            notifyDataSetChanged()
            selectionListener(item.type)
        }
    }

    override fun getItemCount() = items.size

    class ItemViewHolder(val binding: ListItemMainMenuUpgradeProMasterTabletBinding) : RecyclerView.ViewHolder(binding.root)
}
