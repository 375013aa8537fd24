/*
 * Supplies MessageInteractor objects backed by a MessageRepository. get() and the static
 * provideInstance() share the same one-line construction, and create() returns a factory that
 * defers it.
 */
package app.interactor;

import app.repository.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageInteractorFactory implements Factory<MessageInteractor> {
  private final Provider<MessageRepository> messageRepoProvider;

  public MessageInteractorFactory(Provider<MessageRepository> messageRepoProvider) {
    // Stored as given, so a null provider fails only when get() is called.
    this.messageRepoProvider = messageRepoProvider;
  }

  @Override
  public MessageInteractor get() {
    return new MessageInteractor(messageRepoProvider.get());
  }

  public static MessageInteractorFactory create(
      Provider<MessageRepository> messageRepoProvider) {
    return new MessageInteractorFactory(messageRepoProvider);
  }

  public static MessageInteractor provideInstance(
      Provider<MessageRepository> messageRepoProvider) {
    return new MessageInteractor(messageRepoProvider.get());
  }
}
