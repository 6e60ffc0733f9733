/*
 * Lets a ViewHolder reach its item view's context directly.
 */
package com.solbetix.ui_components.extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context
