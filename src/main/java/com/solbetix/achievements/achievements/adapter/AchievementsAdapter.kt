/*
 * RecyclerView adapter over a fixed list of achievements. Each row is inflated from
 * item_achievement, its three views are looked up once in the ViewHolder, and binding fills them
 * from the achievement at that position.
 */
package com.solbetix.achievements.achievements.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbetix.achievements.Achievement
import com.solbetix.achievements.R
import com.solbetix.ui_components.ImageHelper

/**
 * Shows each achievement with its icon, name and description; closed ones are dimmed.
 */
class AchievementsAdapter(private val achievements: List<Achievement>) :
    RecyclerView.Adapter<AchievementsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.achievementIcon)
        val name: TextView = view.findViewById(R.id.achievementName)
        val description: TextView = view.findViewById(R.id.achievementDescription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_achievement, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val achievement = achievements[position]
        ImageHelper.loadImageInto(holder.icon, achievement.imageId)
        holder.name.text = achievement.name
        holder.description.text = achievement.description
        // Alpha is set on every bind, in both directions, because a recycled row would otherwise
        // keep the previous achievement's value.
        holder.itemView.alpha = if (achievement.isOpen) OPENED_ALPHA else CLOSED_ALPHA
    }

    override fun getItemCount(): Int = achievements.size

    companion object {
        private const val OPENED_ALPHA = 1f
        private const val CLOSED_ALPHA = 0.5f
    }
}
