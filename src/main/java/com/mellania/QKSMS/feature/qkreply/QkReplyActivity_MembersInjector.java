package com.mellania.QKSMS.feature.qkreply;

import androidx.lifecycle.ViewModelProvider;

import com.mellania.QKSMS.feature.compose.ComposeViewModel;

import dagger.MembersInjector;

/**
 * Each setter assigns a field directly. ComposeViewModel is injected as an object, separately from
 * the factory.
 */
public final class QkReplyActivity_MembersInjector implements MembersInjector<QkReplyActivity> {
  public static void injectComposeViewModel(QkReplyActivity instance,
      ComposeViewModel composeViewModel) {
    instance.composeViewModel = composeViewModel;
  }

  public static void injectViewModelFactory(QkReplyActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
