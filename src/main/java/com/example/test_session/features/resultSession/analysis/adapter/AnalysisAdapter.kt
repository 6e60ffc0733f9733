/*
 * Lists the per-exam analysis in a RecyclerView. For each ExamAnalyse it shows the exam name and
 * percents text in an inflated item row.
 */
package com.example.test_session.features.resultSession.analysis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.test_session.R
import com.example.test_session.features.resultSession.analysis.ExamAnalyse

class AnalysisAdapter(private val data: List<ExamAnalyse>) :
    RecyclerView.Adapter<AnalysisAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder, so binding only sets text.
         */
        val examNameTextView: TextView = view.findViewById(R.id.examNameTextView)
        val percentsTextView: TextView = view.findViewById(R.id.percentsTextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed so the row gets its layout parameters, but the row is not attached,
        // because RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exam_analysis, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.examNameTextView.text = data[position].examName
        // The percents text is shown exactly as given, so any formatting has to happen in
        // ExamAnalyse.
        holder.percentsTextView.text = data[position].percents
    }

    override fun getItemCount(): Int = data.size
}
