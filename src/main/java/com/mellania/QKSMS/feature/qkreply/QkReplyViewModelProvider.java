/*
 * Supplies the ViewModel for the quick-reply screen. Each get() takes a presenter from its
 * provider and passes it to the module's provideViewModel. If that returns null, it throws a
 * NullPointerException with the @Provides message.
 */
package com.mellania.QKSMS.feature.qkreply;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QkReplyViewModelProvider implements Factory<ViewModel> {
  private final QkReplyModule module;

  private final Provider<QkReplyPresenter> presenterProvider;

  public QkReplyViewModelProvider(QkReplyModule module,
      Provider<QkReplyPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ViewModel get() {
    // Nothing is cached. Each call fetches a presenter and asks the module again.
    return proxyProvideViewModel(module, presenterProvider);
  }

  public static QkReplyViewModelProvider create(QkReplyModule module,
      Provider<QkReplyPresenter> presenterProvider) {
    return new QkReplyViewModelProvider(module, presenterProvider);
  }

  public static ViewModel proxyProvideViewModel(QkReplyModule instance,
      Provider<QkReplyPresenter> presenterProvider) {
    // A caller that already has a presenter can skip this step and call provideViewModel directly.
    return provideViewModel(instance, presenterProvider.get());
  }

  public static ViewModel provideViewModel(QkReplyModule instance,
      QkReplyPresenter presenter) {
    // The module hands the presenter out as the ViewModel; a null presenter reaches the module
    // before the check throws.
    return Preconditions.checkNotNull(instance.provideViewModel(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
