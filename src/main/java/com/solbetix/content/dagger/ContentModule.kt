/*
 * Dagger module that binds the content feature's interfaces to implementations built around the
 * Context given at construction, and includes CoreModule's bindings. Only ContentRepository is
 * @Singleton, so it is shared within one component, while every other binding here makes a new
 * object for each injection. Dagger resolves FlavourSettings and CurrentExam first to build the
 * content data source; CurrentExam comes from elsewhere in the graph.
 */
package com.solbetix.content.dagger

import android.content.Context

import com.solbetix.content.FlavourSettings
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.content.data.AppContentBundledDataSource
import com.solbetix.content.data.AppContentRepository
import com.solbetix.content.data.ContentBundledDataSource
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.data.ExamPreselectionPreferencesStorage
import com.solbetix.content.data.SelectedExamLocalPreferencesSource
import com.solbetix.content.data.SelectedExamPreferences
import com.solbetix.content.domain.CurrentExam
import com.solbetix.content.domain.ExamPreselection
import com.solbetix.core.di.CoreModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [CoreModule::class])
class ContentModule(private val context: Context) {

  @Provides
  fun provideContentDataSource(
    flavourSettings: FlavourSettings,
    content: CurrentExam
  ): ContentRepository.DataSource {
    return ContentBundledDataSource(context, flavourSettings, content)
  }

  @Provides
  fun provideFlavourSettings(): FlavourSettings {
    // A new instance is made each time, but all instances read the same stored upgrade flag.
    return FlavourSettingsLive(context)
  }

  @Singleton
  @Provides
  fun provideContentRepository(
    contentDataSource: ContentRepository.DataSource
  ): ContentRepository {
    // Because the repository is built once, it keeps the single data source instance created the
    // first time it is requested.
    return ContentRepository(contentDataSource)
  }

  @Provides
  fun provideBundledAppContent(): AppContentRepository.DataSource {
    return AppContentBundledDataSource(context)
  }

  @Provides
  fun provideLocalStorageExamPreferences(): SelectedExamPreferences.DataSource {
    return SelectedExamLocalPreferencesSource(context)
  }

  @Provides
  fun provideStorageDataSource(): ExamPreselection.StorageDataSource {
    return ExamPreselectionPreferencesStorage(context)
  }

}
