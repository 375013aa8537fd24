package com.mellania.QKSMS.feature.blocking.sorting.samples.checks

/** The same class as com.mellania.QKSMS.feature.blocking.sorting.merge.samples.MergeSorter, under the name its callers use here. */
typealias MergeSorter = com.mellania.QKSMS.feature.blocking.sorting.merge.samples.MergeSorter
