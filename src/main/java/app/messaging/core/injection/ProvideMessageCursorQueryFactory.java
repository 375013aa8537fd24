/*
 * Supplies a MessageCursorQuery: get() takes a MessageCursorQueryImpl from the provider, hands it
 * to the module's provideMessageCursorQuery, and returns the result after a non-null check. The
 * static methods repeat that path without a factory instance, and create() makes a factory holding
 * the module and provider for later get() calls.
 */
package app.messaging.core.injection;

import app.cursor.MessageCursorQuery;
import app.messaging.core.cursor.MessageCursorQueryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMessageCursorQueryFactory implements Factory<MessageCursorQuery> {
  private final AppComponent module;
  /**
   * Consulted on every get(); this factory stores no result, so whether the same implementation is
   * reused depends on the provider.
   */
  private final Provider<MessageCursorQueryImpl> provider;

  public ProvideMessageCursorQueryFactory(AppComponent module, Provider<MessageCursorQueryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MessageCursorQuery get() {
    return createFromProvider(module, provider);
  }

  /**
   * The instance is handed to the module and the module's result is returned. A null result throws
   * NullPointerException.
   */
  public static MessageCursorQuery provideNonNull(AppComponent module,MessageCursorQueryImpl instance) {
    return Preconditions.checkNotNull(module.provideMessageCursorQuery(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessageCursorQuery createFromProvider(AppComponent module,
      Provider<MessageCursorQueryImpl> provider) {
    // The provider's value is obtained first, then passed on; a provider exception means the
    // module is never called.
    return provideNonNull(module, provider.get());
  }

  public static ProvideMessageCursorQueryFactory create(AppComponent module,
      Provider<MessageCursorQueryImpl> provider) {
    return new ProvideMessageCursorQueryFactory(module, provider);
  }
}
