package com.mellania.QKSMS.common.util.sorters.hybrid

typealias HybridSorter = com.mellania.QKSMS.common.util.sorting.hybrid.HybridSorter
