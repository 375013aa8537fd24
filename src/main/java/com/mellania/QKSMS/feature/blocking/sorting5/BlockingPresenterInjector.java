/*
 * Dagger members injector for BlockingPresenter: it holds one provider per dependency and, when
 * injectMembers runs, pulls each value and assigns it to the matching field. The five static
 * inject overloads are told apart only by parameter type, so each dependency type must stay
 * distinct for this scheme to work.
 */
package com.mellania.QKSMS.feature.blocking.sorting5;

import android.content.Context;

import com.mellania.QKSMS.common.util.Colors;
import com.mellania.QKSMS.feature.blocking.BlockingHelper;
import javax.inject.Provider;

public final class BlockingPresenterInjector implements dagger.MembersInjector<BlockingPresenter> {
    private final Provider<BlockingMessageSender> sendMessageProvider;
    private final Provider<BlockingHelper> blockingProvider;
    private final Provider<Colors> colorsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<BlockedNumbersState> blockingManagerStateProvider;

    public BlockingPresenterInjector(Provider<BlockingMessageSender> sendMessageProvider,
            Provider<BlockingHelper> blockingProvider, Provider<Colors> colorsProvider,
            Provider<Context> contextProvider, Provider<BlockedNumbersState> blockingManagerStateProvider) {
        this.sendMessageProvider = sendMessageProvider;
        this.blockingProvider = blockingProvider;
        this.colorsProvider = colorsProvider;
        this.contextProvider = contextProvider;
        this.blockingManagerStateProvider = blockingManagerStateProvider;
    }

    @Override
    public void injectMembers(BlockingPresenter instance) {
        inject(instance, sendMessageProvider.get());
        inject(instance, blockingProvider.get());
        inject(instance, colorsProvider.get());
        // Any Context subtype, such as an Activity, still resolves to the Context overload, since
        // no other overload accepts it.
        inject(instance, contextProvider.get());
        inject(instance, blockingManagerStateProvider.get());
    }

    /**
     * Static overloads let a caller assign one field without constructing the injector or its
     * providers.
     */
    public static void inject(BlockingPresenter instance, BlockingMessageSender sendMessage) {
        instance.sendMessage = sendMessage;
    }

    public static void inject(BlockingPresenter instance, BlockingHelper blocking) {
        instance.blocking = blocking;
    }

    public static void inject(BlockingPresenter instance, Colors colors) {
        instance.colors = colors;
    }

    public static void inject(BlockingPresenter instance, Context context) {
        instance.context = context;
    }

    public static void inject(BlockingPresenter instance, BlockedNumbersState blockingManagerState) {
        instance.blockingManagerState = blockingManagerState;
    }
}
