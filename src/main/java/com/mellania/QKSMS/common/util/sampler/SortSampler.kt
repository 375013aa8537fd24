package com.mellania.QKSMS.common.util.sampler

typealias SortSampler = com.mellania.QKSMS.common.util.sorting7.tools.Sorter
