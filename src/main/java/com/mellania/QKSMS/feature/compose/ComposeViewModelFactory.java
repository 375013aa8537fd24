/*
 * Dagger factory producing an androidx ViewModel: get() resolves a ComposePresenter from its
 * provider and hands it to ComposeModule.providePresenter, whose result is returned as the
 * ViewModel. Each get() call asks the provider and the module again, and nothing is kept between
 * calls.
 */
package com.mellania.QKSMS.feature.compose;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ViewModel for compose: what the module returns for the presenter.
 */
public final class ComposeViewModelFactory implements Factory<ViewModel> {
  /**
   * Queried once per get(); whether it yields a new presenter each time is up to the provider.
   */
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
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModel provideViewModel(ComposeModule module,
      Provider<ComposePresenter> presenterProvider) {
    // Resolves the presenter first, then reuses the static overload above.
    return provideViewModel(module, presenterProvider.get());
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, presenterProvider);
  }
}
