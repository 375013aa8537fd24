/*
 * Dagger members injector that sets BlockingActivity's presenter field to whatever
 * presenterProvider.get() returns when injectMembers runs.
 */
package com.mellania.QKSMS.feature.blocking.layout;

import com.mellania.QKSMS.feature.blocking.BlockingActivity;
import javax.inject.Provider;

public final class BlockingViewInjector implements dagger.MembersInjector<BlockingActivity> {
    private final Provider<BlockingScreenPresenter> presenterProvider;

    public BlockingViewInjector(Provider<BlockingScreenPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BlockingActivity instance) {
        inject(instance, presenterProvider.get());
    }

    /**
     * Static entry point that assigns the presenter field directly, usable without constructing
     * the injector.
     */
    public static void inject(BlockingActivity instance, BlockingScreenPresenter presenter) {
        instance.presenter = presenter;
    }
}
