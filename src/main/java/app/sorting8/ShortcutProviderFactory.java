/*
 * Supplies a ShortcutRepository by handing a ShortcutRepositoryImpl to the AppComponent's
 * provideShortcut. get() calls proxyProvide, which pulls the impl from the stored provider and
 * forwards it to provideShortcut, where the module's answer is null-checked before it is returned.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.repository.ShortcutRepository;
import app.repository.ShortcutRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShortcutProviderFactory implements Factory<ShortcutRepository> {
  private final AppComponent module;

  private final Provider<ShortcutRepositoryImpl> provider;

  public ShortcutProviderFactory(AppComponent module,
      Provider<ShortcutRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ShortcutProviderFactory create(AppComponent module,
      Provider<ShortcutRepositoryImpl> provider) {
    // Equivalent to calling the constructor; nothing is resolved yet.
    return new ShortcutProviderFactory(module, provider);
  }

  public static ShortcutRepository proxyProvide(AppComponent instance,
      Provider<ShortcutRepositoryImpl> provider) {
    return provideShortcut(instance, provider.get());
  }

  /**
   * Returns the ShortcutRepository the module gives for repositoryImpl.
   */
  public static ShortcutRepository provideShortcut(AppComponent instance,
      ShortcutRepositoryImpl repositoryImpl) {
    // If the module yields null, a NullPointerException with the message shown is thrown instead
    // of a return.
    return Preconditions.checkNotNull(instance.provideShortcut(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShortcutRepository get() {
    return proxyProvide(module, provider);
  }
}
