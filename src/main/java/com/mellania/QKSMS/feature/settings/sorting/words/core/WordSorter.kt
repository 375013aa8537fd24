package com.mellania.QKSMS.feature.settings.sorting.words.core

typealias WordSorter = com.mellania.QKSMS.feature.settings.sorting8.WordSorter
