package com.mellania.QKSMS.common.sorting2

class CommonViewHelper {
    private val recordedSteps = mutableListOf<String>()

    fun applyPadding() { recordedSteps.add("applyPadding") }

    fun refreshLayout() { recordedSteps.add("refreshLayout") }

    fun resetState() { recordedSteps.clear() }
}
