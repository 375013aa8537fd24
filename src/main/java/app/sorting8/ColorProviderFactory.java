/*
 * Static helper only. It passes a ColorImpl to the AppComponent's provideColor and returns the
 * result, throwing NullPointerException if that result is null.
 */
package app.sorting8;

import app.messaging.core.injection.AppComponent;
import app.color.Color;
import app.color.ColorImpl;
import dagger.internal.Preconditions;

public final class ColorProviderFactory {
  /**
   * Returns the Color the module gives for colorImpl.
   */
  public static Color provideColor(AppComponent instance, ColorImpl colorImpl) {
    return Preconditions.checkNotNull(instance.provideColor(colorImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
