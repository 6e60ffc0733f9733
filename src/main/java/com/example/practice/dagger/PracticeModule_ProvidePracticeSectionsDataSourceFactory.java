/*
 * Produces a PracticeSectionsRepository.DataSource through PracticeModule's
 * providePracticeSectionsDataSource, fed by five providers. Each get() resolves all five providers
 * and calls the module again, and this class caches nothing. DaggerPracticeComponent skips the
 * providers and calls the static method directly with instances it builds itself.
 */
package com.example.practice.dagger;

import com.example.practice.data.bookmarks.IBookmarkedPracticeQuestionsDatabase;
import com.example.practice.data.sectionSelection.PracticeSectionsRepository;
import com.solbetix.content.data.ContentRepository;
import com.solbetix.content.domain.CurrentExam;
import com.solbetix.session_commons.data.QuestionAnswersRepository;
import com.solbetix.sessions_storage.data.AllSessionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PracticeModule_ProvidePracticeSectionsDataSourceFactory implements Factory<PracticeSectionsRepository.DataSource> {
  private final PracticeModule module;

  private final Provider<ContentRepository> contentRepoProvider;

  private final Provider<IBookmarkedPracticeQuestionsDatabase> bookmarksDaoProvider;

  private final Provider<QuestionAnswersRepository> questionAnswersRepositoryProvider;

  /**
   * This is the same AllSessionsDao type the practice session factory takes, but here it is the
   * fourth argument rather than the second.
   */
  private final Provider<AllSessionsDao> allSessionsDaoProvider;

  private final Provider<CurrentExam> currentExamProvider;

  public PracticeModule_ProvidePracticeSectionsDataSourceFactory(PracticeModule module,
      Provider<ContentRepository> contentRepoProvider,
      Provider<IBookmarkedPracticeQuestionsDatabase> bookmarksDaoProvider,
      Provider<QuestionAnswersRepository> questionAnswersRepositoryProvider,
      Provider<AllSessionsDao> allSessionsDaoProvider,
      Provider<CurrentExam> currentExamProvider) {
    // The constructor only stores the providers. None of them is called until get().
    this.module = module;
    this.contentRepoProvider = contentRepoProvider;
    this.bookmarksDaoProvider = bookmarksDaoProvider;
    this.questionAnswersRepositoryProvider = questionAnswersRepositoryProvider;
    this.allSessionsDaoProvider = allSessionsDaoProvider;
    this.currentExamProvider = currentExamProvider;
  }

  @Override
  public PracticeSectionsRepository.DataSource get() {
    // Resolved in parameter order: content repository, bookmarks, question answers, sessions DAO,
    // current exam. Every provider is called before the module method runs, so one that throws
    // stops the call before the module is reached.
    return providePracticeSectionsDataSource(module, contentRepoProvider.get(), bookmarksDaoProvider.get(), questionAnswersRepositoryProvider.get(), allSessionsDaoProvider.get(), currentExamProvider.get());
  }

  public static PracticeModule_ProvidePracticeSectionsDataSourceFactory create(
      PracticeModule module, Provider<ContentRepository> contentRepoProvider,
      Provider<IBookmarkedPracticeQuestionsDatabase> bookmarksDaoProvider,
      Provider<QuestionAnswersRepository> questionAnswersRepositoryProvider,
      Provider<AllSessionsDao> allSessionsDaoProvider,
      Provider<CurrentExam> currentExamProvider) {
    // Each create call returns a new factory holding the given providers unchanged.
    return new PracticeModule_ProvidePracticeSectionsDataSourceFactory(module, contentRepoProvider, bookmarksDaoProvider, questionAnswersRepositoryProvider, allSessionsDaoProvider, currentExamProvider);
  }

  public static PracticeSectionsRepository.DataSource providePracticeSectionsDataSource(
      PracticeModule module, ContentRepository contentRepo,
      IBookmarkedPracticeQuestionsDatabase bookmarksDao,
      QuestionAnswersRepository questionAnswersRepository, AllSessionsDao allSessionsDao,
      CurrentExam currentExam) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.providePracticeSectionsDataSource(contentRepo, bookmarksDao, questionAnswersRepository, allSessionsDao, currentExam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
