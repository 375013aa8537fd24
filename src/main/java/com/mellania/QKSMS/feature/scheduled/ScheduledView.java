/*
 * Declares the scheduled screen's contract: input streams for date, time, send-now and delete,
 * plus an empty-state command.
 */
package com.mellania.QKSMS.feature.scheduled;

import com.mellania.QKSMS.common.sort.BaseView;

import io.reactivex.Observable;

public interface ScheduledView extends BaseView<ScheduledState> {

    Observable<Long> dateSelections();

    Observable<Integer> timeSelections();

    Observable<?> sendNowRequests();

    Observable<?> deleteRequests();

    void showEmptyState();

}
