/*
 * Supplies a QuestionAnswersRepository to Dagger. Each get() asks the injected provider for a
 * fresh DataSource and passes it, with the stored SessionCommonsModule, to the module's
 * provideLocalQuestionAnswersRepository. The static helper wraps that module call in
 * Preconditions.checkNotNull, so a null result throws a NullPointerException with the quoted
 * message instead of reaching the caller.
 */
package com.solbetix.session_commons.di;

import com.solbetix.session_commons.data.QuestionAnswersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionCommonsModule_ProvideLocalQuestionAnswersRepositoryFactory implements Factory<QuestionAnswersRepository> {
  private final SessionCommonsModule module;

  private final Provider<QuestionAnswersRepository.DataSource> dataSourceProvider;

  public SessionCommonsModule_ProvideLocalQuestionAnswersRepositoryFactory(
      SessionCommonsModule module,
      Provider<QuestionAnswersRepository.DataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public QuestionAnswersRepository get() {
    // No caching happens here. Every get() calls the provider and the module method again, so any
    // reuse of one repository has to come from how the provider or graph is scoped.
    return provideLocalQuestionAnswersRepository(module, dataSourceProvider.get());
  }

  /**
   * Equivalent to the constructor. The provider is only stored, so no DataSource is built until
   * get() runs.
   */
  public static SessionCommonsModule_ProvideLocalQuestionAnswersRepositoryFactory create(
      SessionCommonsModule module,
      Provider<QuestionAnswersRepository.DataSource> dataSourceProvider) {
    return new SessionCommonsModule_ProvideLocalQuestionAnswersRepositoryFactory(module, dataSourceProvider);
  }

  public static QuestionAnswersRepository provideLocalQuestionAnswersRepository(
      SessionCommonsModule instance, QuestionAnswersRepository.DataSource dataSource) {
    return Preconditions.checkNotNull(instance.provideLocalQuestionAnswersRepository(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
