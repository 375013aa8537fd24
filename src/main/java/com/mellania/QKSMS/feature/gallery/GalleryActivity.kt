package com.mellania.QKSMS.feature.gallery

import android.os.Bundle
import com.mellania.QKSMS.common.base.QkThemedActivity
import dagger.android.AndroidInjection

/**
 * The media of a conversation, one at a time. Injected before it is created.
 */
class GalleryActivity : QkThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

}
