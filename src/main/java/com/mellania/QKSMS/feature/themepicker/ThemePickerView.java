/*
 * Declares the theme picker's contract: streams for refresh, theme clicks, theme selections, reset
 * and save, plus commands to mark the selected theme and close the screen.
 */
package com.mellania.QKSMS.feature.themepicker;

import com.mellania.QKSMS.common.sort.BaseListView;

import io.reactivex.Observable;

public interface ThemePickerView extends BaseListView<ThemePickerViewModel> {

    Observable<?> refreshRequests();

    Observable<Integer> themeClicks();

    Observable<Integer> themeSelections();

    Observable<?> resetRequests();

    Observable<?> saveRequests();

    void setSelectedTheme(int theme);

    void closeScreen();

}
