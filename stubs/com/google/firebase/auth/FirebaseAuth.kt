// Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here: it holds the one local
// user that the stand-in sign-in screen (com.firebase.ui.auth.AuthUI) signs in. Before that, currentUser is null.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    /**
     * The user is held only in memory here, so it is null again after a restart; Firebase Auth
     * keeps the signed-in user across restarts.
     */
    var currentUser: FirebaseUser? = null
        internal set

    fun signInLocalUser() {
        currentUser = FirebaseUser("local-user", "user@localhost")
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser internal constructor(val uid: String, val email: String?, val displayName: String? = null)
