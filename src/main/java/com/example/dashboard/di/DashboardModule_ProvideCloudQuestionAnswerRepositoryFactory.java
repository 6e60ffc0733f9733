package com.example.dashboard.di;

import com.solbetix.session_commons.data.QuestionAnswersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardModule_ProvideCloudQuestionAnswerRepositoryFactory implements Factory<QuestionAnswersRepository> {
  private final DashboardModule module;

  public DashboardModule_ProvideCloudQuestionAnswerRepositoryFactory(DashboardModule module) {
    this.module = module;
  }

  @Override
  public QuestionAnswersRepository get() {
    return provideCloudQuestionAnswerRepository(module);
  }

  public static DashboardModule_ProvideCloudQuestionAnswerRepositoryFactory create(DashboardModule module) {
    return new DashboardModule_ProvideCloudQuestionAnswerRepositoryFactory(module);
  }

  public static QuestionAnswersRepository provideCloudQuestionAnswerRepository(DashboardModule instance) {
    return Preconditions.checkNotNull(instance.provideCloudQuestionAnswerRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
