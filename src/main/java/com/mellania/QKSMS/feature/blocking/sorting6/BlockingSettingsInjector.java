/*
 * Dagger members injector for BlockingSettingsActivity that assigns its presenter, colors and
 * phone number formatter fields from three providers.
 */
package com.mellania.QKSMS.feature.blocking.sorting6;

import com.mellania.QKSMS.common.util.Colors;

import app.images.PhoneNumberFormatter;
import javax.inject.Provider;

public final class BlockingSettingsInjector implements dagger.MembersInjector<BlockingSettingsActivity> {
    private final Provider<BlockingSettingsPresenter> presenterProvider;
    private final Provider<Colors> colorsProvider;
    private final Provider<PhoneNumberFormatter> formatterProvider;

    public BlockingSettingsInjector(Provider<BlockingSettingsPresenter> presenterProvider,
            Provider<Colors> colorsProvider, Provider<PhoneNumberFormatter> formatterProvider) {
        this.presenterProvider = presenterProvider;
        this.colorsProvider = colorsProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public void injectMembers(BlockingSettingsActivity instance) {
        // Presenter is set first, then colors, then formatter; each provider is queried once per
        // call, and one that throws leaves the later fields unset.
        inject(instance, presenterProvider.get());
        inject(instance, colorsProvider.get());
        inject(instance, formatterProvider.get());
    }

    public static void inject(BlockingSettingsActivity instance, BlockingSettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void inject(BlockingSettingsActivity instance, Colors colors) {
        instance.colors = colors;
    }

    /**
     * Overloads differ only by parameter type, so the argument's static type alone picks the
     * target field; this one writes phoneNumberFormatter.
     */
    public static void inject(BlockingSettingsActivity instance, PhoneNumberFormatter formatter) {
        instance.phoneNumberFormatter = formatter;
    }
}
