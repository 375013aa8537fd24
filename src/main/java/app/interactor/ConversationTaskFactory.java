/*
 * Supplies ConversationTask instances built from a ConversationRepository, an UpdateBadge and a
 * StartStopController. These are the same three dependency types, in the same order, that
 * ConversationActionFactory uses. The providers are only stored at construction, and get() and the
 * static provideInstance() each resolve all three and then call the constructor.
 */
package app.interactor;

import app.repository.ConversationRepository;
import com.mellania.QKSMS.manager.StartStopController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationTaskFactory implements Factory<ConversationTask> {
  private final Provider<ConversationRepository> conversationRepoProvider;

  private final Provider<UpdateBadge> updateBadgeProvider;

  /**
   * UpdateBadge's constructor also takes a StartStopController, so this task can reach a
   * controller both directly and through the badge updater.
   */
  private final Provider<StartStopController> startStopControllerProvider;

  public ConversationTaskFactory(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider,
      Provider<StartStopController> startStopControllerProvider) {
    this.conversationRepoProvider = conversationRepoProvider;
    this.updateBadgeProvider = updateBadgeProvider;
    this.startStopControllerProvider = startStopControllerProvider;
  }

  @Override
  public ConversationTask get() {
    return new ConversationTask(
        conversationRepoProvider.get(),
        updateBadgeProvider.get(),
        startStopControllerProvider.get());
  }

  public static ConversationTaskFactory create(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider,
      Provider<StartStopController> startStopControllerProvider) {
    return new ConversationTaskFactory(
        conversationRepoProvider, updateBadgeProvider, startStopControllerProvider);
  }

  /**
   * Unlike create(), which returns a reusable factory, this builds the task immediately and keeps
   * no reference to the providers.
   */
  public static ConversationTask provideInstance(
      Provider<ConversationRepository> conversationRepoProvider,
      Provider<UpdateBadge> updateBadgeProvider,
      Provider<StartStopController> startStopControllerProvider) {
    return new ConversationTask(
        conversationRepoProvider.get(),
        updateBadgeProvider.get(),
        startStopControllerProvider.get());
  }
}
