package com.mellania.QKSMS.feature.settings.sorting11.core.impl

typealias HybridSorter = com.mellania.QKSMS.feature.settings.sorting11.HybridSorter
