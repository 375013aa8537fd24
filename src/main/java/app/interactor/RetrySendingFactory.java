/*
 * Builds RetrySending instances from a MessageRepository provider, fetching the repository only
 * when an instance is requested through get() or provideInstance().
 */
package app.interactor;

import app.repository.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RetrySendingFactory implements Factory<RetrySending> {
  private final Provider<MessageRepository> messageRepoProvider;

  public RetrySendingFactory(Provider<MessageRepository> messageRepoProvider) {
    this.messageRepoProvider = messageRepoProvider;
  }

  @Override
  public RetrySending get() {
    return new RetrySending(messageRepoProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called on the returned factory.
   */
  public static RetrySendingFactory create(
      Provider<MessageRepository> messageRepoProvider) {
    return new RetrySendingFactory(messageRepoProvider);
  }

  public static RetrySending provideInstance(
      Provider<MessageRepository> messageRepoProvider) {
    return new RetrySending(messageRepoProvider.get());
  }
}
