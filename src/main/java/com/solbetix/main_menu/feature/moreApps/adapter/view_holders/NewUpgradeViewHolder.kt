/*
 * Binds a "new upgrade" list item the same way: show keeps the new exam's name and app link and
 * writes a message built from the update date and name. The listener set in init sends that link
 * with an "Upgrade:"-prefixed source when the store button is tapped.
 */
package com.solbetix.main_menu.feature.moreApps.adapter.view_holders

import android.view.View
import android.widget.TextView
import com.solbetix.main_menu.R
import com.solbetix.main_menu.domain.NextUpgradeExam
import com.solbetix.main_menu.feature.moreApps.adapter.ApplicationUpgradesListItem
import com.solbetix.ui_components.extensions.context

internal class NewUpgradeViewHolder(itemView: View, clickListener: (url: String, source: String) -> Unit) : ApplicationUpgradeViewHolder(itemView) {
    private var examName = ""

    init {
        itemView.findViewById<View>(R.id.checkInStoreButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Uses whatever show stored last, so a recycled holder reports the item it
                // currently displays.
                clickListener(url, "Upgrade:$examName")
            }
        })
    }

    public override fun show(item: ApplicationUpgradesListItem) {
        // Only NewUpgrade items pass this cast; any other subtype throws here.
        val data: NextUpgradeExam = (item as ApplicationUpgradesListItem.NewUpgrade).data
        examName = data.newExamName
        url = data.urlNewExamApp
        // Format arguments are the update date first, then the exam name.
        itemView.findViewById<TextView>(R.id.messageTextView).text = context.getString(R.string.current_exam_updated_message, data.updateDate, data.newExamName)
    }
}
