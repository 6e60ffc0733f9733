package com.example.dashboard.feature.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.dashboard.R
import com.example.dashboard.domain.DomainListItem

class DomainListAdapter(private val items: List<DomainListItem>) : RecyclerView.Adapter<DomainListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name = view.findViewById<TextView>(R.id.domainName)
        private val weight = view.findViewById<TextView>(R.id.domainWeight)
        private val score = view.findViewById<TextView>(R.id.domainScore)
        private val scoreBar = view.findViewById<ProgressBar>(R.id.domainScoreBar)

        fun show(item: DomainListItem) {
            name.text = item.name
            weight.text = "Exam weight: ${item.weightPercentage}%"
            score.text = "${item.scorePercentage}%"
            scoreBar.progress = item.scorePercentage
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_domain, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.show(items[position])

    override fun getItemCount() = items.size
}
