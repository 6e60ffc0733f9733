/*
 * Supplies TestSessionQuestionsAttachment to Dagger. Each get takes a content repository from its
 * provider and builds a new attachment with it.
 */
package com.example.test_session.domain;

import com.solbetix.content.data.ContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestSessionQuestionsAttachment_Factory implements Factory<TestSessionQuestionsAttachment> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  public TestSessionQuestionsAttachment_Factory(Provider<ContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public TestSessionQuestionsAttachment get() {
    // The repository provider is asked on every get, so the attachment follows whatever scope that
    // binding has.
    return newInstance(contentRepositoryProvider.get());
  }

  public static TestSessionQuestionsAttachment_Factory create(Provider<ContentRepository> contentRepositoryProvider) {
    return new TestSessionQuestionsAttachment_Factory(contentRepositoryProvider);
  }

  public static TestSessionQuestionsAttachment newInstance(ContentRepository contentRepository) {
    return new TestSessionQuestionsAttachment(contentRepository);
  }
}
