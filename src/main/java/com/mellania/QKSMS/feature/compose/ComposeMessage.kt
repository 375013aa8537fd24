package com.mellania.QKSMS.feature.compose

import com.mellania.QKSMS.common.util.Colors

/** Known only through ComposeMessageInjector, which stores the app's Colors in titleField. */
class ComposeMessage {

    lateinit var titleField: Colors

}
