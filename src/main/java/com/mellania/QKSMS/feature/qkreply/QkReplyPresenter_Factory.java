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

/**
 * Builds a new QkReplyPresenter on each get(), resolving all eight providers every time. None are
 * cached.
 */
public final class QkReplyPresenter_Factory implements Factory<QkReplyPresenter> {
  private final Provider<Long> idProvider;

  private final Provider<ConversationRepository2> repositoryProvider;

  /**
   * The field names don't describe their types: dataProvider holds DeleteMessages, prefsProvider
   * holds MessageRepository2 and threadProvider holds SendMessage. Check call sites before
   * renaming.
   */
  private final Provider<DeleteMessages> dataProvider;

  private final Provider<MessageInteractor> messageProvider;

  private final Provider<MessageRepository2> prefsProvider;

  private final Provider<Navigator> schedulerProvider;

  private final Provider<SendMessage> threadProvider;

  private final Provider<AnalyticsLogger> analyticsProvider;

  /**
   * Every Provider parameter has a distinct type argument, and generics are invariant, so a
   * swapped argument fails to compile rather than miswiring.
   */
  public QkReplyPresenter_Factory(Provider<Long> idProvider,
      Provider<ConversationRepository2> repositoryProvider, Provider<DeleteMessages> dataProvider,
      Provider<MessageInteractor> messageProvider, Provider<MessageRepository2> prefsProvider,
      Provider<Navigator> schedulerProvider, Provider<SendMessage> threadProvider,
      Provider<AnalyticsLogger> analyticsProvider) {
    this.idProvider = idProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.messageProvider = messageProvider;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
    this.threadProvider = threadProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public QkReplyPresenter get() {
    return proxyNewInstance(idProvider, repositoryProvider, dataProvider, messageProvider, prefsProvider, schedulerProvider, threadProvider, analyticsProvider);
  }

  public static QkReplyPresenter_Factory create(Provider<Long> idProvider,
      Provider<ConversationRepository2> repositoryProvider, Provider<DeleteMessages> dataProvider,
      Provider<MessageInteractor> messageProvider, Provider<MessageRepository2> prefsProvider,
      Provider<Navigator> schedulerProvider, Provider<SendMessage> threadProvider,
      Provider<AnalyticsLogger> analyticsProvider) {
    return new QkReplyPresenter_Factory(idProvider, repositoryProvider, dataProvider, messageProvider, prefsProvider, schedulerProvider, threadProvider, analyticsProvider);
  }

  public static QkReplyPresenter proxyNewInstance(Provider<Long> idProvider,
      Provider<ConversationRepository2> repositoryProvider, Provider<DeleteMessages> dataProvider,
      Provider<MessageInteractor> messageProvider, Provider<MessageRepository2> prefsProvider,
      Provider<Navigator> schedulerProvider, Provider<SendMessage> threadProvider,
      Provider<AnalyticsLogger> analyticsProvider) {
    // Argument order must match the QkReplyPresenter constructor. The id comes first and is read
    // from its provider on each construction.
    return new QkReplyPresenter(idProvider.get(), repositoryProvider.get(), dataProvider.get(), messageProvider.get(), prefsProvider.get(), schedulerProvider.get(), threadProvider.get(), analyticsProvider.get());
  }
}
