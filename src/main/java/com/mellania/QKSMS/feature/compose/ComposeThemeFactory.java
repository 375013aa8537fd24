/*
 * Dagger factory supplying a Conversation: get() resolves the activity, then provideConversation
 * asks ComposeModule for it and rejects null with a NullPointerException. Each get() call asks the
 * module again, so no Conversation is cached here.
 */
package com.mellania.QKSMS.feature.compose;

import app.model.Conversation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeThemeFactory implements Factory<Conversation> {
  private final Provider<ComposeActivity> activityProvider;

  private final ComposeModule module;

  public ComposeThemeFactory(ComposeModule module, Provider<ComposeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ComposeThemeFactory create(ComposeModule module,
      Provider<ComposeActivity> activityProvider) {
    return new ComposeThemeFactory(module, activityProvider);
  }

  /**
   * Static overload usable without a factory instance; the null check means the module must never
   * return null for this binding.
   */
  public static Conversation provideConversation(ComposeModule module, ComposeActivity activity) {
    return Preconditions.checkNotNull(module.provideConversation(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Conversation provideConversation(ComposeModule module,
      Provider<ComposeActivity> activityProvider) {
    return provideConversation(module, activityProvider.get());
  }

  @Override
  public Conversation get() {
    return provideConversation(module, activityProvider);
  }
}
