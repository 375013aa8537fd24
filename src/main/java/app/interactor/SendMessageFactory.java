/*
 * Supplies SendMessage interactors, each built from an Android Context, a ConversationRepository,
 * a MessageRepository and an UpdateBadge. The constructor or create() stores the four providers
 * untouched, and each is resolved once, in that order, when get() or provideInstance() builds a
 * new object. SendScheduledMessage takes a SendMessage, so this factory is the bottom link of the
 * scheduled-send chain that also feeds DeleteOldMessages and ThreadInteractor.
 */
package app.interactor;

import android.content.Context;
import app.repository.ConversationRepository;
import app.repository.MessageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendMessageFactory implements Factory<SendMessage> {
  /**
   * Which Context is supplied, application or otherwise, is decided by its binding, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<MessageRepository> messageRepoProvider;

  private final Provider<UpdateBadge> updateBadgeProvider;

  public SendMessageFactory(
      Provider<Context> contextProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    this.contextProvider = contextProvider;
    this.conversationRepoProvider = conversationRepoProvider;
    this.messageRepoProvider = messageRepoProvider;
    this.updateBadgeProvider = updateBadgeProvider;
  }

  @Override
  public SendMessage get() {
    return new SendMessage(
        contextProvider.get(),
        conversationRepoProvider.get(),
        messageRepoProvider.get(),
        updateBadgeProvider.get());
  }

  public static SendMessageFactory create(
      Provider<Context> contextProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    return new SendMessageFactory(contextProvider, conversationRepoProvider, messageRepoProvider, updateBadgeProvider);
  }

  public static SendMessage provideInstance(
      Provider<Context> contextProvider,
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MessageRepository> messageRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider) {
    // Same construction as get(), for static use with no factory instance.
    return new SendMessage(
        contextProvider.get(),
        conversationRepoProvider.get(),
        messageRepoProvider.get(),
        updateBadgeProvider.get());
  }
}
