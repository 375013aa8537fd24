package com.mellania.QKSMS.common.util.trace

typealias SortTracer = com.mellania.QKSMS.common.util.sorting7.tools.Sorter
