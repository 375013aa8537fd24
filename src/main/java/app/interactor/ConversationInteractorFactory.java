/*
 * Creates ConversationInteractor instances for Dagger from a single ConversationRepository
 * provider, which is resolved on every get() or provideInstance() call rather than when the
 * factory is built.
 */
package app.interactor;

import app.repository.ConversationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationInteractorFactory implements Factory<ConversationInteractor> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  public ConversationInteractorFactory(Provider<ConversationRepository> conversationRepoProvider) {
    // There is no null check here, so a null provider only shows up as a NullPointerException when
    // get() first runs.
    this.conversationRepoProvider = conversationRepoProvider;
  }

  @Override
  public ConversationInteractor get() {
    return new ConversationInteractor(conversationRepoProvider.get());
  }

  public static ConversationInteractorFactory create(
      Provider<ConversationRepository> conversationRepoProvider) {
    return new ConversationInteractorFactory(conversationRepoProvider);
  }

  public static ConversationInteractor provideInstance(
      Provider<ConversationRepository> conversationRepoProvider) {
    return new ConversationInteractor(conversationRepoProvider.get());
  }
}
