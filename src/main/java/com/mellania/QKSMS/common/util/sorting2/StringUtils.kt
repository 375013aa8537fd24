package com.mellania.QKSMS.common.util.sorting2

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class StringUtils {
    fun sortBytes() = insertionSortItems(uuidCodes())

    fun sortChars() = insertionSortItems(StringUtils::class.java.simpleName.map { it.toString() }.toMutableList())

    fun sortLength() = uuidWords().sortBy { it.length }
}
