/*
 * Contract of actions and observable streams for blocking: selecting, blocking and unblocking by
 * id list, deleting, and counters.
 */
package com.mellania.QKSMS.feature.blocking.sorting5;

import com.mellania.QKSMS.common.sort.BaseListView;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

public interface BlockingPresenterContract extends BaseListView<com.mellania.QKSMS.feature.blocking.layout.BlockingView> {
    /**
     * The boolean travels alongside the id list; what it changes is decided by the implementing
     * class.
     */
    public abstract void blockNumbers(List<Long> ids, boolean flag);

    public abstract void clearSelection();

    public abstract void deleteSelected();

    public abstract Observable<Long> getBlockedCount();

    /**
     * Emits Unit, so subscribers learn only that an event occurred, with no data attached.
     */
    public abstract Observable<Unit> getDeleteResults();

    public abstract Observable<?> getRefreshes();

    public abstract Observable<Integer> getSelectedCount();

    public abstract Observable<List<Long>> getSelectedIds();

    public abstract Observable<List<Long>> getUnblockedIds();

    public abstract void unblockNumbers(List<Long> ids);
}
