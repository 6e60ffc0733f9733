/*
 * Shows a single font name in a TextView, reading it from the fragment arguments that newInstance
 * fills.
 */
package com.example.content_utils.fontSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.content_utils.R

class FontNameFragment : Fragment() {
    /**
     * Because this is lazy, the arguments are read on first use in onCreateView. A missing
     * argument shows "Unknown".
     */
    private val mFontName by lazy {
        arguments?.getString(FontName) ?: "Unknown"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_font_name, container, false)
        val fontName = view.findViewById<TextView>(R.id.fontName)
        fontName.text = mFontName
        return view
    }

    companion object {
        private const val FontName = "fontName"
        /**
         * The name is kept in the arguments Bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(fontName: String): FontNameFragment {
            return FontNameFragment().apply {
                arguments = Bundle().apply {
                    putString(FontName, fontName)
                }
            }
        }
    }
}
