/*
 * Dagger factory for ExamInfoRepository that forwards every get to the stored module, getting a
 * new repository that reads the question-count resource through the module's context.
 */
package com.solbetix.application_settings.dagger;

import com.solbetix.application_settings.ExamInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationSettingsModule_ProvideExamInfoRepositoryFactory implements Factory<ExamInfoRepository> {
  private final ApplicationSettingsModule module;

  public ApplicationSettingsModule_ProvideExamInfoRepositoryFactory(ApplicationSettingsModule module) {
    this.module = module;
  }

  @Override
  public ExamInfoRepository get() {
    return provideExamInfoRepository(module);
  }

  public static ApplicationSettingsModule_ProvideExamInfoRepositoryFactory create(ApplicationSettingsModule module) {
    return new ApplicationSettingsModule_ProvideExamInfoRepositoryFactory(module);
  }

  public static ExamInfoRepository provideExamInfoRepository(ApplicationSettingsModule instance) {
    // checkNotNull makes a null from the Kotlin provider fail with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideExamInfoRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
