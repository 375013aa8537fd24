/*
 * Builds QkReplyPresenter objects from eight providers: thread id, conversation repository,
 * message deletion, message interactor, message repository, Navigator, message sending and
 * analytics. get() delegates to proxyNewInstance, which takes one value from each provider and
 * passes them to the presenter constructor in the same order as the parameters here. create is the
 * static way to wire the providers in.
 */
package com.mellania.QKSMS.feature.qkreply;

import com.mellania.QKSMS.manager.AnalyticsLogger;
import app.interactor.DeleteMessages;
import app.interactor.MessageInteractor;
import app.interactor.SendMessage;
import app.repository.ConversationRepository2;
import app.repository.MessageRepository2;

import com.mellania.QKSMS.common.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QkReplyPresenter_Factory implements Factory<QkReplyPresenter> {
  private final Provider<Long> threadIdProvider;

  private final Provider<ConversationRepository2> conversationRepoProvider;

  private final Provider<DeleteMessages> deleteMessagesProvider;

  private final Provider<MessageInteractor> messageInteractorProvider;

  private final Provider<MessageRepository2> messageRepoProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendMessage> sendMessageProvider;

  private final Provider<AnalyticsLogger> analyticsProvider;

  /**
   * All eight provider types differ, so passing them in the wrong order would fail to compile
   * rather than silently swap dependencies. The constructor, create and proxyNewInstance all share
   * this order.
   */
  public QkReplyPresenter_Factory(Provider<Long> threadIdProvider,
      Provider<ConversationRepository2> conversationRepoProvider, Provider<DeleteMessages> deleteMessagesProvider,
      Provider<MessageInteractor> messageInteractorProvider, Provider<MessageRepository2> messageRepoProvider,
      Provider<Navigator> navigatorProvider, Provider<SendMessage> sendMessageProvider,
      Provider<AnalyticsLogger> analyticsProvider) {
    // Only stores the providers. None of them is called until get() or proxyNewInstance runs.
    this.threadIdProvider = threadIdProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.deleteMessagesProvider = deleteMessagesProvider;
    this.messageInteractorProvider = messageInteractorProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.navigatorProvider = navigatorProvider;
    this.sendMessageProvider = sendMessageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public QkReplyPresenter get() {
    // No instance is kept, so every get() builds a new presenter and calls all eight providers
    // again.
    return proxyNewInstance(threadIdProvider, conversationRepoProvider, deleteMessagesProvider, messageInteractorProvider, messageRepoProvider, navigatorProvider, sendMessageProvider, analyticsProvider);
  }

  public static QkReplyPresenter_Factory create(Provider<Long> threadIdProvider,
      Provider<ConversationRepository2> conversationRepoProvider, Provider<DeleteMessages> deleteMessagesProvider,
      Provider<MessageInteractor> messageInteractorProvider, Provider<MessageRepository2> messageRepoProvider,
      Provider<Navigator> navigatorProvider, Provider<SendMessage> sendMessageProvider,
      Provider<AnalyticsLogger> analyticsProvider) {
    return new QkReplyPresenter_Factory(threadIdProvider, conversationRepoProvider, deleteMessagesProvider, messageInteractorProvider, messageRepoProvider, navigatorProvider, sendMessageProvider, analyticsProvider);
  }

  public static QkReplyPresenter proxyNewInstance(Provider<Long> threadIdProvider,
      Provider<ConversationRepository2> conversationRepoProvider, Provider<DeleteMessages> deleteMessagesProvider,
      Provider<MessageInteractor> messageInteractorProvider, Provider<MessageRepository2> messageRepoProvider,
      Provider<Navigator> navigatorProvider, Provider<SendMessage> sendMessageProvider,
      Provider<AnalyticsLogger> analyticsProvider) {
    // Arguments are evaluated left to right: the thread id provider runs first and analytics last.
    // If one throws, the ones after it are not called and no presenter is built.
    return new QkReplyPresenter(threadIdProvider.get(), conversationRepoProvider.get(), deleteMessagesProvider.get(), messageInteractorProvider.get(), messageRepoProvider.get(), navigatorProvider.get(), sendMessageProvider.get(), analyticsProvider.get());
  }
}
