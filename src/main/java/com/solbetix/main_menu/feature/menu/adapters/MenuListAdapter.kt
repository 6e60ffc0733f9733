/*
 * Shows rows with an icon, title and subtitle in a RecyclerView. Each tap reports the row's
 * caller-chosen id, not its position. setListItems swaps the whole list and rebinds every row.
 */
package com.solbetix.main_menu.feature.menu.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.solbetix.main_menu.databinding.ListItemMainMenuItemBinding

/**
 * Menu rows with an icon, a title and a subtitle; a tap reports the row's id.
 */
class MenuListAdapter : RecyclerView.Adapter<MenuListAdapter.MenuItemViewHolder>() {

    /**
     * id is passed back unchanged on tap; callers may map it to anything, such as an enum ordinal.
     */
    data class MenuItem(
        val title: String,
        val subtitle: String,
        @DrawableRes val icon: Int,
        val id: Int
    )

    private var items: List<MenuItem> = emptyList()
    /**
     * A no-op until a listener is set; rows taps before that do nothing.
     */
    private var onClick: (id: Int) -> Unit = {}

    fun setOnClickListener(listener: (id: Int) -> Unit) {
        onClick = listener
    }

    fun setListItems(items: List<MenuItem>) {
        this.items = items
        // A full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder =
        MenuItemViewHolder(ListItemMainMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.titleTextView.text = item.title
        holder.binding.subtitleTextView.text = item.subtitle
        holder.binding.iconImageView.setImageResource(item.icon)
        // The item's id is captured when the row is bound, and onClick is read when it is tapped,
        // so a listener set after binding still receives taps.
        holder.binding.root.setOnClickListener { onClick(item.id) }
    }

    override fun getItemCount(): Int = items.size

    class MenuItemViewHolder(val binding: ListItemMainMenuItemBinding) : RecyclerView.ViewHolder(binding.root)
}
