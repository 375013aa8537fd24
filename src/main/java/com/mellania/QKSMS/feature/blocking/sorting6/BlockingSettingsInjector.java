package com.mellania.QKSMS.feature.blocking.sorting6;

import com.mellania.QKSMS.common.util.Colors;

import app.images.PhoneNumberFormatter;

/**
 * Setters are chosen by argument type, so each injected type may appear only once here.
 */
public final class BlockingSettingsInjector implements dagger.MembersInjector<BlockingSettingsActivity> {
    public static void inject(BlockingSettingsActivity instance, BlockingSettingsPresenter presenter) {
        // The presenter is stored as given; no null check is made.
        instance.presenter = presenter;
    }

    public static void inject(BlockingSettingsActivity instance, Colors colors) {
        instance.colors = colors;
    }

    public static void inject(BlockingSettingsActivity instance, PhoneNumberFormatter formatter) {
        instance.phoneNumberFormatter = formatter;
    }
}
