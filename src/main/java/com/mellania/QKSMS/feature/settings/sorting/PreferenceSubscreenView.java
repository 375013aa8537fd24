/*
 * Declares a list view with a Unit model whose only input stream reports clicked PreferenceView
 * items.
 */
package com.mellania.QKSMS.feature.settings.sorting;

import com.mellania.QKSMS.common.sort.BaseListView;
import com.mellania.QKSMS.common.widget.PreferenceView;

import io.reactivex.Observable;

import kotlin.Unit;

public interface PreferenceSubscreenView extends BaseListView<Unit> {

    Observable<PreferenceView> preferenceClicks();

}
