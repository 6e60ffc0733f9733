/*
 * Supplies FlashcardsRepository objects by calling the module's provide method. An instance holds
 * one provider per dependency and resolves all five on each get. The static
 * provideFlashcardsRepository lets a caller that already holds the objects, such as
 * DaggerFlashcardsComponent, pass them in directly. Both paths go through the same null check on
 * the result.
 */
package com.solbetix.flashcards.di;

import com.solbetix.content.FlavourSettings;
import com.solbetix.content.data.ContentRepository;
import com.solbetix.content.domain.CurrentExam;
import com.solbetix.flashcards.data.FlashCardsStateSaver;
import com.solbetix.flashcards.data.FlashcardsRepository;
import com.solbetix.sessions_storage.data.AllSessionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashcardsModule_ProvideFlashcardsRepositoryFactory implements Factory<FlashcardsRepository> {
  // The module whose provide method does the construction; it is stored as given, with no null
  // check.
  private final FlashcardsModule module;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AllSessionsDao> allSessionsDaoProvider;

  private final Provider<FlashCardsStateSaver> flashCardsStateSaverProvider;

  private final Provider<FlavourSettings> flavourSettingsProvider;

  private final Provider<CurrentExam> currentExamProvider;

  public FlashcardsModule_ProvideFlashcardsRepositoryFactory(FlashcardsModule module,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AllSessionsDao> allSessionsDaoProvider,
      Provider<FlashCardsStateSaver> flashCardsStateSaverProvider,
      Provider<FlavourSettings> flavourSettingsProvider,
      Provider<CurrentExam> currentExamProvider) {
    this.module = module;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.allSessionsDaoProvider = allSessionsDaoProvider;
    this.flashCardsStateSaverProvider = flashCardsStateSaverProvider;
    this.flavourSettingsProvider = flavourSettingsProvider;
    this.currentExamProvider = currentExamProvider;
  }

  @Override
  public FlashcardsRepository get() {
    // Each call asks every provider again, so whether dependencies are shared depends only on
    // those providers. This factory caches nothing itself.
    return provideFlashcardsRepository(module, contentRepositoryProvider.get(), allSessionsDaoProvider.get(), flashCardsStateSaverProvider.get(), flavourSettingsProvider.get(), currentExamProvider.get());
  }

  public static FlashcardsModule_ProvideFlashcardsRepositoryFactory create(
      FlashcardsModule module, Provider<ContentRepository> contentRepositoryProvider,
      Provider<AllSessionsDao> allSessionsDaoProvider,
      Provider<FlashCardsStateSaver> flashCardsStateSaverProvider,
      Provider<FlavourSettings> flavourSettingsProvider,
      Provider<CurrentExam> currentExamProvider) {
    // Does the same as the constructor, giving callers a static way to build the factory.
    return new FlashcardsModule_ProvideFlashcardsRepositoryFactory(module, contentRepositoryProvider, allSessionsDaoProvider, flashCardsStateSaverProvider, flavourSettingsProvider, currentExamProvider);
  }

  public static FlashcardsRepository provideFlashcardsRepository(FlashcardsModule instance,
      ContentRepository contentRepository, AllSessionsDao allSessionsDao,
      FlashCardsStateSaver flashCardsStateSaver, FlavourSettings flavourSettings,
      CurrentExam currentExam) {
    // A null result from the module becomes a NullPointerException with this message, so callers
    // never receive null from this method.
    return Preconditions.checkNotNull(instance.provideFlashcardsRepository(contentRepository, allSessionsDao, flashCardsStateSaver, flavourSettings, currentExam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
