package com.mellania.QKSMS.feature.compose

class ComposeAboutView
