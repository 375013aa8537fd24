/*
 * Declares an injector for ThemePickerActivity and a builder that takes a ThemePickerModule before
 * build returns the component.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2;

import com.mellania.QKSMS.feature.themepicker.ThemePickerActivity;

public interface ThemePickerComponent {
    void inject(ThemePickerActivity activity);

    public interface ThemePickerComponentBuilder {
        ThemePickerComponentBuilder setModule(ThemePickerModule module);

        ThemePickerComponent build();
    }
}
