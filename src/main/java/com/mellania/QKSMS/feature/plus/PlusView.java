/*
 * Contract between the Plus screen and its presenter. Back, upgrade, subscribe, purchase, learn
 * more, restore and dismiss clicks arrive as RxJava streams, and showAlert lets the presenter show
 * a message.
 */
package com.mellania.QKSMS.feature.plus;

import com.mellania.QKSMS.common.sort.BaseView;
import com.mellania.QKSMS.common.util.Utilities;

import io.reactivex.Observable;

import kotlin.Unit;

public interface PlusView extends BaseView<PlusState> {

    Observable<?> backClicks();
    Observable<Unit> upgradeClicks();

    void showAlert(Utilities utilities, String message);

    Observable<?> subscribeClicks();
    Observable<?> purchaseClicks();
    Observable<?> learnMoreClicks();
    Observable<?> restoreClicks();

    Observable<Unit> dismissClicks();

}
