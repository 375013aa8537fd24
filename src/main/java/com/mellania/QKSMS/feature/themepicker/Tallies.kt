package com.mellania.QKSMS.feature.themepicker

class Tallies {
    private var count = 0

    fun countCheck(): Int = count

    fun countEnd(): Int = countCheck()

    fun countStart() {
        count = 0
    }

    fun countStep() {
        count++
    }
}
