/*
 * Provides a ConversationRepository2 by passing a ConversationRepository2Impl to the
 * AppComponent's provideRate. get() runs proxyProvide, which fetches the impl from the stored
 * provider, then provideRate, which calls the module and null-checks the result before returning
 * it.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.repository.ConversationRepository2;
import app.repository.ConversationRepository2Impl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RateProviderFactory implements Factory<ConversationRepository2> {
  private final AppComponent module;

  private final Provider<ConversationRepository2Impl> provider;

  public RateProviderFactory(AppComponent module,
      Provider<ConversationRepository2Impl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Only stores its arguments; neither the module nor the provider is called until get() runs.
   */
  public static RateProviderFactory create(AppComponent module,
      Provider<ConversationRepository2Impl> provider) {
    return new RateProviderFactory(module, provider);
  }

  public static ConversationRepository2 proxyProvide(AppComponent instance,
      Provider<ConversationRepository2Impl> provider) {
    return provideRate(instance, provider.get());
  }

  /**
   * Returns the ConversationRepository2 the module gives for repositoryImpl.
   */
  public static ConversationRepository2 provideRate(AppComponent instance,
      ConversationRepository2Impl repositoryImpl) {
    // When the module returns null, checkNotNull throws NullPointerException with the message
    // shown, so no null reaches callers of get().
    return Preconditions.checkNotNull(instance.provideRate(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConversationRepository2 get() {
    return proxyProvide(module, provider);
  }
}
