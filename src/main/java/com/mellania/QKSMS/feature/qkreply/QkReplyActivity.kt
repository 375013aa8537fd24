package com.mellania.QKSMS.feature.qkreply

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.mellania.QKSMS.common.base.QkThemedActivity
import com.mellania.QKSMS.feature.compose.ComposeViewModel
import dagger.android.AndroidInjection

/**
 * The quick reply popup, launched from a message notification with the conversation's
 * "threadId"; its view model comes from the injected factory.
 */
class QkReplyActivity : QkThemedActivity() {

    lateinit var composeViewModel: ComposeViewModel
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[QkReplyPresenter::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel
    }

}
