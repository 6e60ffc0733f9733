package com.solbetix.main_menu.feature.mainMenu

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.backend_app_info.FirebaseSelfAdsLoader
import com.solbetix.main_menu.databinding.ActivityMainMenuBinding

/**
 * The launcher: its layout holds the phone root (bottom navigation) or, on a tablet, the tablet
 * root (master list and detail pane).
 */
class MainMenuActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout resource chosen for the device decides whether the phone or the tablet root
        // appears.
        setContentView(ActivityMainMenuBinding.inflate(layoutInflater).root)
        // The self-ads load runs on every creation, including after rotation.
        FirebaseSelfAdsLoader.load(this)
    }
}
