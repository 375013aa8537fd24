/*
 * Supplies ConversationAction instances to Dagger, each built from a ConversationRepository, an
 * UpdateBadge and a StartStopController. The constructor and create() only store the three
 * providers and query none of them, so building the factory resolves no dependency.
 * provideInstance() does the same construction from providers passed in directly, without keeping
 * them.
 */
package app.interactor;

import app.repository.ConversationRepository;
import com.mellania.QKSMS.manager.StartStopController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationActionFactory implements Factory<ConversationAction> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<UpdateBadge> updateBadgeProvider;

  private final Provider<StartStopController> startStopControllerProvider;

  public ConversationActionFactory(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider,
      Provider<StartStopController> startStopControllerProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.updateBadgeProvider = updateBadgeProvider;
    this.startStopControllerProvider = startStopControllerProvider;
  }

  @Override
  public ConversationAction get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order:
    // repository, then badge updater, then controller. If one of them throws, the later ones are
    // never asked.
    return new ConversationAction(
        conversationRepoProvider.get(),
        updateBadgeProvider.get(),
        startStopControllerProvider.get());
  }

  public static ConversationActionFactory create(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider,
      Provider<StartStopController> startStopControllerProvider) {
    return new ConversationActionFactory(
        conversationRepoProvider, updateBadgeProvider, startStopControllerProvider);
  }

  public static ConversationAction provideInstance(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider,
      Provider<StartStopController> startStopControllerProvider) {
    return new ConversationAction(
        conversationRepoProvider.get(),
        updateBadgeProvider.get(),
        startStopControllerProvider.get());
  }
}
