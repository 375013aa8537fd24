package com.mellania.QKSMS.feature.compose.util.sort

typealias SortStep = com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark2
