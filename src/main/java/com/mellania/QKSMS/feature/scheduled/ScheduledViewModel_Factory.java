/*
 * Builds a new ScheduledViewModel on each get from six providers stored at construction. get
 * forwards the stored providers to the static newInstance, which resolves each one and passes the
 * results to the ScheduledViewModel constructor. create is a static shortcut for the factory
 * constructor. Resolution happens inside newInstance, so every get asks all six providers again,
 * and a provider that throws stops construction before any view model exists.
 */
package com.mellania.QKSMS.feature.scheduled;

import android.content.Context;

import app.interactor.SendScheduledMessage;
import app.repository.MessageRepository2;
import app.repository.ThreadRepository;

import com.mellania.QKSMS.common.Navigator;
import com.mellania.QKSMS.common.util.Utilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduledViewModel_Factory implements Factory<ScheduledViewModel> {
  private final Provider<Utilities> utilitiesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MessageRepository2> messageRepoProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Typed as ThreadRepository; its value fills the constructor's fifth argument.
   */
  private final Provider<ThreadRepository> scheduledMessageRepoProvider;

  private final Provider<SendScheduledMessage> sendScheduledMessageProvider;

  public ScheduledViewModel_Factory(Provider<Utilities> utilitiesProvider,
      Provider<Context> contextProvider, Provider<MessageRepository2> messageRepoProvider,
      Provider<Navigator> navigatorProvider, Provider<ThreadRepository> scheduledMessageRepoProvider,
      Provider<SendScheduledMessage> sendScheduledMessageProvider) {
    this.utilitiesProvider = utilitiesProvider;
    this.contextProvider = contextProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.navigatorProvider = navigatorProvider;
    this.scheduledMessageRepoProvider = scheduledMessageRepoProvider;
    this.sendScheduledMessageProvider = sendScheduledMessageProvider;
  }

  @Override
  public ScheduledViewModel get() {
    // Passes providers rather than values, so each value is resolved in newInstance, in argument
    // order from utilities to sendScheduledMessage.
    return newInstance(utilitiesProvider, contextProvider, messageRepoProvider, navigatorProvider, scheduledMessageRepoProvider, sendScheduledMessageProvider);
  }

  /**
   * Returns a new factory on each call; nothing is cached here.
   */
  public static ScheduledViewModel_Factory create(Provider<Utilities> utilitiesProvider,
      Provider<Context> contextProvider, Provider<MessageRepository2> messageRepoProvider,
      Provider<Navigator> navigatorProvider, Provider<ThreadRepository> scheduledMessageRepoProvider,
      Provider<SendScheduledMessage> sendScheduledMessageProvider) {
    return new ScheduledViewModel_Factory(utilitiesProvider, contextProvider, messageRepoProvider, navigatorProvider, scheduledMessageRepoProvider, sendScheduledMessageProvider);
  }

  public static ScheduledViewModel newInstance(Provider<Utilities> utilitiesProvider,
      Provider<Context> contextProvider, Provider<MessageRepository2> messageRepoProvider,
      Provider<Navigator> navigatorProvider, Provider<ThreadRepository> scheduledMessageRepoProvider,
      Provider<SendScheduledMessage> sendScheduledMessageProvider) {
    // Arguments go in the constructor's order by type: Utilities, Context, MessageRepository2,
    // Navigator, ThreadRepository, SendScheduledMessage.
    return new ScheduledViewModel(utilitiesProvider.get(), contextProvider.get(), messageRepoProvider.get(), navigatorProvider.get(), scheduledMessageRepoProvider.get(), sendScheduledMessageProvider.get());
  }
}
