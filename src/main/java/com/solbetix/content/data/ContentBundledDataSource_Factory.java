/*
 * Creates ContentBundledDataSource objects from an Android Context, FlavourSettings and a
 * CurrentExam, each taken from its provider when get is called. create wraps the providers, and
 * get resolves them in that order and hands them to newInstance, which calls the constructor.
 * Nothing is stored between calls, and the inputs are not checked for null.
 */
package com.solbetix.content.data;

import android.content.Context;

import com.solbetix.content.FlavourSettings;
import com.solbetix.content.domain.CurrentExam;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentBundledDataSource_Factory implements Factory<ContentBundledDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<FlavourSettings> flavourSettingsProvider;

  private final Provider<CurrentExam> examProvider;

  public ContentBundledDataSource_Factory(Provider<Context> contextProvider,
      Provider<FlavourSettings> flavourSettingsProvider, Provider<CurrentExam> examProvider) {
    this.contextProvider = contextProvider;
    this.flavourSettingsProvider = flavourSettingsProvider;
    this.examProvider = examProvider;
  }

  @Override
  public ContentBundledDataSource get() {
    return newInstance(contextProvider.get(), flavourSettingsProvider.get(), examProvider.get());
  }

  public static ContentBundledDataSource_Factory create(Provider<Context> contextProvider,
      Provider<FlavourSettings> flavourSettingsProvider, Provider<CurrentExam> examProvider) {
    return new ContentBundledDataSource_Factory(contextProvider, flavourSettingsProvider, examProvider);
  }

  /**
   * Static constructor path for callers that already hold the three values, with no provider
   * lookups.
   */
  public static ContentBundledDataSource newInstance(Context context,
      FlavourSettings flavourSettings, CurrentExam exam) {
    return new ContentBundledDataSource(context, flavourSettings, exam);
  }
}
