package com.mellania.QKSMS.feature.compose.sorting

typealias ComposeDraftHelper = com.mellania.QKSMS.feature.compose.sorting3.ComposeDraft
