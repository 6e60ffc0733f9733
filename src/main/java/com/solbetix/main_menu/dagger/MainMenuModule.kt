/*
 * Dagger module that provides, from one Context, a MoreAppsDataSource and an ApplicationOpener;
 * neither is scoped.
 */
package com.solbetix.main_menu.dagger

import android.content.Context
import com.solbetix.content.domain.CurrentExam
import com.solbetix.main_menu.data.MoreAppsBundledDataSource
import com.solbetix.main_menu.data.MoreAppsDataSource
import com.solbetix.main_menu.utils.ApplicationOpener
import dagger.Module
import dagger.Provides

@Module
class MainMenuModule(private val context: Context) {

    /**
     * CurrentExam is injected per request, so each data source reads whichever exam it receives.
     */
    @Provides
    fun provideMoreAppsDataSource(currentExam: CurrentExam): MoreAppsDataSource =
        MoreAppsBundledDataSource(context, currentExam)

    @Provides
    fun provideApplicationOpener(): ApplicationOpener = ApplicationOpener(context)
}
