/*
 * View contract rendering BlockingSettingsState, exposing count, click and filter streams plus one
 * direct command.
 */
package com.mellania.QKSMS.feature.blocking.sorting6;

import com.mellania.QKSMS.common.sort.BaseListView;

import io.reactivex.Observable;

public interface BlockingSettingsView extends BaseListView<BlockingSettingsState> {
    public abstract Observable<Long> getBlockedCountChanges();

    public abstract Observable<?> getBlockClicks();

    public abstract Observable<String> getNumberFilter();

    /**
     * The only member that is not a stream; it is called directly rather than observed.
     */
    public abstract void showBlockedNumbers();
}
