package com.solbetix.utils

import androidx.recyclerview.widget.DiffUtil

/** Compare two lists
 * @param oldItems List with items before data change.
 * @param newItems List with items as they will look like after data change.*/
class DataClassDiffUtils<T>(private val oldItems: List<T>, private val newItems: List<T>) : DiffUtil.Callback() {
    /**
     * Both checks use equality, so an item whose fields changed counts as removed and reinserted
     * rather than changed in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =  oldItems[oldItemPosition] == newItems[newItemPosition]
}
