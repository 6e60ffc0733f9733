/*
 * Shows each question of a finished test as a numbered cell coloured by correctness. A tap passes
 * the question's id and chosen answers to the listener set on the adapter.
 */
package com.example.test_session.features.resultSession.questionNumbers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.test_session.R

class ResponseResultAdapter(private val items: List<QuestionListItem>) :
    RecyclerView.Adapter<ResponseResultAdapter.ViewHolder>() {

    /**
     * Null until a listener is set; taps before then are ignored.
     */
    private var onResponseSelected: ((questionId: Int, selectedAnswerIds: List<Int>) -> Unit)? = null

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setOnResponseSelected(listener: (questionId: Int, selectedAnswerIds: List<Int>) -> Unit) {
        onResponseSelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_question_number, parent, false)
        // The root of the item layout must be a TextView, or this cast throws.
        return ViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.number.toString()
        // Any item not answered correctly gets the wrong colour, including an unanswered one.
        holder.textView.setBackgroundResource(
            if (item.isAnsweredCorrect) R.color.test_session_correct else R.color.test_session_wrong
        )
        // The listener is read at tap time, so one set after binding still applies.
        holder.textView.setOnClickListener { onResponseSelected?.invoke(item.questionId, item.selectedAnswerIds) }
    }

    override fun getItemCount(): Int = items.size
}
