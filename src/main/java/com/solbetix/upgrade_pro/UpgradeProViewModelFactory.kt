/*
 * Creates UpgradeProViewModel from a Dagger component that is built from a ContentModule wrapping
 * the given context. A request for any other class throws.
 */
package com.solbetix.upgrade_pro

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbetix.content.dagger.ContentModule
import com.solbetix.upgrade_pro.dagger.DaggerUpgradeProComponent
import com.solbetix.upgrade_pro.dagger.UpgradeProComponent

class UpgradeProViewModelFactory (private val context: Context) : ViewModelProvider.Factory{

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Classes are matched by their fully qualified name, so only UpgradeProViewModel itself is
        // accepted.
        if (modelClass.name == UpgradeProViewModel::class.java.name) {
            return component.upgradeProViewModel() as T
        } else {
            throw RuntimeException("Not support type")
        }
    }

    /**
     * The component is built lazily, on the first create call, and is then reused for as long as
     * this factory instance lives.
     */
    private val component : UpgradeProComponent by lazy {
        DaggerUpgradeProComponent.builder().contentModule(ContentModule(context)).build() }
}
