/*
 * Creates MessageBadgeAction from a MessageRepository and an UpdateBadge, asking both providers on
 * each request in that order. UpdateBadge's constructor needs a StartStopController and a
 * BadgeScheduler, so building this action may also resolve those, depending on the binding.
 */
package app.interactor;

import app.repository.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageBadgeActionFactory implements Factory<MessageBadgeAction> {
  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<UpdateBadge> updateBadgeProvider;

  public MessageBadgeActionFactory(
      Provider<MessageRepository> messageRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    this.messageRepoProvider = messageRepoProvider;
    this.updateBadgeProvider = updateBadgeProvider;
  }

  @Override
  public MessageBadgeAction get() {
    // Each call constructs a separate MessageBadgeAction; the factory does not cache one.
    return new MessageBadgeAction(messageRepoProvider.get(), updateBadgeProvider.get());
  }

  public static MessageBadgeActionFactory create(
      Provider<MessageRepository> messageRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new MessageBadgeActionFactory(messageRepoProvider, updateBadgeProvider);
  }

  public static MessageBadgeAction provideInstance(
      Provider<MessageRepository> messageRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new MessageBadgeAction(messageRepoProvider.get(), updateBadgeProvider.get());
  }
}
