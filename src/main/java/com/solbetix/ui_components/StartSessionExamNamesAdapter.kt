/*
 * Binds each TestSessionExamName to a check box. A click toggles the item itself, so the items
 * list carries the selection across rebinds. It then sends the listener the ids of every selected
 * item, in list order.
 */
package com.solbetix.ui_components

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.solbetix.ui_components.domain.TestSessionExamName

/**
 * One check box per exam; each toggle reports the ids of all exams now selected.
 */
class StartSessionExamNamesAdapter(
    private val items: List<TestSessionExamName>
) : RecyclerView.Adapter<StartSessionExamNamesAdapter.ViewHolder>() {

    /**
     * Starts as a no-op, so clicks before a listener is set only toggle items.
     */
    private var onSelectedIdsChanged: (List<Int>) -> Unit = {}

    fun setOnSelectedIdsChanged(listener: (List<Int>) -> Unit) {
        onSelectedIdsChanged = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_start_session_exam_name, parent, false)
        return ViewHolder(view.findViewById(R.id.examNameCheckBox))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.checkBox.text = item.name
        holder.checkBox.isChecked = item.isSelected
        // The listener is set again on each bind, so a recycled holder acts only on the item it
        // now shows.
        holder.checkBox.setOnClickListener {
            item.toggle()
            holder.checkBox.isChecked = item.isSelected
            // For example, with items 1, 2 and 3 and only 1 selected, clicking 3 reports [1, 3].
            onSelectedIdsChanged(items.filter { it.isSelected }.map { it.id })
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)
}
