package com.mellania.QKSMS.feature.plus

import androidx.lifecycle.ViewModel
import com.mellania.QKSMS.common.Navigator
import com.mellania.QKSMS.common.util.Utilities
import com.mellania.QKSMS.manager.AnalyticsLogger

/**
 * The plus screen's view model, handed out as its ViewModel by PlusViewModelProvider.
 */
class PlusPresenter(
    private val analytics: AnalyticsLogger,
    private val utilities: Utilities,
    private val navigator: Navigator
) : ViewModel()
