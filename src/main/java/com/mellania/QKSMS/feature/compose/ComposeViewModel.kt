package com.mellania.QKSMS.feature.compose

import androidx.lifecycle.ViewModel

/**
 * The compose screen's view model as ComposeActivity and QkReplyActivity are injected with it;
 * ComposePresenter is the one ComposeViewModelFactory hands out.
 */
abstract class ComposeViewModel : ViewModel()
