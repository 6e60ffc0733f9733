/*
 * Shows two buttons for passing on the app's store page link. One copies the link to the clipboard
 * and shows a toast. The other opens the system share chooser with an invitation text. Each tap is
 * tracked in analytics before its action runs.
 */
package com.solbetix.main_menu.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.solbetix.analytics.more.share.ShareAppAnalyticsFactory
import com.solbetix.main_menu.R
import com.solbetix.main_menu.databinding.FragmentShareAppBinding
import com.solbetix.main_menu.utils.copyToClipboard
import com.solbetix.main_menu.utils.getApplicationDetailsUrl

class ShareAppFragment : Fragment() {

    private var _binding: FragmentShareAppBinding? = null
    /**
     * Throws when read outside the view's lifetime, because _binding is null before onCreateView
     * and after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created on the first button tap, the only place it is read.
     */
    private val analytics by lazy { ShareAppAnalyticsFactory.analytics() }

    companion object {
        fun newInstance() : ShareAppFragment = ShareAppFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.copyLinkButton.setOnClickListener {
            analytics.trackCopyLink()
            copyUrlClipboard()
        }

        binding.shareButton.setOnClickListener {
            analytics.trackShareLink()
            shareUrl()
        }
    }

    private fun copyUrlClipboard() {
        requireContext().copyToClipboard(
            text = requireContext().getApplicationDetailsUrl(),
            labelText = "Url application"
        )
        Toast.makeText(requireContext(), "The link was copied to clipboard.", Toast.LENGTH_SHORT).show()
    }

    private fun shareUrl() {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, createInvitationText())
            type = "text/plain"
            // The chooser wraps this ACTION_SEND intent, so the user picks the target app.
            val shareIntent = Intent.createChooser(this,"Send link to the app")
            startActivity(shareIntent)
        }
    }

    private fun createInvitationText(): String {
        val appName = getString(R.string.app_name)
        val url = requireContext().getApplicationDetailsUrl()
        // With app name X and package a.b, this gives "Check it out: X at", a newline, a space,
        // then the store URL ending in id=a.b.
        return "Check it out: $appName at\n $url"
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the destroyed view be released while the fragment itself stays
        // alive.
        _binding = null
    }
}
