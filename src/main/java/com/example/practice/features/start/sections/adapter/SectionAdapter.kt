/*
 * Binds a fixed list of section entries to rows and reports taps through one optional listener.
 */
package com.example.practice.features.start.sections.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.example.practice.R
import com.solbetix.core.SectionSelection

/**
 * One row per section or filter: its name, its question count, the answered and correct counts,
 * and a mark when an unfinished session exists.
 */
class SectionAdapter(private val sections: List<SectionSelection>) :
    RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {

    /**
     * This stays null until setOnSectionSelected is called, so earlier taps do nothing. A later
     * call replaces the listener for all rows.
     */
    private var onSectionSelected: ((SectionSelection) -> Unit)? = null

    fun setOnSectionSelected(listener: (SectionSelection) -> Unit) {
        onSectionSelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_practice_section, parent, false)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = sections[position]
        holder.name.text = section.name
        holder.count.text = "${section.questionsCount} questions"
        holder.progress.text = "Answered ${section.answeredCount} · Correct ${section.correctCount}"
        // Progress shows only for chapters and the all-questions filter, so the Wrong filter's
        // answered count is set but hidden.
        holder.progress.isVisible = section.type == SectionSelection.SectionType.Chapter ||
            section.type == SectionSelection.SectionType.AllQuestions
        holder.savedSession.isVisible = section.hasSavedSession
        // The listener is set on every bind and captures the section at that position, so a
        // recycled row reports the section it currently shows.
        holder.itemView.setOnClickListener { onSectionSelected?.invoke(section) }
    }

    override fun getItemCount(): Int = sections.size

    /**
     * Each holder looks up its row views once, not on every bind.
     */
    class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.sectionName)
        val count: TextView = view.findViewById(R.id.sectionQuestionsCount)
        val progress: TextView = view.findViewById(R.id.sectionProgress)
        val savedSession: TextView = view.findViewById(R.id.sectionSavedSession)
    }
}
