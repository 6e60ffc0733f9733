/*
 * Dagger Factory for FlashCardsStateSaver. It holds the FlashcardsModule and a CurrentExam
 * provider, and each get asks the provider for a CurrentExam and passes it to the module's
 * provideStateSaver.
 */
package com.solbetix.flashcards.di;

import com.solbetix.content.domain.CurrentExam;
import com.solbetix.flashcards.data.FlashCardsStateSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlashcardsModule_ProvideStateSaverFactory implements Factory<FlashCardsStateSaver> {
  private final FlashcardsModule module;

  private final Provider<CurrentExam> currentExamProvider;

  public FlashcardsModule_ProvideStateSaverFactory(FlashcardsModule module,
      Provider<CurrentExam> currentExamProvider) {
    this.module = module;
    this.currentExamProvider = currentExamProvider;
  }

  @Override
  public FlashCardsStateSaver get() {
    // The provider is queried on every get, so each saver receives whatever CurrentExam the
    // provider returns at that moment.
    return provideStateSaver(module, currentExamProvider.get());
  }

  public static FlashcardsModule_ProvideStateSaverFactory create(FlashcardsModule module,
      Provider<CurrentExam> currentExamProvider) {
    return new FlashcardsModule_ProvideStateSaverFactory(module, currentExamProvider);
  }

  public static FlashCardsStateSaver provideStateSaver(FlashcardsModule instance,
      CurrentExam currentExam) {
    // A null saver becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideStateSaver(currentExam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
