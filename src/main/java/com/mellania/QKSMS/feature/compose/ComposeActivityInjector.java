/*
 * Dagger members injector for ComposeActivity that pulls seven dependencies from providers and
 * writes them into the activity's fields. injectMembers calls the static inject overloads in a
 * fixed order with one provider get() each; the overloads are chosen by parameter type, so the
 * seven dependency types must stay distinct. Both a ComposeViewModel and a
 * ViewModelProvider.Factory are injected, as separate fields.
 */
package com.mellania.QKSMS.feature.compose;

import androidx.lifecycle.ViewModelProvider;

import com.mellania.QKSMS.common.Navigator;
import com.mellania.QKSMS.common.util.Clock;

import javax.inject.Provider;

public final class ComposeActivityInjector implements dagger.MembersInjector<ComposeActivity> {
    private final Provider<ComposeState> composeStateProvider;

    private final Provider<ComposeAboutView> aboutViewProvider;

    private final Provider<ContactAdapter> contactAdapterProvider;

    private final Provider<Clock> clockProvider;

    /**
     * Supplies the ComposeViewModel instance itself, separate from the factory provider below.
     */
    private final Provider<ComposeViewModel> viewModelProvider;

    private final Provider<Navigator> navigatorProvider;

    /**
     * Supplies the androidx nested Factory type, stored on the activity as viewModelFactory.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ComposeActivityInjector(Provider<ComposeState> composeStateProvider,
            Provider<ComposeAboutView> aboutViewProvider, Provider<ContactAdapter> contactAdapterProvider,
            Provider<Clock> clockProvider, Provider<ComposeViewModel> viewModelProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.composeStateProvider = composeStateProvider;
        this.aboutViewProvider = aboutViewProvider;
        this.contactAdapterProvider = contactAdapterProvider;
        this.clockProvider = clockProvider;
        this.viewModelProvider = viewModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ComposeActivity instance) {
        // Fields are set in the order state, about view, adapter, clock, view model, navigator,
        // factory; if a provider throws, the fields after it stay unset.
        inject(instance, composeStateProvider.get());
        inject(instance, aboutViewProvider.get());
        inject(instance, contactAdapterProvider.get());
        inject(instance, clockProvider.get());
        inject(instance, viewModelProvider.get());
        inject(instance, navigatorProvider.get());
        inject(instance, viewModelFactoryProvider.get());
    }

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

    /**
     * ComposeViewModel and ViewModelProvider.Factory are unrelated types, so overload resolution
     * keeps this assignment apart from the factory one.
     */
    public static void inject(ComposeActivity instance, ComposeViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void inject(ComposeActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Accepts only the nested Factory interface; an argument typed as ViewModelProvider itself
     * matches no overload.
     */
    public static void inject(ComposeActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
