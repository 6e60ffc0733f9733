/*
 * Factory that supplies the bookmarks store for injection by calling
 * provideBookmarkedPracticeQuestions on the PracticeModule it holds.
 */
package com.example.practice.dagger;

import com.example.practice.data.bookmarks.IBookmarkedPracticeQuestionsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeModule_ProvideBookmarkedPracticeQuestionsFactory implements Factory<IBookmarkedPracticeQuestionsDatabase> {
  private final PracticeModule module;

  public PracticeModule_ProvideBookmarkedPracticeQuestionsFactory(PracticeModule module) {
    this.module = module;
  }

  @Override
  public IBookmarkedPracticeQuestionsDatabase get() {
    return provideBookmarkedPracticeQuestions(module);
  }

  public static PracticeModule_ProvideBookmarkedPracticeQuestionsFactory create(PracticeModule module) {
    return new PracticeModule_ProvideBookmarkedPracticeQuestionsFactory(module);
  }

  /**
   * Both get() and direct callers use this method. If the module returns null, checkNotNull throws
   * NullPointerException with the message shown, so no caller receives null.
   */
  public static IBookmarkedPracticeQuestionsDatabase provideBookmarkedPracticeQuestions(PracticeModule instance) {
    return Preconditions.checkNotNull(instance.provideBookmarkedPracticeQuestions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
