package com.mellania.QKSMS.common.sort

/**
 * The view contract of a list screen that renders one State.
 */
interface BaseListView<in State> : MvpView<State>
