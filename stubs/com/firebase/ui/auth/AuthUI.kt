// Stand-in for FirebaseUI's sign-in flow, a sign-in service that is not rebuilt here. The intent it builds
// opens SignInActivity, a plain screen whose one button signs in the local user of the FirebaseAuth stand-in
// and finishes with RESULT_OK; backing out finishes with RESULT_CANCELED.
package com.firebase.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {
    fun createSignInIntentBuilder() = SignInIntentBuilder()

    class SignInIntentBuilder internal constructor() {
        private var theme = 0

        // The providers are ignored in this stub; FirebaseUI offers sign-in only through the
        // providers passed here.
        fun setAvailableProviders(providers: List<IdpConfig>) = this

        fun setTheme(theme: Int) = apply { this.theme = theme }

        fun build(): Intent = Intent(FirebaseApp.getInstance().applicationContext, SignInActivity::class.java)
            .putExtra(SignInActivity.EXTRA_THEME, theme)
    }

    class IdpConfig internal constructor() {
        class GoogleBuilder {
            fun build() = IdpConfig()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance() = AuthUI()
    }
}

class IdpResponse private constructor(val error: Exception?) {
    companion object {
        @JvmStatic
        fun fromResultIntent(data: Intent?): IdpResponse? = data?.let { IdpResponse(null) }
    }
}

class SignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getIntExtra(EXTRA_THEME, 0).takeIf { it != 0 }?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            text = "Sign in"
            setOnClickListener {
                FirebaseAuth.getInstance().signInLocalUser()
                setResult(RESULT_OK, Intent())
                finish()
            }
        })
    }

    companion object {
        internal const val EXTRA_THEME = "theme"
    }
}
