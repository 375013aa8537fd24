/*
 * Builds CancelDelayedMessage objects for Dagger by pulling a MessageRepository from a provider on
 * each request. The instance get() and the static provideInstance() construct it the same way,
 * while create() only wraps the provider for later use.
 */
package app.interactor;

import app.repository.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CancelDelayedMessageFactory implements Factory<CancelDelayedMessage> {
  /**
   * Stored unresolved; the repository is requested only when an instance is built.
   */
  private final Provider<MessageRepository> messageRepoProvider;

  public CancelDelayedMessageFactory(Provider<MessageRepository> messageRepoProvider) {
    this.messageRepoProvider = messageRepoProvider;
  }

  @Override
  public CancelDelayedMessage get() {
    return new CancelDelayedMessage(messageRepoProvider.get());
  }

  public static CancelDelayedMessageFactory create(
      Provider<MessageRepository> messageRepoProvider) {
    return new CancelDelayedMessageFactory(messageRepoProvider);
  }

  public static CancelDelayedMessage provideInstance(
      Provider<MessageRepository> messageRepoProvider) {
    return new CancelDelayedMessage(messageRepoProvider.get());
  }
}
