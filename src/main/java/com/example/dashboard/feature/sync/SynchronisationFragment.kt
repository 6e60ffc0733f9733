/*
 * Syncs data to Firebase after a Google sign-in through FirebaseUI. Pressing the button launches
 * the sign-in screen. Its result comes back in onActivityResult, which on success calls
 * synchronise, and that asks the ViewModel to sync only if a Firebase user exists. The status
 * LiveData then drives the progress bar and snackbars, and on success the stored last-sync time is
 * refreshed and shown again. The lateinit views are bound in onCreateView, so the callbacks rely
 * on that having run first.
 */
package com.example.dashboard.feature.sync

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.example.dashboard.R
import com.example.dashboard.feature.DashboardViewModelsFactory
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.solbetix.utils.extensions.makeVisible

class SynchronisationFragment : Fragment() {


    companion object {
        fun newInstance(): SynchronisationFragment {
            return SynchronisationFragment()
        }

        /**
         * Tags the sign-in launch so onActivityResult can pick its result out from other requests.
         */
        private const val RC_SIGN_IN = 123
    }

    /**
     * Unlike the profile screen, this ViewModel is scoped to the fragment itself.
     */
    private val viewModel: SyncFirebaseViewModel by viewModels {
        DashboardViewModelsFactory(requireContext())
    }
    private lateinit var rootLayout: View
    private lateinit var progressBar: View
    private lateinit var lastSyncTimeTextView: TextView
    private lateinit var syncInfo: SynchronisationInfo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sinchronisation, container, false)
        rootLayout = view.findViewById(R.id.rootLayout)
        progressBar = view.findViewById(R.id.progressBar)
        lastSyncTimeTextView = view.findViewById(R.id.lastSyncTimeTextView)
        syncInfo = SynchronisationInfo(requireContext())

        showLastUpdatedTime()

        view.findViewById<Button>(R.id.sinchronise).setOnClickListener {
            authenticateUser()
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observation starts here because viewLifecycleOwner only exists once onCreateView has
        // returned a view.
        listenViewModel()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            // The response may be null, as when the user backs out of sign-in. The elvis below
            // then leaves an empty error suffix, for example "An error occurred while signing in.
            // ".
            val response = IdpResponse.fromResultIntent(data)
            if (resultCode == Activity.RESULT_OK) {
                synchronise()
            } else {
                val errorMessage = response?.error?.message ?: ""
                Snackbar.make(rootLayout, "An error occurred while signing in. $errorMessage", Snackbar.LENGTH_INDEFINITE).show()
            }
        }
    }

    private fun onSuccessSaving() {
        progressBar.visibility = View.INVISIBLE
        // The time is stored before showLastUpdatedTime reads it, so the label shows the new time.
        syncInfo.updateTime()
        showLastUpdatedTime()
        try {
            Snackbar.make(rootLayout, "The synchronisation is Successful!", Snackbar.LENGTH_LONG).show()
        } catch (iae: IllegalArgumentException) {
            // No suitable parent to show the snackbar in
        }
    }

    private fun onFailureSaving(message: String) {
        progressBar.visibility = View.INVISIBLE
        Snackbar.make(rootLayout, "An error occurred while synchronising the data. Error: $message", Snackbar.LENGTH_INDEFINITE).show()
    }

    private fun synchronise() {
        progressBar.visibility = View.VISIBLE
        // If no Firebase user is signed in, sign-in starts again and the progress bar stays
        // visible meanwhile.
        if (FirebaseAuth.getInstance().currentUser == null) {
            authenticateUser()
        } else {
            viewModel.sync()
        }
    }

    private fun authenticateUser() {
        // Google is the only sign-in provider offered.
        val providers = listOf(AuthUI.IdpConfig.GoogleBuilder().build())

        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .setTheme(R.style.GreenTheme)
                        .build(),
                RC_SIGN_IN)
    }

    private fun showLastUpdatedTime() {
        lastSyncTimeTextView.text = syncInfo.getLastSyncTime()
    }

    private fun listenViewModel() {
        viewModel.status.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                SyncFirebaseViewModel.StatusSyncing.Executing -> progressBar.makeVisible()
                SyncFirebaseViewModel.StatusSyncing.Success -> onSuccessSaving()
                is SyncFirebaseViewModel.StatusSyncing.Error -> onFailureSaving(status.message)
            }
        })
    }
}
