/*
 * Builds the main menu screens' view models. It matches the requested class's name against three
 * known types and takes the instance from a dependency component. That component is built from the
 * stored context on the first create call and then reused.
 */
package com.solbetix.main_menu.feature

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbetix.main_menu.dagger.MainMenuComponent
import com.solbetix.main_menu.dagger.MainMenuFactory
import com.solbetix.main_menu.feature.menu.practice.MainMenuPracticeViewModel
import com.solbetix.main_menu.feature.menu.progress.MainMenuProgressViewModel
import com.solbetix.main_menu.feature.moreApps.MoreAppsViewModel

class MainMenuViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    private val component: MainMenuComponent by lazy {
        MainMenuFactory.getComponent(context)
    }

    /**
     * Any other class throws RuntimeException. The chosen instance is cast to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass.name) {
        MainMenuPracticeViewModel::class.java.name -> component.getMainMenuViewModel()
        MoreAppsViewModel::class.java.name -> component.getMoreAppsViewModel()
        MainMenuProgressViewModel::class.java.name -> component.getMainMenuProgressViewModel()
        else -> throw RuntimeException("Not support type")
    } as T

}
