package com.mellania.QKSMS.common.util.sorting.network

/** The same class as com.mellania.QKSMS.common.util.sort.network.SortNetwork, under the name its callers use here. */
typealias SortNetwork = com.mellania.QKSMS.common.util.sort.network.SortNetwork
