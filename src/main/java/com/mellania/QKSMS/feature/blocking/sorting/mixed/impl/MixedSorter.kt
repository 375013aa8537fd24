package com.mellania.QKSMS.feature.blocking.sorting.mixed.impl

typealias MixedSorter = com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark2
