/*
 * Dagger factory that builds a ComposePresenter from twenty-five providers. The constructor and
 * the static create only store the providers, so nothing is resolved until get() runs. get()
 * passes the stored providers to the static provide, which calls each provider's get() once and
 * hands the results positionally to the ComposePresenter constructor, so every call constructs a
 * new presenter. The same parameter list appears in the constructor, create and provide, and three
 * entries share the type Provider<String>, so their position, not their type, decides which value
 * the presenter receives.
 */
package com.mellania.QKSMS.feature.compose;

import android.content.Context;

import app.core.data.dispatch.Dispatcher;
import com.mellania.QKSMS.manager.AnalyticsLogger;
import app.images.PhoneNumberFormatter;
import app.images.Preferences;
import app.core.data.interactor.Billing;
import app.interactor.CancelDelayedMessage;
import app.interactor.DeleteMessages;
import app.core.data.interactor.PreferencesUpdate;
import app.interactor.RetrySending;
import app.interactor.SendMessage;
import app.core.data.interactor.SettingsUpdate;
import app.model.Conversation;
import app.repository.ContactRepository;
import app.repository.ConversationRepository;
import app.repository.MessageRepository;

import com.mellania.QKSMS.common.Navigator;
import com.mellania.QKSMS.common.util.Notifications;
import com.mellania.QKSMS.common.util.Utilities;
import com.mellania.QKSMS.manager.LongHolder;
import com.mellania.QKSMS.manager.Manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposePresenterFactory implements Factory<ComposePresenter> {
  /**
   * First of the three Provider<String> fields; its value fills the presenter's first constructor
   * argument, ahead of the thread id.
   */
  private final Provider<String> titleProvider;

  /**
   * The only Long-typed input; its boxed value goes in as the second argument.
   */
  private final Provider<Long> threadIdProvider;

  /**
   * Second Provider<String>; exchanging it with title or recipients anywhere in the chain still
   * compiles but feeds the presenter the wrong text.
   */
  private final Provider<String> subjectProvider;

  /**
   * Third Provider<String>, placed fourth in the argument list, right after subject.
   */
  private final Provider<String> recipientsProvider;

  /**
   * Supplies a Conversation model object as the fifth argument; it is resolved at the same moment
   * as every other provider.
   */
  private final Provider<Conversation> conversationProvider;

  /**
   * Android Context passed straight through without inspection.
   */
  private final Provider<Context> contextProvider;

  /**
   * Manager value goes in seventh, right after the Context.
   */
  private final Provider<Manager> managerProvider;

  /**
   * Interactor providers like this one are read once per presenter built, so each presenter keeps
   * whatever instance the provider yields at that moment.
   */
  private final Provider<RetrySending> retrySendingProvider;

  private final Provider<Notifications> notificationsProvider;

  private final Provider<CancelDelayedMessage> cancelDelayedMessageProvider;

  /**
   * Analytics logger provider, resolved once per get() like the rest.
   */
  private final Provider<AnalyticsLogger> analyticsProvider;

  /**
   * MessageRepository and ConversationRepository providers sit side by side at argument positions
   * twelve and thirteen.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  /**
   * Billing provider; its value sits between the conversation repository and the delete interactor
   * in the argument list.
   */
  private final Provider<Billing> billingProvider;

  private final Provider<DeleteMessages> deleteMessagesProvider;

  private final Provider<Utilities> utilitiesProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * LongHolder value fills the nineteenth argument, just before the phone number formatter.
   */
  private final Provider<LongHolder> longHolderProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * SettingsUpdate and PreferencesUpdate are distinct types, so the compiler rejects a swap
   * between these two fields, unlike the String ones.
   */
  private final Provider<SettingsUpdate> settingsUpdateProvider;

  private final Provider<PreferencesUpdate> preferencesUpdateProvider;

  /**
   * Dispatcher value is the twenty-fourth argument, directly before the send interactor.
   */
  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Last field and last argument; adding a dependency means extending the constructor, create,
   * provide and get together.
   */
  private final Provider<SendMessage> sendMessageProvider;

  /**
   * Stores references only; no provider is queried here, so the factory can be built before any
   * dependency is ready.
   */
  public ComposePresenterFactory(Provider<String> titleProvider,
      Provider<Long> threadIdProvider, Provider<String> subjectProvider,
      Provider<String> recipientsProvider, Provider<Conversation> conversationProvider,
      Provider<Context> contextProvider, Provider<Manager> managerProvider,
      Provider<RetrySending> retrySendingProvider, Provider<Notifications> notificationsProvider,
      Provider<CancelDelayedMessage> cancelDelayedMessageProvider,
      Provider<AnalyticsLogger> analyticsProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<Billing> billingProvider, Provider<DeleteMessages> deleteMessagesProvider,
      Provider<Utilities> utilitiesProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<LongHolder> longHolderProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SettingsUpdate> settingsUpdateProvider,
      Provider<PreferencesUpdate> preferencesUpdateProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<SendMessage> sendMessageProvider) {
    // Each field is final and assigned once, so a factory's providers cannot change after
    // construction.
    this.titleProvider = titleProvider;
    this.threadIdProvider = threadIdProvider;
    this.subjectProvider = subjectProvider;
    this.recipientsProvider = recipientsProvider;
    this.conversationProvider = conversationProvider;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.retrySendingProvider = retrySendingProvider;
    this.notificationsProvider = notificationsProvider;
    this.cancelDelayedMessageProvider = cancelDelayedMessageProvider;
    this.analyticsProvider = analyticsProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.billingProvider = billingProvider;
    this.deleteMessagesProvider = deleteMessagesProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.longHolderProvider = longHolderProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsUpdateProvider = settingsUpdateProvider;
    this.preferencesUpdateProvider = preferencesUpdateProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sendMessageProvider = sendMessageProvider;
  }

  /**
   * Equivalent to the constructor, adding no checks, caching or extra work.
   */
  public static ComposePresenterFactory create(Provider<String> titleProvider,
      Provider<Long> threadIdProvider, Provider<String> subjectProvider,
      Provider<String> recipientsProvider, Provider<Conversation> conversationProvider,
      Provider<Context> contextProvider, Provider<Manager> managerProvider,
      Provider<RetrySending> retrySendingProvider, Provider<Notifications> notificationsProvider,
      Provider<CancelDelayedMessage> cancelDelayedMessageProvider,
      Provider<AnalyticsLogger> analyticsProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<Billing> billingProvider, Provider<DeleteMessages> deleteMessagesProvider,
      Provider<Utilities> utilitiesProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<LongHolder> longHolderProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SettingsUpdate> settingsUpdateProvider,
      Provider<PreferencesUpdate> preferencesUpdateProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<SendMessage> sendMessageProvider) {
    // Arguments pass positionally, so the order here must match the constructor's parameter order
    // exactly.
    return new ComposePresenterFactory(titleProvider, threadIdProvider, subjectProvider, recipientsProvider, conversationProvider, contextProvider, managerProvider, retrySendingProvider, notificationsProvider, cancelDelayedMessageProvider, analyticsProvider, messageRepositoryProvider, conversationRepositoryProvider, billingProvider, deleteMessagesProvider, utilitiesProvider, contactRepositoryProvider, navigatorProvider, longHolderProvider, phoneNumberFormatterProvider, preferencesProvider, settingsUpdateProvider, preferencesUpdateProvider, dispatcherProvider, sendMessageProvider);
  }

  /**
   * No caching: two calls yield two presenters. If any provider throws, construction stops and no
   * presenter is built.
   */
  public static ComposePresenter provide(Provider<String> titleProvider,
      Provider<Long> threadIdProvider, Provider<String> subjectProvider,
      Provider<String> recipientsProvider, Provider<Conversation> conversationProvider,
      Provider<Context> contextProvider, Provider<Manager> managerProvider,
      Provider<RetrySending> retrySendingProvider, Provider<Notifications> notificationsProvider,
      Provider<CancelDelayedMessage> cancelDelayedMessageProvider,
      Provider<AnalyticsLogger> analyticsProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<Billing> billingProvider, Provider<DeleteMessages> deleteMessagesProvider,
      Provider<Utilities> utilitiesProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<LongHolder> longHolderProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SettingsUpdate> settingsUpdateProvider,
      Provider<PreferencesUpdate> preferencesUpdateProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<SendMessage> sendMessageProvider) {
    // Java evaluates arguments left to right, so providers are queried from title through
    // sendMessage in declaration order; any provider with side effects sees that order.
    return new ComposePresenter(titleProvider.get(), threadIdProvider.get(), subjectProvider.get(), recipientsProvider.get(), conversationProvider.get(), contextProvider.get(), managerProvider.get(), retrySendingProvider.get(), notificationsProvider.get(), cancelDelayedMessageProvider.get(), analyticsProvider.get(), messageRepositoryProvider.get(), conversationRepositoryProvider.get(), billingProvider.get(), deleteMessagesProvider.get(), utilitiesProvider.get(), contactRepositoryProvider.get(), navigatorProvider.get(), longHolderProvider.get(), phoneNumberFormatterProvider.get(), preferencesProvider.get(), settingsUpdateProvider.get(), preferencesUpdateProvider.get(), dispatcherProvider.get(), sendMessageProvider.get());
  }

  @Override
  public ComposePresenter get() {
    // Delegates to the static provide with this factory's stored providers, so instance and static
    // use share one construction path.
    return provide(this.titleProvider, this.threadIdProvider, this.subjectProvider, this.recipientsProvider, this.conversationProvider, this.contextProvider, this.managerProvider, this.retrySendingProvider, this.notificationsProvider, this.cancelDelayedMessageProvider, this.analyticsProvider, this.messageRepositoryProvider, this.conversationRepositoryProvider, this.billingProvider, this.deleteMessagesProvider, this.utilitiesProvider, this.contactRepositoryProvider, this.navigatorProvider, this.longHolderProvider, this.phoneNumberFormatterProvider, this.preferencesProvider, this.settingsUpdateProvider, this.preferencesUpdateProvider, this.dispatcherProvider, this.sendMessageProvider);
  }
}
