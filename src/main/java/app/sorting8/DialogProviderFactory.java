package app.sorting8;

import app.cursor.CursorConverter;
import app.messaging.core.injection.AppComponent;
import app.cursor.CursorConverterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogProviderFactory implements Factory<CursorConverter> {
  private final AppComponent module;

  private final Provider<CursorConverterImpl> provider;

  public DialogProviderFactory(AppComponent module, Provider<CursorConverterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DialogProviderFactory create(AppComponent module,
      Provider<CursorConverterImpl> provider) {
    return new DialogProviderFactory(module, provider);
  }

  public static CursorConverter proxyProvide(AppComponent instance,
      Provider<CursorConverterImpl> provider) {
    return provideDialog(instance, provider.get());
  }

  /**
   * The converter argument is returned as a CursorConverter. The module's result is discarded. The
   * cast throws ClassCastException if the converter does not implement the interface.
   */
  public static CursorConverter provideDialog(AppComponent instance, CursorConverterImpl converter) {
    // Runs before the null check, so the module may be handed null.
    instance.provideDialog(converter);
    Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable @Provides method");
    return (CursorConverter) converter;
  }

  @Override
  public CursorConverter get() {
    return proxyProvide(module, provider);
  }
}
