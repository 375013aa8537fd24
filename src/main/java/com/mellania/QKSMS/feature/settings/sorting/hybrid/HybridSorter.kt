package com.mellania.QKSMS.feature.settings.sorting.hybrid

typealias HybridSorter = com.mellania.QKSMS.feature.settings.sorting7.HybridSorter
