/*
 * Produces a PracticeSessionRepository.DataSource by calling PracticeModule's
 * practiceSessionRepository$practice_release method with six dependencies taken from providers.
 * get() resolves every provider and calls the module again each time, so this class caches
 * nothing. Any caching comes from the providers passed in or from the module. The static method
 * lets callers such as DaggerPracticeComponent skip the providers and pass ready instances
 * straight in.
 */
package com.example.practice.dagger;

import com.example.practice.data.bookmarks.IBookmarkedPracticeQuestionsDatabase;
import com.example.practice.data.session.PracticeSessionRepository;
import com.solbetix.application_settings.ExamInfoRepository;
import com.solbetix.content.data.ContentRepository;
import com.solbetix.content.domain.CurrentExam;
import com.solbetix.session_commons.data.QuestionAnswersRepository;
import com.solbetix.sessions_storage.data.AllSessionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PracticeModule_PracticeSessionRepository$practice_releaseFactory implements Factory<PracticeSessionRepository.DataSource> {
  private final PracticeModule module;

  /**
   * DaggerPracticeComponent passes its cached ContentRepository here when it calls the static
   * method, so this argument is shared across its calls.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AllSessionsDao> daoProvider;

  private final Provider<ExamInfoRepository> examInfoProvider;

  private final Provider<IBookmarkedPracticeQuestionsDatabase> bookmarksDaoProvider;

  private final Provider<QuestionAnswersRepository> questionAnswersRepositoryProvider;

  private final Provider<CurrentExam> currentExamProvider;

  /**
   * The constructor only stores the providers. None of them is called until get().
   */
  public PracticeModule_PracticeSessionRepository$practice_releaseFactory(PracticeModule module,
      Provider<ContentRepository> contentRepositoryProvider, Provider<AllSessionsDao> daoProvider,
      Provider<ExamInfoRepository> examInfoProvider,
      Provider<IBookmarkedPracticeQuestionsDatabase> bookmarksDaoProvider,
      Provider<QuestionAnswersRepository> questionAnswersRepositoryProvider,
      Provider<CurrentExam> currentExamProvider) {
    this.module = module;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.daoProvider = daoProvider;
    this.examInfoProvider = examInfoProvider;
    this.bookmarksDaoProvider = bookmarksDaoProvider;
    this.questionAnswersRepositoryProvider = questionAnswersRepositoryProvider;
    this.currentExamProvider = currentExamProvider;
  }

  @Override
  public PracticeSessionRepository.DataSource get() {
    // Providers are resolved in the static method's parameter order: content repository, sessions
    // DAO, exam info, bookmarks, question answers, current exam. The six types all differ, so a
    // misordered argument fails to compile. All six are resolved before the module runs, so a
    // provider that throws stops the call first.
    return practiceSessionRepository$practice_release(module, contentRepositoryProvider.get(), daoProvider.get(), examInfoProvider.get(), bookmarksDaoProvider.get(), questionAnswersRepositoryProvider.get(), currentExamProvider.get());
  }

  public static PracticeModule_PracticeSessionRepository$practice_releaseFactory create(
      PracticeModule module, Provider<ContentRepository> contentRepositoryProvider,
      Provider<AllSessionsDao> daoProvider, Provider<ExamInfoRepository> examInfoProvider,
      Provider<IBookmarkedPracticeQuestionsDatabase> bookmarksDaoProvider,
      Provider<QuestionAnswersRepository> questionAnswersRepositoryProvider,
      Provider<CurrentExam> currentExamProvider) {
    // Each create call returns a new factory. Sharing one factory across bindings depends on the
    // caller keeping it.
    return new PracticeModule_PracticeSessionRepository$practice_releaseFactory(module, contentRepositoryProvider, daoProvider, examInfoProvider, bookmarksDaoProvider, questionAnswersRepositoryProvider, currentExamProvider);
  }

  public static PracticeSessionRepository.DataSource practiceSessionRepository$practice_release(
      PracticeModule module, ContentRepository contentRepository, AllSessionsDao dao,
      ExamInfoRepository examInfoRepository, IBookmarkedPracticeQuestionsDatabase bookmarksDao,
      QuestionAnswersRepository questionAnswersRepository, CurrentExam currentExam) {
    // A null from the module method becomes a NullPointerException with this message, so the
    // returned data source is never null.
    return Preconditions.checkNotNull(module.practiceSessionRepository$practice_release(contentRepository, dao, examInfoRepository, bookmarksDao, questionAnswersRepository, currentExam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
