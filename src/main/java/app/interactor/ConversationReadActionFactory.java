/*
 * Produces ConversationReadAction from a ConversationRepository and a MarkRead interactor, both
 * resolved when get() runs. MarkRead's own constructor takes a message repository, a reminder
 * notifier and an UpdateBadge, so this action sits one level above those.
 */
package app.interactor;

import app.repository.ConversationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationReadActionFactory implements Factory<ConversationReadAction> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<MarkRead> markReadProvider;

  public ConversationReadActionFactory(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MarkRead> markReadProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.markReadProvider = markReadProvider;
  }

  @Override
  public ConversationReadAction get() {
    // The repository is fetched before MarkRead, and if either provider throws, no
    // ConversationReadAction is created.
    return new ConversationReadAction(conversationRepoProvider.get(), markReadProvider.get());
  }

  public static ConversationReadActionFactory create(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MarkRead> markReadProvider) {
    return new ConversationReadActionFactory(conversationRepoProvider, markReadProvider);
  }

  public static ConversationReadAction provideInstance(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<MarkRead> markReadProvider) {
    return new ConversationReadAction(conversationRepoProvider.get(), markReadProvider.get());
  }
}
