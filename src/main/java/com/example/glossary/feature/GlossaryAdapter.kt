package com.example.glossary.feature

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.glossary.R
import com.example.glossary.domain.DisplayGlossaryEntries

class GlossaryAdapter : RecyclerView.Adapter<GlossaryAdapter.ViewHolder>() {

    private var displayEntries = DisplayGlossaryEntries(listOf(), "")

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val term: TextView = view.findViewById(R.id.term)
        val definition: TextView = view.findViewById(R.id.definition)
    }

    fun showEntries(entries: DisplayGlossaryEntries) {
        displayEntries = entries
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_glossary_entry, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = displayEntries.entries[position]
        val color = ContextCompat.getColor(holder.itemView.context, R.color.glossaryHighlight)
        holder.term.text = highlight(entry.term, displayEntries.highlightTextPart, color)
        holder.definition.text = entry.definition
    }

    override fun getItemCount(): Int = displayEntries.entries.size

    /**
     * Marks every case-insensitive occurrence of part in text.
     */
    private fun highlight(text: String, part: String, color: Int): CharSequence {
        if (part.isEmpty()) return text
        val spannable = SpannableString(text)
        var start = text.indexOf(part, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(BackgroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(part, start + part.length, ignoreCase = true)
        }
        return spannable
    }
}
