/*
 * Shows the test session start screen with its layout and toolbar; the companion start opens it
 * with an explicit intent.
 */
package com.example.test_session.features.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.test_session.R
import com.solbetix.utils.extensions.setOwnBar

class TestSessionStartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_session_start)
        setOwnBar(R.id.toolbar)
    }

    companion object {
        /**
         * No intent flags are set, so the context passed here should be an Activity.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TestSessionStartActivity::class.java))
        }
    }
}
