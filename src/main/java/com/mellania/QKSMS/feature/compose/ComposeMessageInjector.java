/*
 * Dagger members injector with one dependency: it sets a ComposeMessage's colors field from the
 * Colors provider when injectMembers runs.
 */
package com.mellania.QKSMS.feature.compose;

import com.mellania.QKSMS.common.util.Colors;

import javax.inject.Provider;

public final class ComposeMessageInjector implements dagger.MembersInjector<ComposeMessage> {
    private final Provider<Colors> colorsProvider;

    public ComposeMessageInjector(Provider<Colors> colorsProvider) {
        this.colorsProvider = colorsProvider;
    }

    @Override
    public void injectMembers(ComposeMessage instance) {
        inject(instance, colorsProvider.get());
    }

    /**
     * Static form assigns the field directly, without needing a provider.
     */
    public static void inject(ComposeMessage instance, Colors colors) {
        instance.colors = colors;
    }
}
