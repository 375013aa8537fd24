/*
 * Contract between the quick-reply screen and its presenter. Cancel, text, send and option input
 * arrive as RxJava streams, and setMessageText lets the presenter replace the typed text.
 */
package com.mellania.QKSMS.feature.qkreply;

import com.mellania.QKSMS.common.sort.BaseView;

import io.reactivex.Observable;

import kotlin.Unit;

public interface QkReplyView extends BaseView<QkReplyState> {

    Observable<?> cancelClicks();
    Observable<CharSequence> textChanges();
    Observable<Unit> sendClicks();
    Observable<Integer> optionSelections();

    void setMessageText(String text);


}
