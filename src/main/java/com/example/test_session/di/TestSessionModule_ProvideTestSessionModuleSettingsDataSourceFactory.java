/*
 * Supplies the settings data source binding to Dagger. get and the static helper both call the
 * module's provider method on the held module and check the result for null.
 */
package com.example.test_session.di;

import com.example.test_session.domain.TestSessionModuleSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestSessionModule_ProvideTestSessionModuleSettingsDataSourceFactory implements Factory<TestSessionModuleSettings.DataSource> {
  private final TestSessionModule module;

  public TestSessionModule_ProvideTestSessionModuleSettingsDataSourceFactory(TestSessionModule module) {
    this.module = module;
  }

  @Override
  public TestSessionModuleSettings.DataSource get() {
    return provideTestSessionModuleSettingsDataSource(module);
  }

  public static TestSessionModule_ProvideTestSessionModuleSettingsDataSourceFactory create(TestSessionModule module) {
    return new TestSessionModule_ProvideTestSessionModuleSettingsDataSourceFactory(module);
  }

  public static TestSessionModuleSettings.DataSource provideTestSessionModuleSettingsDataSource(TestSessionModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null,
    // because the provider method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideTestSessionModuleSettingsDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
