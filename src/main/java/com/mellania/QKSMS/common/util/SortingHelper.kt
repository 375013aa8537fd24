package com.mellania.QKSMS.common.util

class SortingHelper {
    private val recordedSteps = mutableListOf<String>()

    fun a() { recordedSteps.add("a") }

    fun b() { recordedSteps.add("b") }

    fun d() { recordedSteps.add("d") }

    fun prepare() { recordedSteps.add("prepare") }

    fun reverse() = reverseItems(uuidCodes())

    fun shuffle() = shuffleItems(uuidCodes())

    fun sort() = insertionSortItems(uuidCodes())
}
