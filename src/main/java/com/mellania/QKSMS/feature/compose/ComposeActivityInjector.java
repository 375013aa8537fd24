package com.mellania.QKSMS.feature.compose;

import androidx.lifecycle.ViewModelProvider;

import com.mellania.QKSMS.common.Navigator;
import com.mellania.QKSMS.common.util.Clock;

/**
 * One static setter per field, selected by argument type. Adding a second dependency of an
 * existing type would make these calls ambiguous.
 */
public final class ComposeActivityInjector implements dagger.MembersInjector<ComposeActivity> {
    public static void inject(ComposeActivity instance, ComposeState composeState) {
        instance.composeState = composeState;
    }

    public static void inject(ComposeActivity instance, ComposeAboutView aboutView) {
        instance.aboutView = aboutView;
    }

    public static void inject(ComposeActivity instance, ContactAdapter contactAdapter) {
        instance.contactAdapter = contactAdapter;
    }

    public static void inject(ComposeActivity instance, Clock clock) {
        instance.clock = clock;
    }

    public static void inject(ComposeActivity instance, ComposeViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void inject(ComposeActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * ViewModelProvider.Factory is its own type, so this overload never clashes with the
     * ComposeViewModel one.
     */
    public static void inject(ComposeActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
