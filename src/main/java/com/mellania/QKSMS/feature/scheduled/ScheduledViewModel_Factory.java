package com.mellania.QKSMS.feature.scheduled;

import android.content.Context;

import app.interactor.SendScheduledMessage;
import app.repository.MessageRepository2;
import app.repository.ThreadRepository;

import com.mellania.QKSMS.common.Navigator;
import com.mellania.QKSMS.common.util.Utilities;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new ScheduledViewModel on every get, because this class caches nothing.
 */
public final class ScheduledViewModel_Factory implements Factory<ScheduledViewModel> {
  private final Provider<Utilities> utilitiesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MessageRepository2> storeProvider;

  private final Provider<Navigator> permissionsProvider;

  private final Provider<ThreadRepository> settingsProvider;

  private final Provider<SendScheduledMessage> databaseProvider;

  public ScheduledViewModel_Factory(Provider<Utilities> utilitiesProvider,
      Provider<Context> contextProvider, Provider<MessageRepository2> storeProvider,
      Provider<Navigator> permissionsProvider, Provider<ThreadRepository> settingsProvider,
      Provider<SendScheduledMessage> databaseProvider) {
    this.utilitiesProvider = utilitiesProvider;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.permissionsProvider = permissionsProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ScheduledViewModel get() {
    // The providers themselves are passed, so each dependency is resolved only when newInstance
    // runs.
    return newInstance(utilitiesProvider, contextProvider, storeProvider, permissionsProvider, settingsProvider, databaseProvider);
  }

  public static ScheduledViewModel_Factory create(Provider<Utilities> utilitiesProvider,
      Provider<Context> contextProvider, Provider<MessageRepository2> storeProvider,
      Provider<Navigator> permissionsProvider, Provider<ThreadRepository> settingsProvider,
      Provider<SendScheduledMessage> databaseProvider) {
    return new ScheduledViewModel_Factory(utilitiesProvider, contextProvider, storeProvider, permissionsProvider, settingsProvider, databaseProvider);
  }

  public static ScheduledViewModel newInstance(Provider<Utilities> utilitiesProvider,
      Provider<Context> contextProvider, Provider<MessageRepository2> storeProvider,
      Provider<Navigator> permissionsProvider, Provider<ThreadRepository> settingsProvider,
      Provider<SendScheduledMessage> databaseProvider) {
    // Arguments go in the constructor's order by type: Utilities, Context, MessageRepository2,
    // Navigator, ThreadRepository, SendScheduledMessage. Go by these types rather than the
    // provider names when editing either side.
    return new ScheduledViewModel(utilitiesProvider.get(), contextProvider.get(), storeProvider.get(), permissionsProvider.get(), settingsProvider.get(), databaseProvider.get());
  }
}
