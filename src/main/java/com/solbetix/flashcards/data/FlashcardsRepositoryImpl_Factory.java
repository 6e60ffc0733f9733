/*
 * Produces FlashcardsRepositoryImpl instances from the content repository, the sessions DAO, a
 * flashcard state saver, flavour settings and the current exam. Each dependency arrives as a
 * Provider fixed at construction. get resolves all five in declaration order and passes them to
 * newInstance, which calls the constructor directly. The factory keeps no result, so every get
 * returns a new repository. Whether the dependencies themselves are shared is decided by the
 * providers passed to create.
 */
package com.solbetix.flashcards.data;

import com.solbetix.content.FlavourSettings;
import com.solbetix.content.data.ContentRepository;
import com.solbetix.content.domain.CurrentExam;
import com.solbetix.sessions_storage.data.AllSessionsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashcardsRepositoryImpl_Factory implements Factory<FlashcardsRepositoryImpl> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AllSessionsDao> daoProvider;

  private final Provider<FlashCardsStateSaver> saverProvider;

  private final Provider<FlavourSettings> flavourSettingsProvider;

  private final Provider<CurrentExam> currentExamProvider;

  public FlashcardsRepositoryImpl_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<AllSessionsDao> daoProvider, Provider<FlashCardsStateSaver> saverProvider,
      Provider<FlavourSettings> flavourSettingsProvider, Provider<CurrentExam> currentExamProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.daoProvider = daoProvider;
    this.saverProvider = saverProvider;
    this.flavourSettingsProvider = flavourSettingsProvider;
    this.currentExamProvider = currentExamProvider;
  }

  @Override
  public FlashcardsRepositoryImpl get() {
    // All five providers are queried on every call. A provider that does not cache will create new
    // dependency objects for each repository built here.
    return newInstance(contentRepositoryProvider.get(), daoProvider.get(), saverProvider.get(), flavourSettingsProvider.get(), currentExamProvider.get());
  }

  public static FlashcardsRepositoryImpl_Factory create(
      Provider<ContentRepository> contentRepositoryProvider, Provider<AllSessionsDao> daoProvider,
      Provider<FlashCardsStateSaver> saverProvider,
      Provider<FlavourSettings> flavourSettingsProvider,
      Provider<CurrentExam> currentExamProvider) {
    return new FlashcardsRepositoryImpl_Factory(contentRepositoryProvider, daoProvider, saverProvider, flavourSettingsProvider, currentExamProvider);
  }

  public static FlashcardsRepositoryImpl newInstance(ContentRepository contentRepository,
      AllSessionsDao dao, FlashCardsStateSaver saver, FlavourSettings flavourSettings,
      CurrentExam currentExam) {
    // Arguments are passed through by position, so they must stay in the same order as the
    // FlashcardsRepositoryImpl constructor parameters.
    return new FlashcardsRepositoryImpl(contentRepository, dao, saver, flavourSettings, currentExam);
  }
}
