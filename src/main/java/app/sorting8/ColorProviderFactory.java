package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.color.Color;
import app.color.ColorImpl;
import dagger.internal.Preconditions;

public final class ColorProviderFactory {
  /**
   * Returns colorImpl itself cast to Color. The module call's return value is unused.
   */
  public static Color provideColor(AppComponent instance, ColorImpl colorImpl) {
    instance.provideColor(colorImpl);
    Preconditions.checkNotNull(colorImpl, "Cannot return null from a non-@Nullable @Provides method");
    return (Color) colorImpl;
  }
}
