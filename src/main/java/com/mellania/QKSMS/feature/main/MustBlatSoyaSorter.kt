package com.mellania.QKSMS.feature.main

typealias MustBlatSoyaSorter = com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark2
