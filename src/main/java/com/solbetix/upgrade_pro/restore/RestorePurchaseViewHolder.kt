/*
 * Binds one restore log entry to a row view, showing a success or error icon beside the message
 * text.
 */
package com.solbetix.upgrade_pro.restore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbetix.upgrade_pro.R

class RestorePurchaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun show(entry: RestorePurchaseLogEntry) {
        // True picks the check icon, false the error icon.
        val imageRes =
            if (entry.isSuccess) R.drawable.ic_check_circle_black_24dp else R.drawable.ic_error_black_24dp
        itemView.findViewById<ImageView>(R.id.statusImageView).setImageResource(imageRes)
        itemView.findViewById<TextView>(R.id.messageTextView).text = entry.message
    }
}
