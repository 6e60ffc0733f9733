package com.solbetix.main_menu.customUi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.solbetix.main_menu.R
import com.solbetix.main_menu.databinding.ViewCommunicationCellBinding

/**
 * A card with a message, an action button and an optional "+n" bonus badge. The message and the
 * button text come from the cellMessage and cellButtonText attributes.
 */
class CommunicationCellView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewCommunicationCellBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Attributes are read once, when the view is built; a missing attribute leaves that text
        // empty.
        context.obtainStyledAttributes(attrs, R.styleable.CommunicationCellView).apply {
            binding.messageTextView.text = getString(R.styleable.CommunicationCellView_cellMessage)
            binding.buttonTextTextView.text = getString(R.styleable.CommunicationCellView_cellButtonText)
            // Returns the TypedArray to its pool, so it must not be touched after this.
            recycle()
        }
    }

    /**
     * The inner button takes the taps, so the cell's listener is handed on to it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.buttonTextTextView.setOnClickListener(listener)
    }

    fun setBonusQstNumber(number: Int) {
        binding.bonusNumberTextView.text = context.getString(R.string.reach_us_bonus_questions, number)
        // Once set, the badge stays visible; nothing in this class hides it again.
        binding.bonusNumberTextView.isVisible = true
    }
}
