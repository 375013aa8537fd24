/*
 * Declares the settings screen's contract over a BaseListView of SettingsAdapter. Observable
 * streams carry user input: preference clicks, item selections, long presses, back presses, range
 * and position changes as integer pairs, and switch, text and colour changes. The void methods let
 * a caller show dialogs and messages, update range and progress, hide the keyboard, and close or
 * restart the screen.
 */
package com.mellania.QKSMS.feature.settings;

import com.mellania.QKSMS.common.sort.BaseListView;
import com.mellania.QKSMS.common.widget.PreferenceView;

import io.reactivex.Observable;

import kotlin.Pair;

public interface SettingsView extends BaseListView<SettingsAdapter> {

    Observable<?> refreshRequests();

    Observable<PreferenceView> preferenceClicks();

    Observable<Integer> itemSelections();

    Observable<Integer> longPresses();

    Observable<Integer> backPresses();

    Observable<Pair<Integer, Integer>> rangeChanges();

    Observable<Pair<Integer, Integer>> positionChanges();

    Observable<?> switchChanges();

    Observable<String> textChanges();

    Observable<Integer> colorChanges();

    void showSnackbar();

    void showAbout();

    void showLicenses();

    void showMessage(String message);

    void showColorPicker();

    void showWelcome();

    void updateRange(int start, int end);

    void updateProgress(int progress, int max);

    void closeScreen();

    void restartActivity();

    void hideKeyboard();

}
