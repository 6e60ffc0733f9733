/*
 * Each reason page gets its index from newInstance through its arguments. Once its view exists, it
 * shows the matching entry of the title array and of the text array.
 */
package com.solbetix.upgrade_pro.reasons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.solbetix.upgrade_pro.R

/**
 * A page of the sales pager: the title and text of one reason to upgrade.
 */
class UpgradeProReasonFragment : Fragment() {

    companion object {
        /**
         * The number of pager pages. Both string arrays need at least this many entries, or
         * onViewCreated fails with an index out of range.
         */
        const val REASONS_COUNT = 4
        private const val KEY_POSITION = "ReasonPosition"

        fun newInstance(position: Int) = UpgradeProReasonFragment().apply {
            arguments = bundleOf(KEY_POSITION to position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_upgrade_pro_reason, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments; getInt gives 0 if the key is
        // missing.
        val position = requireArguments().getInt(KEY_POSITION)
        view.findViewById<TextView>(R.id.reasonTitleTextView).text =
                resources.getStringArray(R.array.upgrade_pro_reason_titles)[position]
        view.findViewById<TextView>(R.id.reasonTextView).text =
                resources.getStringArray(R.array.upgrade_pro_reason_texts)[position]
    }
}
