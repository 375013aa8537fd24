package com.mellania.QKSMS.feature.compose;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ViewModel for compose. The presenter itself is what gets returned.
 */
public final class ComposeViewModelFactory implements Factory<ViewModel> {
  private final Provider<ComposePresenter> presenterProvider;

  private final ComposeModule module;

  public ComposeViewModelFactory(ComposeModule module,
      Provider<ComposePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ComposeViewModelFactory create(ComposeModule module,
      Provider<ComposePresenter> presenterProvider) {
    return new ComposeViewModelFactory(module, presenterProvider);
  }

  public static ViewModel provideViewModel(ComposeModule module, ComposePresenter presenter) {
    // The module call's return value is not used. The presenter argument is what is passed on.
    module.providePresenter(presenter);
    // A null presenter from the provider is rejected with a NullPointerException.
    return Preconditions.checkNotNull(presenter,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModel provideViewModel(ComposeModule module,
      Provider<ComposePresenter> presenterProvider) {
    // Each get() asks the provider afresh. Whether that yields a new presenter depends on how the
    // provider is scoped.
    return provideViewModel(module, presenterProvider.get());
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, presenterProvider);
  }
}
