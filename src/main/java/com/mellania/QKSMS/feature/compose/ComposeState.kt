package com.mellania.QKSMS.feature.compose

/** The state the compose screen renders; ComposeActivityInjector hands it to ComposeActivity. */
class ComposeState
