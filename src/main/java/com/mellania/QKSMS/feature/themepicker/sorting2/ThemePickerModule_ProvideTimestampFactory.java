/*
 * Supplies the module's timestamp as a boxed Long. get goes through provideInstance to
 * proxyProvideTimestamp, which calls provideTimestamp on the stored module each time.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2;

import dagger.internal.Factory;

public final class ThemePickerModule_ProvideTimestampFactory implements Factory<Long> {
  private final ThemePickerModule module;

  public ThemePickerModule_ProvideTimestampFactory(ThemePickerModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideInstance(module);
  }

  public static ThemePickerModule_ProvideTimestampFactory create(ThemePickerModule module) {
    return new ThemePickerModule_ProvideTimestampFactory(module);
  }

  /**
   * Autoboxes the primitive long from proxyProvideTimestamp, so the result is never null.
   */
  public static Long provideInstance(ThemePickerModule instance) {
    return proxyProvideTimestamp(instance);
  }

  public static long proxyProvideTimestamp(ThemePickerModule instance) {
    return instance.provideTimestamp();
  }
}
