package com.mellania.QKSMS.feature.compose

import com.mellania.QKSMS.common.util.Colors

class ComposeMessage {

    lateinit var colors: Colors

}
