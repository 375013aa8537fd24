/*
 * Sets a QkReplyActivity's composeViewModel and viewModelFactory fields from providers given to
 * the constructor. injectMembers fetches one value from each provider, composeViewModel first, and
 * passes it to the matching static setter.
 */
package com.mellania.QKSMS.feature.qkreply;

import androidx.lifecycle.ViewModelProvider;

import com.mellania.QKSMS.feature.compose.ComposeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QkReplyActivity_MembersInjector implements MembersInjector<QkReplyActivity> {
  private final Provider<ComposeViewModel> composeViewModelProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public QkReplyActivity_MembersInjector(Provider<ComposeViewModel> composeViewModelProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.composeViewModelProvider = composeViewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(QkReplyActivity instance) {
    // If the composeViewModel provider throws, viewModelFactory is left unset because its provider
    // is never called.
    injectComposeViewModel(instance, composeViewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters let a caller set either field alone from a value it already holds, without
   * going through a provider.
   */
  public static void injectComposeViewModel(QkReplyActivity instance,
      ComposeViewModel composeViewModel) {
    instance.composeViewModel = composeViewModel;
  }

  public static void injectViewModelFactory(QkReplyActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
