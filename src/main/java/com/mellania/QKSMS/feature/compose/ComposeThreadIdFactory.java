/*
 * Dagger factory for the thread id, supplied by ComposeModule from a ComposeActivity. Unlike the
 * string factories beside it, it applies no null check, because the value is handled as a
 * primitive long.
 */
package com.mellania.QKSMS.feature.compose;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposeThreadIdFactory implements Factory<Long> {
  private final Provider<ComposeActivity> activityProvider;

  private final ComposeModule module;

  public ComposeThreadIdFactory(ComposeModule module, Provider<ComposeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ComposeThreadIdFactory create(ComposeModule module,
      Provider<ComposeActivity> activityProvider) {
    return new ComposeThreadIdFactory(module, activityProvider);
  }

  public static long provideThreadId(ComposeModule module, ComposeActivity activity) {
    return module.provideThreadId(activity);
  }

  /**
   * Boxes the primitive long into Long on return, which get() then hands back.
   */
  public static Long provideThreadId(ComposeModule module,
      Provider<ComposeActivity> activityProvider) {
    return provideThreadId(module, activityProvider.get());
  }

  @Override
  public Long get() {
    return provideThreadId(module, activityProvider);
  }
}
