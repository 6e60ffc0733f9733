/*
 * Supplies a FirebaseTestSessionsSyncUseCase by passing three inputs to DashboardModule's
 * provideOldTestSessionFormatSync method. Each get() call resolves the current exam and the
 * content repository from their providers. The questions attachment is passed as a Dagger Lazy
 * instead, so its provider runs only when something calls get() on that Lazy.
 */
package com.example.dashboard.di;

import com.example.dashboard.interactors.FirebaseTestSessionsSyncUseCase;
import com.example.test_session.domain.TestSessionQuestionsAttachment;
import com.solbetix.content.data.ContentRepository;
import com.solbetix.content.domain.CurrentExam;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideOldTestSessionFormatSyncFactory implements Factory<FirebaseTestSessionsSyncUseCase> {
  private final DashboardModule module;

  private final Provider<CurrentExam> currentExamProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * get() never calls this provider directly. It wraps it in a new DoubleCheck.lazy on each call,
   * so one Lazy yields at most one attachment, but separate get() calls do not share one.
   */
  private final Provider<TestSessionQuestionsAttachment> questionsAttachmentProvider;

  public DashboardModule_ProvideOldTestSessionFormatSyncFactory(DashboardModule module,
      Provider<CurrentExam> currentExamProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<TestSessionQuestionsAttachment> questionsAttachmentProvider) {
    this.module = module;
    this.currentExamProvider = currentExamProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.questionsAttachmentProvider = questionsAttachmentProvider;
  }

  @Override
  public FirebaseTestSessionsSyncUseCase get() {
    // The two eager providers are resolved before the module method runs, so an exception from
    // either one stops the call before the module is reached.
    return provideOldTestSessionFormatSync(module, currentExamProvider.get(), contentRepositoryProvider.get(), DoubleCheck.lazy(questionsAttachmentProvider));
  }

  public static DashboardModule_ProvideOldTestSessionFormatSyncFactory create(
      DashboardModule module, Provider<CurrentExam> currentExamProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<TestSessionQuestionsAttachment> questionsAttachmentProvider) {
    return new DashboardModule_ProvideOldTestSessionFormatSyncFactory(module, currentExamProvider, contentRepositoryProvider, questionsAttachmentProvider);
  }

  public static FirebaseTestSessionsSyncUseCase provideOldTestSessionFormatSync(
      DashboardModule module, CurrentExam currentExam, ContentRepository contentRepository,
      Lazy<TestSessionQuestionsAttachment> questionsAttachment) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so a caller of this method never gets null back.
    return Preconditions.checkNotNull(module.provideOldTestSessionFormatSync(currentExam, contentRepository, questionsAttachment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
