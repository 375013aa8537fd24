/*
 * Interface for a list view rendering BlockingManagerState, exposing RxJava event streams and one
 * single-result number check.
 */
package com.mellania.QKSMS.feature.blocking.layout;

import com.mellania.QKSMS.common.sort.BaseListView;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface BlockingView extends BaseListView<BlockingManagerState> {
    public abstract Observable<?> activityResumed();

    /**
     * Emits one Boolean for the given number and then completes.
     */
    public abstract Single<Boolean> checkNumber(String number);

    public abstract Observable<?> showBlockedCalls();

    public abstract Observable<?> showBlockedMessages();

    public abstract Observable<?> showUnblockedNumbers();
}
