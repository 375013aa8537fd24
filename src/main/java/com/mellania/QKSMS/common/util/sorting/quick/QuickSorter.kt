package com.mellania.QKSMS.common.util.sorting.quick

typealias QuickSorter = com.mellania.QKSMS.common.widget.ViewHelper
