/*
 * Creates ConversationReminderAction objects from a ConversationRepository, a ReminderNotifier and
 * an UpdateBadge. The constructor or create() captures the providers, and each get() queries every
 * one of them once, in parameter order. provideInstance() repeats that construction for callers
 * that hold the providers but no factory.
 */
package app.interactor;

import app.repository.ConversationRepository;
import com.mellania.QKSMS.manager.ReminderNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationReminderActionFactory implements Factory<ConversationReminderAction> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  /**
   * This is the same ReminderNotifier type that MarkRead and ConversationMessageAction receive.
   * Whether they all share one notifier depends on how the provider is bound.
   */
  private final Provider<ReminderNotifier> reminderNotifierProvider;

  private final Provider<UpdateBadge> updateBadgeProvider;

  public ConversationReminderActionFactory(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<ReminderNotifier> reminderNotifierProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.reminderNotifierProvider = reminderNotifierProvider;
    this.updateBadgeProvider = updateBadgeProvider;
  }

  @Override
  public ConversationReminderAction get() {
    return new ConversationReminderAction(
        conversationRepoProvider.get(), reminderNotifierProvider.get(), updateBadgeProvider.get());
  }

  public static ConversationReminderActionFactory create(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<ReminderNotifier> reminderNotifierProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new ConversationReminderActionFactory(
        conversationRepoProvider, reminderNotifierProvider, updateBadgeProvider);
  }

  /**
   * Returns a new ConversationReminderAction on every call; nothing is cached between calls.
   */
  public static ConversationReminderAction provideInstance(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<ReminderNotifier> reminderNotifierProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new ConversationReminderAction(
        conversationRepoProvider.get(), reminderNotifierProvider.get(), updateBadgeProvider.get());
  }
}
