/*
 * Supplies the QuestionAnswersRepository.DataSource that the repository factory's provider yields.
 * Each get() resolves the current CurrentExam from its provider and hands it to the module's
 * provideQuestionAnswersDataSource. The static helper null-checks the module's result and throws a
 * NullPointerException with the quoted message if it is null.
 */
package com.solbetix.session_commons.di;

import com.solbetix.content.domain.CurrentExam;
import com.solbetix.session_commons.data.QuestionAnswersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory implements Factory<QuestionAnswersRepository.DataSource> {
  private final SessionCommonsModule module;

  private final Provider<CurrentExam> currentExamProvider;

  public SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory(
      SessionCommonsModule module, Provider<CurrentExam> currentExamProvider) {
    this.module = module;
    this.currentExamProvider = currentExamProvider;
  }

  @Override
  public QuestionAnswersRepository.DataSource get() {
    // The exam is read from the provider on each call, not at construction, so a DataSource built
    // later reflects whatever CurrentExam the provider returns at that moment.
    return provideQuestionAnswersDataSource(module, currentExamProvider.get());
  }

  public static SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory create(
      SessionCommonsModule module, Provider<CurrentExam> currentExamProvider) {
    return new SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory(module, currentExamProvider);
  }

  public static QuestionAnswersRepository.DataSource provideQuestionAnswersDataSource(
      SessionCommonsModule instance, CurrentExam currentExam) {
    return Preconditions.checkNotNull(instance.provideQuestionAnswersDataSource(currentExam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
