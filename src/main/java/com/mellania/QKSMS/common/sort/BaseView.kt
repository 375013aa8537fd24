package com.mellania.QKSMS.common.sort

/**
 * The view contract of a screen that renders one State.
 */
interface BaseView<in State> : MvpView<State>
