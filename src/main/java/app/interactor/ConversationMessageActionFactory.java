/*
 * Builds ConversationMessageAction, which needs both repositories, a ReminderNotifier and an
 * UpdateBadge. Each get() asks all four providers in that order and passes the results straight
 * into the constructor. The factory keeps no built object, so whether the dependencies are shared
 * or fresh is decided by the providers, not here. create() and provideInstance() are static entry
 * points that need no existing factory.
 */
package app.interactor;

import app.repository.ConversationRepository;
import app.repository.MessageRepository;
import com.mellania.QKSMS.manager.ReminderNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationMessageActionFactory implements Factory<ConversationMessageAction> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<ReminderNotifier> reminderNotifierProvider;

  private final Provider<UpdateBadge> updateBadgeProvider;

  public ConversationMessageActionFactory(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<ReminderNotifier> reminderNotifierProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.reminderNotifierProvider = reminderNotifierProvider;
    this.updateBadgeProvider = updateBadgeProvider;
  }

  @Override
  public ConversationMessageAction get() {
    // Argument order has to match the ConversationMessageAction constructor, and it is also the
    // order in which the providers are queried. The two repository providers supply different
    // types, so swapping them would not compile.
    return new ConversationMessageAction(
        conversationRepoProvider.get(),
        messageRepoProvider.get(),
        reminderNotifierProvider.get(),
        updateBadgeProvider.get());
  }

  public static ConversationMessageActionFactory create(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<ReminderNotifier> reminderNotifierProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new ConversationMessageActionFactory(
        conversationRepoProvider, messageRepoProvider, reminderNotifierProvider, updateBadgeProvider);
  }

  /**
   * Static path for callers that have no factory instance; it stores nothing and resolves every
   * provider again on each call.
   */
  public static ConversationMessageAction provideInstance(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<ReminderNotifier> reminderNotifierProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new ConversationMessageAction(
        conversationRepoProvider.get(),
        messageRepoProvider.get(),
        reminderNotifierProvider.get(),
        updateBadgeProvider.get());
  }
}
