/*
 * Creates SendScheduledMessage from a Context, a ThreadRepository and a SendMessage, resolving the
 * three providers in that order whenever get() or provideInstance() runs. It links SendMessage to
 * DeleteOldMessages, whose constructor in turn receives a SendScheduledMessage.
 */
package app.interactor;

import android.content.Context;
import app.repository.ThreadRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendScheduledMessageFactory implements Factory<SendScheduledMessage> {
  private final Provider<Context> contextProvider;

  private final Provider<ThreadRepository> threadRepoProvider;

  /**
   * If the provider builds a SendMessage rather than sharing one, resolving it may also build that
   * SendMessage's Context, two repositories and UpdateBadge.
   */
  private final Provider<SendMessage> sendMessageProvider;

  public SendScheduledMessageFactory(
      Provider<Context> contextProvider,
      Provider<ThreadRepository> threadRepoProvider,
      Provider<SendMessage> sendMessageProvider) {
    this.contextProvider = contextProvider;
    this.threadRepoProvider = threadRepoProvider;
    this.sendMessageProvider = sendMessageProvider;
  }

  @Override
  public SendScheduledMessage get() {
    return new SendScheduledMessage(
        contextProvider.get(), threadRepoProvider.get(), sendMessageProvider.get());
  }

  public static SendScheduledMessageFactory create(
      Provider<Context> contextProvider,
      Provider<ThreadRepository> threadRepoProvider,
      Provider<SendMessage> sendMessageProvider) {
    // Returns a reusable factory, and each later get() on it yields a new SendScheduledMessage.
    return new SendScheduledMessageFactory(contextProvider, threadRepoProvider, sendMessageProvider);
  }

  public static SendScheduledMessage provideInstance(
      Provider<Context> contextProvider,
      Provider<ThreadRepository> threadRepoProvider,
      Provider<SendMessage> sendMessageProvider) {
    return new SendScheduledMessage(
        contextProvider.get(), threadRepoProvider.get(), sendMessageProvider.get());
  }
}
