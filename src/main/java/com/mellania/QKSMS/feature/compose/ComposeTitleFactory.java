/*
 * Dagger factory that supplies the title string by handing the provided ComposeActivity to
 * ComposeModule.provideTitle. A null title from the module fails fast with a NullPointerException
 * carrying the non-@Nullable @Provides message, so consumers never receive null.
 */
package com.mellania.QKSMS.feature.compose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeTitleFactory implements Factory<String> {
  private final Provider<ComposeActivity> activityProvider;

  private final ComposeModule module;

  public ComposeTitleFactory(ComposeModule module, Provider<ComposeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ComposeTitleFactory create(ComposeModule module,
      Provider<ComposeActivity> activityProvider) {
    return new ComposeTitleFactory(module, activityProvider);
  }

  public static String provideTitle(ComposeModule module, ComposeActivity activity) {
    return Preconditions.checkNotNull(module.provideTitle(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves one activity per call, then defers to the activity overload for the module call and
   * the null check.
   */
  public static String provideTitle(ComposeModule module,
      Provider<ComposeActivity> activityProvider) {
    return provideTitle(module, activityProvider.get());
  }

  @Override
  public String get() {
    return provideTitle(module, activityProvider);
  }
}
