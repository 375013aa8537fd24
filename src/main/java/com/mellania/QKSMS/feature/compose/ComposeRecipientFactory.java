/*
 * Dagger factory producing the recipients string by asking ComposeModule to read it from a
 * ComposeActivity. get() resolves the activity through its provider and delegates to the module; a
 * null result becomes a NullPointerException from Preconditions.checkNotNull rather than being
 * returned.
 */
package com.mellania.QKSMS.feature.compose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeRecipientFactory implements Factory<String> {
  private final Provider<ComposeActivity> activityProvider;

  private final ComposeModule module;

  public ComposeRecipientFactory(ComposeModule module, Provider<ComposeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ComposeRecipientFactory create(ComposeModule module,
      Provider<ComposeActivity> activityProvider) {
    return new ComposeRecipientFactory(module, activityProvider);
  }

  public static String provideRecipients(ComposeModule module, ComposeActivity activity) {
    return Preconditions.checkNotNull(module.provideRecipients(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Overload taking the provider resolves the activity first, then reuses the activity overload
   * and its null check.
   */
  public static String provideRecipients(ComposeModule module,
      Provider<ComposeActivity> activityProvider) {
    return provideRecipients(module, activityProvider.get());
  }

  @Override
  public String get() {
    return provideRecipients(module, activityProvider);
  }
}
