/*
 * Creates the dashboard's view models for ViewModelProvider by handing each request to a
 * dependency component. The component comes from DashboardDiAccess using the given context,
 * fetched on the first create call. Requests are matched by class name against four view model
 * types; any other class fails with a RuntimeException.
 */
package com.example.dashboard.feature

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.example.dashboard.di.DashboardDiAccess
import com.example.dashboard.feature.allResults.AllCompletedResultsViewModel
import com.example.dashboard.feature.dashboard.tablet.DashboardTableViewModel
import com.example.dashboard.feature.profile.ProfileViewModel
import com.example.dashboard.feature.sync.SyncFirebaseViewModel

class DashboardViewModelsFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    private val component by lazy {
        DashboardDiAccess.getComponent(context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass.name) {
            ProfileViewModel::class.java.name -> component.getProfileViewModel()
            AllCompletedResultsViewModel::class.java.name -> component.getAllCompletedResultsViewModel()
            DashboardTableViewModel::class.java.name -> component.getDashboardTableViewModel()
            SyncFirebaseViewModel::class.java.name -> component.getSyncFirebaseViewModel()
            else -> throw RuntimeException("Not support type")
        } as T
}
