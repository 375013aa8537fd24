package com.mellania.QKSMS.feature.compose

/** Known only as the type of ComposeActivity.aboutView, which ComposeActivityInjector sets. */
class ComposeAboutView
