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

  public static RateProviderFactory create(AppComponent module,
      Provider<ConversationRepository2Impl> provider) {
    return new RateProviderFactory(module, provider);
  }

  public static ConversationRepository2 proxyProvide(AppComponent instance,
      Provider<ConversationRepository2Impl> provider) {
    return provideRate(instance, provider.get());
  }

  /**
   * Returns repository2Impl itself, cast to ConversationRepository2. The module's return value is
   * not used. The cast throws ClassCastException if the implementation does not implement that
   * interface.
   */
  public static ConversationRepository2 provideRate(AppComponent instance,
      ConversationRepository2Impl repository2Impl) {
    // Precedes the null check, so a null implementation reaches the module first.
    instance.provideRate(repository2Impl);
    Preconditions.checkNotNull(repository2Impl, "Cannot return null from a non-@Nullable @Provides method");
    return (ConversationRepository2) repository2Impl;
  }

  @Override
  public ConversationRepository2 get() {
    return proxyProvide(module, provider);
  }
}
