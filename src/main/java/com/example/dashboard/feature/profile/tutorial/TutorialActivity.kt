/*
 * Shows a static tutorial screen from the layout. Callers open it through start, and the done
 * button closes it and returns to the screen that launched it.
 */
package com.example.dashboard.feature.profile.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.example.dashboard.R

class TutorialActivity : AppCompatActivity() {


    companion object {
        fun start(context: Context) {
            // Builds an explicit intent for this activity from whatever Context is passed in.
            context.startActivity(Intent(context, TutorialActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        this.findViewById<Button>(R.id.doneButton).setOnClickListener {
            finish()
        }
    }
}
