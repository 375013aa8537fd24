/*
 * Supplies the ViewModel for the Plus screen. Each get() takes a presenter from its provider and
 * passes it to the wrapper's asViewModel. If that returns null, it throws a NullPointerException
 * with the @Provides message.
 */
package com.mellania.QKSMS.feature.plus;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlusViewModelProvider implements Factory<ViewModel> {
  /**
   * Stored as the module but typed PlusViewModelWrapper. Only asViewModel is called on it.
   */
  private final PlusViewModelWrapper module;

  private final Provider<PlusPresenter> presenterProvider;

  public PlusViewModelProvider(PlusViewModelWrapper module,
      Provider<PlusPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ViewModel get() {
    // Nothing is cached here. Each call fetches a presenter and asks the wrapper again.
    return proxyProvideViewModel(module, presenterProvider);
  }

  public static PlusViewModelProvider create(PlusViewModelWrapper module,
      Provider<PlusPresenter> presenterProvider) {
    return new PlusViewModelProvider(module, presenterProvider);
  }

  public static ViewModel proxyProvideViewModel(PlusViewModelWrapper instance,
      Provider<PlusPresenter> presenterProvider) {
    return provideViewModel(instance, presenterProvider.get());
  }

  public static ViewModel provideViewModel(PlusViewModelWrapper instance,
      PlusPresenter presenter) {
    // The module hands the presenter out as the ViewModel; a null presenter is passed to it
    // before the check throws.
    return Preconditions.checkNotNull(instance.asViewModel(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
