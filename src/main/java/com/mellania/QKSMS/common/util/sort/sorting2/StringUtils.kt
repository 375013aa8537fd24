package com.mellania.QKSMS.common.util.sort.sorting2

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidWords

class StringUtils {
    fun sortChars() = insertionSortItems(StringUtils::class.java.simpleName.map { it.toString() }.toMutableList())

    fun sortWords() = insertionSortItems(uuidWords())
}
