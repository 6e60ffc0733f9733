/*
 * Adapts TestSessionModule.provideAppContent to Dagger's Factory interface. get() resolves an
 * AppContentRepository from its provider on each call and passes it to the static helper, which
 * calls the module and rejects a null result. Nothing is cached, so every get() asks the module
 * again.
 */
package com.example.test_session.di;

import com.solbetix.content.data.AppContentRepository;
import com.solbetix.content.domain.AppContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestSessionModule_ProvideAppContentFactory implements Factory<AppContent> {
  private final TestSessionModule module;

  private final Provider<AppContentRepository> appContentRepositoryProvider;

  public TestSessionModule_ProvideAppContentFactory(TestSessionModule module, Provider<AppContentRepository> appContentRepositoryProvider) {
    this.module = module;
    this.appContentRepositoryProvider = appContentRepositoryProvider;
  }

  @Override 
  public AppContent get() {
    return provideAppContent(module, appContentRepositoryProvider.get());
  }

  public static TestSessionModule_ProvideAppContentFactory create(TestSessionModule module, Provider<AppContentRepository> appContentRepositoryProvider) {
    return new TestSessionModule_ProvideAppContentFactory(module, appContentRepositoryProvider);
  }

  /**
   * Called directly by DaggerTestSessionComponent.getAppContent() with a new repository. A null
   * from the module throws NullPointerException carrying the message shown.
   */
  public static AppContent provideAppContent(TestSessionModule instance, AppContentRepository appContentRepository) {
    return Preconditions.checkNotNull(instance.provideAppContent(appContentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
