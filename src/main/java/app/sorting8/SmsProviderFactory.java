/*
 * Provides a ConversationRepository that the AppComponent makes from a ConversationRepositoryImpl.
 * get() delegates to proxyProvide, which fetches the impl from the stored provider and passes it
 * to provideSms; that method makes the module call and rejects a null result.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.repository.ConversationRepository;
import app.repository.ConversationRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmsProviderFactory implements Factory<ConversationRepository> {
  private final AppComponent module;

  private final Provider<ConversationRepositoryImpl> provider;

  public SmsProviderFactory(AppComponent module,
      Provider<ConversationRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SmsProviderFactory create(AppComponent module,
      Provider<ConversationRepositoryImpl> provider) {
    return new SmsProviderFactory(module, provider);
  }

  public static ConversationRepository proxyProvide(AppComponent instance,
      Provider<ConversationRepositoryImpl> provider) {
    // The impl is requested again on every call, so the provider's scoping decides whether the
    // repositories share one impl.
    return provideSms(instance, provider.get());
  }

  /**
   * Returns the ConversationRepository the module gives for repositoryImpl.
   */
  public static ConversationRepository provideSms(AppComponent instance,
      ConversationRepositoryImpl repositoryImpl) {
    // checkNotNull passes a non-null module result through and throws NullPointerException with
    // the message shown on null.
    return Preconditions.checkNotNull(instance.provideSms(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConversationRepository get() {
    return proxyProvide(module, provider);
  }
}
