/*
 * Builds DeleteOldMessages from a PendingIntentStore, a ThreadRepository and a
 * SendScheduledMessage interactor. Each get() or provideInstance() call queries the three
 * providers in that order and constructs a new object, and the factory holds nothing but the
 * providers. SendScheduledMessage's constructor in turn takes a SendMessage, so resolving the
 * third provider may pull in that whole chain, depending on how it is bound.
 */
package app.interactor;

import app.repository.ThreadRepository;
import com.mellania.QKSMS.manager.PendingIntentStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteOldMessagesFactory implements Factory<DeleteOldMessages> {
  private final Provider<PendingIntentStore> pendingIntentStoreProvider;

  private final Provider<ThreadRepository> threadRepoProvider;

  /**
   * Resolved last in get(), after the pending-intent store and the thread repository have been
   * obtained.
   */
  private final Provider<SendScheduledMessage> sendScheduledMessageProvider;

  public DeleteOldMessagesFactory(
      Provider<PendingIntentStore> pendingIntentStoreProvider,
      Provider<ThreadRepository> threadRepoProvider,
      Provider<SendScheduledMessage> sendScheduledMessageProvider) {
    this.pendingIntentStoreProvider = pendingIntentStoreProvider;
    this.threadRepoProvider = threadRepoProvider;
    this.sendScheduledMessageProvider = sendScheduledMessageProvider;
  }

  @Override
  public DeleteOldMessages get() {
    return new DeleteOldMessages(
        pendingIntentStoreProvider.get(),
        threadRepoProvider.get(),
        sendScheduledMessageProvider.get());
  }

  public static DeleteOldMessagesFactory create(
      Provider<PendingIntentStore> pendingIntentStoreProvider,
      Provider<ThreadRepository> threadRepoProvider,
      Provider<SendScheduledMessage> sendScheduledMessageProvider) {
    return new DeleteOldMessagesFactory(
        pendingIntentStoreProvider, threadRepoProvider, sendScheduledMessageProvider);
  }

  public static DeleteOldMessages provideInstance(
      Provider<PendingIntentStore> pendingIntentStoreProvider,
      Provider<ThreadRepository> threadRepoProvider,
      Provider<SendScheduledMessage> sendScheduledMessageProvider) {
    return new DeleteOldMessages(
        pendingIntentStoreProvider.get(),
        threadRepoProvider.get(),
        sendScheduledMessageProvider.get());
  }
}
