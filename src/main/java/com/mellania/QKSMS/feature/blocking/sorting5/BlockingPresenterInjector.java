package com.mellania.QKSMS.feature.blocking.sorting5;

import android.content.Context;

import com.mellania.QKSMS.common.util.Colors;
import com.mellania.QKSMS.feature.blocking.BlockingHelper;

/**
 * One static setter per injected field. Java picks the overload by argument type, so two
 * dependencies of the same type could not be told apart this way.
 */
public final class BlockingPresenterInjector implements dagger.MembersInjector<BlockingPresenter> {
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

    /**
     * The parameter name and its type differ; this setter is matched by the type,
     * BlockedNumbersState.
     */
    public static void inject(BlockingPresenter instance, BlockedNumbersState blockingManagerState) {
        instance.blockingManagerState = blockingManagerState;
    }
}
