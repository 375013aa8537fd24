/*
 * Supplies a ViewModel for Dagger by running a ScheduledViewModel through a ViewModelPassthrough
 * module. get delegates to proxyProvideViewModel, which resolves the ScheduledViewModel and hands
 * it to provideViewModel, where the module's asViewModel result is null-checked.
 */
package com.mellania.QKSMS.feature.scheduled;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduledModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final ViewModelPassthrough module;

  private final Provider<ScheduledViewModel> viewModelProvider;

  public ScheduledModule_ProvideViewModelFactory(ViewModelPassthrough module,
      Provider<ScheduledViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return proxyProvideViewModel(module, viewModelProvider);
  }

  public static ScheduledModule_ProvideViewModelFactory create(ViewModelPassthrough module,
      Provider<ScheduledViewModel> viewModelProvider) {
    return new ScheduledModule_ProvideViewModelFactory(module, viewModelProvider);
  }

  /**
   * The provider is resolved exactly once per call, so each get can see a different
   * ScheduledViewModel when that provider is unscoped.
   */
  public static ViewModel proxyProvideViewModel(ViewModelPassthrough instance,
      Provider<ScheduledViewModel> viewModelProvider) {
    return provideViewModel(instance, viewModelProvider.get());
  }

  // The module is invoked, and the ViewModel it returns is what gets returned
  public static ViewModel provideViewModel(ViewModelPassthrough instance,
      ScheduledViewModel viewModel) {
    // The module sees even a null view model before the NullPointerException is thrown.
    return Preconditions.checkNotNull(instance.asViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
