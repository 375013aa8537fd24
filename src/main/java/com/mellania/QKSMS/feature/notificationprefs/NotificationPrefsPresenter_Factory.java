/*
 * Builds NotificationPrefsPresenter objects from five providers: thread id, Context, conversation
 * repository, Navigator and Preferences. get() delegates to proxyNewInstance, which takes one
 * value from each provider and passes them to the presenter constructor in that order. create is
 * the static way to wire the providers in.
 */
package com.mellania.QKSMS.feature.notificationprefs;

import android.content.Context;

import app.images.Preferences;
import app.repository.ConversationRepository2;

import com.mellania.QKSMS.common.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationPrefsPresenter_Factory implements Factory<NotificationPrefsPresenter> {
  private final Provider<Long> threadIdProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConversationRepository2> conversationRepoProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Preferences> prefsProvider;

  public NotificationPrefsPresenter_Factory(Provider<Long> threadIdProvider,
      Provider<Context> contextProvider, Provider<ConversationRepository2> conversationRepoProvider,
      Provider<Navigator> navigatorProvider, Provider<Preferences> prefsProvider) {
    // Only stores the providers. None of them is called until get() or proxyNewInstance runs.
    this.threadIdProvider = threadIdProvider;
    this.contextProvider = contextProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.navigatorProvider = navigatorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationPrefsPresenter get() {
    // No instance is kept, so each get() builds a new presenter and pulls fresh values from all
    // five providers.
    return proxyNewInstance(threadIdProvider, contextProvider, conversationRepoProvider, navigatorProvider, prefsProvider);
  }

  public static NotificationPrefsPresenter_Factory create(Provider<Long> threadIdProvider,
      Provider<Context> contextProvider, Provider<ConversationRepository2> conversationRepoProvider,
      Provider<Navigator> navigatorProvider, Provider<Preferences> prefsProvider) {
    return new NotificationPrefsPresenter_Factory(threadIdProvider, contextProvider, conversationRepoProvider, navigatorProvider, prefsProvider);
  }

  public static NotificationPrefsPresenter proxyNewInstance(Provider<Long> threadIdProvider,
      Provider<Context> contextProvider, Provider<ConversationRepository2> conversationRepoProvider,
      Provider<Navigator> navigatorProvider, Provider<Preferences> prefsProvider) {
    // Arguments are evaluated left to right, so the thread id provider runs first and prefs last.
    // If any provider throws, the ones after it are not called and no presenter is built.
    return new NotificationPrefsPresenter(threadIdProvider.get(), contextProvider.get(), conversationRepoProvider.get(), navigatorProvider.get(), prefsProvider.get());
  }
}
