package com.mellania.QKSMS.feature.blocking.layout;

/**
 * Static member-injection helper. It writes the presenter into the screen's field and checks
 * nothing.
 */
public final class BlockingViewInjector implements dagger.MembersInjector<BlockingScreen> {
    public static void inject(BlockingScreen instance, BlockingScreenPresenter presenter) {
        instance.aboutView = presenter;
    }
}
