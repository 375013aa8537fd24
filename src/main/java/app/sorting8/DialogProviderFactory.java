/*
 * Provides a CursorConverter by passing a CursorConverterImpl to the AppComponent's provideDialog.
 * get() runs proxyProvide, which obtains the impl from the stored provider on each call, then
 * provideDialog, which makes the module call and rejects a null result.
 */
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
    // The impl is requested here rather than in the constructor, so it is not created until a
    // CursorConverter is actually asked for.
    return provideDialog(instance, provider.get());
  }

  /**
   * The CursorConverter the module gives for the converter argument is returned.
   */
  public static CursorConverter provideDialog(AppComponent instance, CursorConverterImpl converter) {
    return Preconditions.checkNotNull(instance.provideDialog(converter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CursorConverter get() {
    return proxyProvide(module, provider);
  }
}
