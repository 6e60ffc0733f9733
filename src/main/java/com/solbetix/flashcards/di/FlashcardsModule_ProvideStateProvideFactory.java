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
public final class FlashcardsModule_ProvideStateProvideFactory implements Factory<FlashCardsStateSaver> {
  private final FlashcardsModule module;

  private final Provider<CurrentExam> currentExamProvider;

  public FlashcardsModule_ProvideStateProvideFactory(FlashcardsModule module,
      Provider<CurrentExam> currentExamProvider) {
    this.module = module;
    this.currentExamProvider = currentExamProvider;
  }

  @Override
  public FlashCardsStateSaver get() {
    return provideStateProvide(module, currentExamProvider.get());
  }

  public static FlashcardsModule_ProvideStateProvideFactory create(FlashcardsModule module,
      Provider<CurrentExam> currentExamProvider) {
    return new FlashcardsModule_ProvideStateProvideFactory(module, currentExamProvider);
  }

  public static FlashCardsStateSaver provideStateProvide(FlashcardsModule instance,
      CurrentExam currentExam) {
    return Preconditions.checkNotNull(instance.provideStateProvide(currentExam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
