/*
 * Shows one list row per section with its name, answer counts, exam weight and user progress. The
 * adapter holds a fixed list and creates a SectionViewHolder for each row. The holder then fills
 * that row's text views from a SectionProgress.
 */
package com.solbetix.main_menu.feature.menu.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbetix.main_menu.databinding.ListItemSectionProgressBinding
import com.solbetix.main_menu.feature.menu.progress.domain.SectionProgress

/**
 * The list is fixed when the adapter is built and there is no update method, so showing new data
 * means setting a new adapter.
 */
class MainMenuProgressAdapter(private val sections: List<SectionProgress>) :
    RecyclerView.Adapter<MainMenuProgressAdapter.SectionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        return SectionViewHolder(
            ListItemSectionProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    override fun getItemCount(): Int = sections.size

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once for each holder, so bind only sets text and never searches the
         * view tree again.
         */
        private val binding: ListItemSectionProgressBinding =
            ListItemSectionProgressBinding.bind(itemView)

        fun bind(section: SectionProgress) {
            binding.titleTextView.text = section.name
            // The counts are converted with toString because text takes a CharSequence, not an
            // Int.
            binding.correctAnswersTextView.text = section.answers.correct.toString()

            binding.wrongAnswersTextView.text = section.answers.wrong.toString()

            binding.unAnsweredTextView.text = section.answers.unAnswered.toString()

            // A negative weight means the exam weight is unknown
            val examPercentage =
                if (section.examWeightPercentage < 0) "?" else "${section.examWeightPercentage}%"
            binding.examWeightTextView.text = examPercentage

            // The value is shown as it is, with no clamping, so 40 becomes "40%".
            binding.userProgressTextView.text = "${section.userProgressPercentage}%"
        }
    }

}
