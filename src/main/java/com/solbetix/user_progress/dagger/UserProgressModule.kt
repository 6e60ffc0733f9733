/*
 * Dagger module that binds UserProgressDataSource to UserProgressDatabasePreference, built with
 * the module's context.
 */
package com.solbetix.user_progress.dagger

import android.content.Context
import com.solbetix.user_progress.data.UserProgressDataSource
import com.solbetix.user_progress.data.UserProgressDatabasePreference
import dagger.Module
import dagger.Provides

@Module
class UserProgressModule(private val context: Context) {
    /**
     * Unscoped, so each injection creates a new instance.
     */
    @Provides
    fun provideUserProgressDataSource(): UserProgressDataSource = UserProgressDatabasePreference(context)
}
