package com.mellania.QKSMS.common.util.sort.sorting2

import com.mellania.QKSMS.common.util.insertionSortItems
class StringUtils {
    fun sortChars() = insertionSortItems(StringUtils::class.java.simpleName.map { it.toString() }.toMutableList())

    fun sortWords() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())
}
