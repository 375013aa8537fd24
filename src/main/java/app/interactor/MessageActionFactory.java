/*
 * Builds a MessageAction from one MessageRepository provider, resolving it on each get() or
 * provideInstance() call, so creating the factory never asks for the repository.
 */
package app.interactor;

import app.repository.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageActionFactory implements Factory<MessageAction> {
  private final Provider<MessageRepository> messageRepoProvider;

  public MessageActionFactory(Provider<MessageRepository> messageRepoProvider) {
    this.messageRepoProvider = messageRepoProvider;
  }

  @Override
  public MessageAction get() {
    return new MessageAction(messageRepoProvider.get());
  }

  public static MessageActionFactory create(
      Provider<MessageRepository> messageRepoProvider) {
    return new MessageActionFactory(messageRepoProvider);
  }

  /**
   * Static form for callers that hold only the provider; it returns a new MessageAction each time.
   */
  public static MessageAction provideInstance(
      Provider<MessageRepository> messageRepoProvider) {
    return new MessageAction(messageRepoProvider.get());
  }
}
