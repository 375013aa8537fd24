/*
 * Produces MarkRead interactors from a MessageRepository, a ReminderNotifier and an UpdateBadge.
 * The constructor and create() only keep the providers, while get() and provideInstance() resolve
 * them in that order and return a fresh MarkRead each time. ConversationReadAction takes a
 * MarkRead in its constructor, so this object sits beneath that action.
 */
package app.interactor;

import app.repository.MessageRepository;
import com.mellania.QKSMS.manager.ReminderNotifier;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MarkReadFactory implements Factory<MarkRead> {
  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<ReminderNotifier> reminderNotifierProvider;

  private final Provider<UpdateBadge> updateBadgeProvider;

  public MarkReadFactory(
      Provider<MessageRepository> messageRepoProvider,
      Provider<ReminderNotifier> reminderNotifierProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    this.messageRepoProvider = messageRepoProvider;
    this.reminderNotifierProvider = reminderNotifierProvider;
    this.updateBadgeProvider = updateBadgeProvider;
  }

  @Override
  public MarkRead get() {
    // If a provider throws here, the exception propagates out of get() and any dependency already
    // fetched is discarded.
    return new MarkRead(
        messageRepoProvider.get(), reminderNotifierProvider.get(), updateBadgeProvider.get());
  }

  public static MarkReadFactory create(
      Provider<MessageRepository> messageRepoProvider,
      Provider<ReminderNotifier> reminderNotifierProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new MarkReadFactory(
        messageRepoProvider, reminderNotifierProvider, updateBadgeProvider);
  }

  public static MarkRead provideInstance(
      Provider<MessageRepository> messageRepoProvider,
      Provider<ReminderNotifier> reminderNotifierProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new MarkRead(
        messageRepoProvider.get(), reminderNotifierProvider.get(), updateBadgeProvider.get());
  }
}
