/*
 * Dagger factory that yields the subject string: get() obtains a ComposeActivity from its provider
 * and passes it with the module to provideSubject, which forwards to ComposeModule. A null subject
 * throws a NullPointerException instead of being injected, while an empty string passes through
 * unchanged.
 */
package com.mellania.QKSMS.feature.compose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeSubjectFactory implements Factory<String> {
  private final Provider<ComposeActivity> activityProvider;

  private final ComposeModule module;

  public ComposeSubjectFactory(ComposeModule module, Provider<ComposeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ComposeSubjectFactory create(ComposeModule module,
      Provider<ComposeActivity> activityProvider) {
    return new ComposeSubjectFactory(module, activityProvider);
  }

  public static String provideSubject(ComposeModule module, ComposeActivity activity) {
    return Preconditions.checkNotNull(module.provideSubject(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Provider form resolves the activity once per call; nothing is cached between calls.
   */
  public static String provideSubject(ComposeModule module,
      Provider<ComposeActivity> activityProvider) {
    return provideSubject(module, activityProvider.get());
  }

  @Override
  public String get() {
    return provideSubject(module, activityProvider);
  }
}
