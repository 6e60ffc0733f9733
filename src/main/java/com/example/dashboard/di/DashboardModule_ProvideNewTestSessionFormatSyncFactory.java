/*
 * Supplies the new-format FirebaseTestSessionsSyncUseCase by calling the dashboard module's
 * new-format method. get() resolves the content repository and current exam from their providers
 * at call time and passes the questions attachment as a Lazy, so the attachment is built only when
 * the use case first needs it. The static provide method lets a component skip the factory
 * instance and pass ready values, as DaggerDashboardComponent does. Nothing is cached between
 * get() calls.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardModule_ProvideNewTestSessionFormatSyncFactory implements Factory<FirebaseTestSessionsSyncUseCase> {
  private final DashboardModule module;

  private final Provider<TestSessionQuestionsAttachment> questionsAttachmentProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<CurrentExam> currentExamProvider;

  public DashboardModule_ProvideNewTestSessionFormatSyncFactory(DashboardModule module,
      Provider<TestSessionQuestionsAttachment> questionsAttachmentProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CurrentExam> currentExamProvider) {
    this.module = module;
    this.questionsAttachmentProvider = questionsAttachmentProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.currentExamProvider = currentExamProvider;
  }

  @Override
  public FirebaseTestSessionsSyncUseCase get() {
    // The argument order is lazy attachment, content repository, then current exam; it must match
    // the module method's parameter order.
    return provideNewTestSessionFormatSync(module, DoubleCheck.lazy(questionsAttachmentProvider), contentRepositoryProvider.get(), currentExamProvider.get());
  }

  public static DashboardModule_ProvideNewTestSessionFormatSyncFactory create(
      DashboardModule module,
      Provider<TestSessionQuestionsAttachment> questionsAttachmentProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CurrentExam> currentExamProvider) {
    return new DashboardModule_ProvideNewTestSessionFormatSyncFactory(module, questionsAttachmentProvider, contentRepositoryProvider, currentExamProvider);
  }

  // This null-checks the module's result, so a module that returns null fails here with a
  // NullPointerException carrying the message below rather than later inside the sync code.
  public static FirebaseTestSessionsSyncUseCase provideNewTestSessionFormatSync(
      DashboardModule instance,
      Lazy<TestSessionQuestionsAttachment> questionsAttachment, ContentRepository contentRepository,
      CurrentExam currentExam) {
    return Preconditions.checkNotNull(instance.provideNewTestSessionFormatSync(questionsAttachment, contentRepository, currentExam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
