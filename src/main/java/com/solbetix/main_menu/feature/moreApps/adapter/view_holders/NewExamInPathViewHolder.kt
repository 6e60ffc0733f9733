/*
 * Binds a "next exam in path" list item: show stores the exam name and store link and fills in the
 * message text. The button listener, set once in init, reads those stored values when tapped and
 * reports the link with a "NextExam:"-prefixed source.
 */
package com.solbetix.main_menu.feature.moreApps.adapter.view_holders

import android.view.View
import android.widget.TextView
import com.solbetix.main_menu.R
import com.solbetix.main_menu.domain.NextExam
import com.solbetix.main_menu.feature.moreApps.adapter.ApplicationUpgradesListItem
import com.solbetix.ui_components.extensions.context

internal class NewExamInPathViewHolder(itemView: View, clickListener: (url: String, source: String) -> Unit) : ApplicationUpgradeViewHolder(itemView) {
    private var examName = ""

    init {
        itemView.findViewById<View>(R.id.checkInStoreButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Values are read at click time, so they come from the latest show call; before
                // any show, examName is still empty.
                clickListener(url, "NextExam:$examName")
            }
        })
    }

    public override fun show(item: ApplicationUpgradesListItem) {
        // The cast throws ClassCastException if any other item subtype is bound to this holder.
        val data: NextExam = (item as ApplicationUpgradesListItem.NextExamInPath).data
        examName = data.nextExamName
        url = data.nextExamAppUrl
        itemView.findViewById<TextView>(R.id.messageTextView).text = context.getString(R.string.next_exam_updated_message, data.nextExamName)
    }
}
