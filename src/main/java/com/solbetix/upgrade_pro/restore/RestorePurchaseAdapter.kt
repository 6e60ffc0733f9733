/*
 * RecyclerView adapter for the restore log. Every change goes through listItems, whose setter
 * diffs the old list against the new one and dispatches the changes.
 */
package com.solbetix.upgrade_pro.restore

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solbetix.upgrade_pro.R
import com.solbetix.utils.DataClassDiffUtils

class RestorePurchaseAdapter : RecyclerView.Adapter<RestorePurchaseViewHolder>() {

    var listItems: List<RestorePurchaseLogEntry> = emptyList()
        set(value) {
            // The diff is computed before field is replaced, so it compares the old list with the
            // new one.
            val diffResult = DiffUtil.calculateDiff(DataClassDiffUtils(field, value))
            field = value
            diffResult.dispatchUpdatesTo(this)
        }

    fun append(entry: RestorePurchaseLogEntry) {
        // Builds a new list rather than mutating the current one, so the setter still has the old
        // list to diff against.
        listItems = listItems + entry
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestorePurchaseViewHolder =
        RestorePurchaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_restore_purchase_entry, parent, false)
        )


    override fun onBindViewHolder(holder: RestorePurchaseViewHolder, position: Int) {
        holder.show(listItems[position])
    }

    override fun getItemCount(): Int = listItems.size


}
