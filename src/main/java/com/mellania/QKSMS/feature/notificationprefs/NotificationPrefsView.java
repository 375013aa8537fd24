/*
 * Contract between the notification preferences screen and its presenter. User input arrives as
 * RxJava streams, and the presenter calls back to set the ringtone, show a message by string
 * resource, or close.
 */
package com.mellania.QKSMS.feature.notificationprefs;

import android.net.Uri;

import com.mellania.QKSMS.common.sort.BaseView;
import com.mellania.QKSMS.common.widget.PreferenceView;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

public interface NotificationPrefsView extends BaseView<NotificationPrefsState> {

    void setRingtone(Uri ringtoneUri);
    Subject<PreferenceView> preferenceClicks();
    Observable<String> preferenceSummaries();
    Subject<Integer> ledColorSelections();
    Subject<Integer> vibrationSelections();
    void showMessage(int stringRes);
    void close();

}
