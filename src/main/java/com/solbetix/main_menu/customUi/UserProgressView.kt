/*
 * A FrameLayout that shows the user's progress counters and forwards clicks on its root element.
 * The binding is inflated and attached in init, so setClickListener and showProgress work right
 * after construction.
 */
package com.solbetix.main_menu.customUi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solbetix.main_menu.databinding.ViewMenuUserProgressBinding
import com.solbetix.user_progress.domain.UserProgressData

class UserProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * Assigned only by inflate, which init calls before any public method can run.
     */
    private lateinit var binding: ViewMenuUserProgressBinding

    init {
        inflate()
    }

    fun setClickListener(listener: View.OnClickListener) {
        binding.rootElement.setOnClickListener(listener)
    }

    private fun inflate() {
        binding = ViewMenuUserProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each count is shown as its plain decimal text.
     */
    fun showProgress(data: UserProgressData) {
        binding.remainingTextView.text = data.remainingCnt.toString()
        binding.correctTextView.text = data.correctAnsweredCnt.toString()
        binding.attemptedTextView.text = data.attemptedCnt.toString()
        binding.todayPracticedCountTextView.text = data.todayAnsweredCount.toString()
    }

}
