/*
 * Supplies a MessageRepository2: get() asks the provider for a MessageRepository2Impl, passes it
 * to the module's provideMessageRepository2, and returns what the module gives back once it passes
 * the non-null check. Static helpers allow the same path without a factory, and create() builds a
 * factory around the module and provider.
 */
package app.messaging.core.injection;

import app.repository.MessageRepository2;
import app.messaging.core.repository.MessageRepository2Impl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMessageRepository2Factory implements Factory<MessageRepository2> {
  private final AppComponent module;
  /**
   * Called afresh on each get(); the factory caches nothing, so repository sharing is decided by
   * the provider.
   */
  private final Provider<MessageRepository2Impl> provider;

  public ProvideMessageRepository2Factory(AppComponent module, Provider<MessageRepository2Impl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MessageRepository2 get() {
    return createFromProvider(module, provider);
  }

  /**
   * The instance reaches the module before the null check. The module's result is returned, and
   * null throws NullPointerException.
   */
  public static MessageRepository2 provideNonNull(AppComponent module,MessageRepository2Impl instance) {
    return Preconditions.checkNotNull(module.provideMessageRepository2(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessageRepository2 createFromProvider(AppComponent module,
      Provider<MessageRepository2Impl> provider) {
    // Fetching from the provider comes first, so a failure there stops the chain before the module
    // call and the null check.
    return provideNonNull(module, provider.get());
  }

  public static ProvideMessageRepository2Factory create(AppComponent module,
      Provider<MessageRepository2Impl> provider) {
    return new ProvideMessageRepository2Factory(module, provider);
  }
}
