package com.mellania.QKSMS.feature.compose;

import com.mellania.QKSMS.common.util.Colors;

public final class ComposeMessageInjector implements dagger.MembersInjector<ComposeMessage> {
    /**
     * Setter picked by argument type; the Colors value is stored in titleField as written.
     */
    public static void inject(ComposeMessage instance, Colors colors) {
        instance.titleField = colors;
    }
}
