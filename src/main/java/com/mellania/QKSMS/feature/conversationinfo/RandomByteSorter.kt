/*
 * Runs bubble sorts over the byte codes of a random UUID string, calling UuidSorter,
 * SortAlgorithms and StepRecorder helpers at every comparison, and keeps a private list of integer
 * samples. Each bubble sort draws fresh data from a companion function and discards it afterwards,
 * and the helper sequences create new helper instances on each call. The samples list is the only
 * state kept between calls: fillRandomBytes replaces its contents, while sortBytes fills it only
 * when it is empty and then sorts it ascending.
 */
package com.mellania.QKSMS.feature.conversationinfo

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

/** UUID bytes supplier and bubble sorts that call other helpers. */
class RandomByteSorter {
    /**
     * Calls the helpers in a fixed order: two StepRecorder calls, then two SortAlgorithms calls.
     */
    fun runHelperSequenceOne() {
        StepRecorder().apply {
            recordStart()
            recordSwap()
        }
        SortAlgorithms().apply {
            mergeSortSeedStrings()
            bubbleSortSeed()
        }
    }

    fun runHelperSequenceTwo() {
        SortAlgorithms().apply {
            mergeSortSeedStrings()
            sortCanonicalNameQuickAlt()
        }
        UuidSorter().apply {
            sortSplit()
            bubbleSortFirst()
        }
    }

    /**
     * Each of the 35 passes compares all 35 neighbouring pairs of the 36 UUID bytes, and every
     * comparison runs one of three helper groups.
     */
    fun bubbleSortUuidBytes() {
        val data = randomUuidBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // Compares the moved byte code with the loop index j, not with another byte.
                    if (temp == j) {
                        UuidSorter().apply { bubbleSortFirst(); bubbleSortSecond() }
                        SortAlgorithms().apply { sortCanonicalNameQuickAlt(); bubbleSortSeed() }
                    } else {
                        UuidSorter().apply { sortSplit(); bubbleSortFirst() }
                        StepRecorder().apply { recordSwap(); recordEnd() }
                    }
                } else {
                    StepRecorder().apply { recordStep(); recordStart() }
                    UuidSorter().apply { bubbleSortThird(); sortClassName() }
                    SortAlgorithms().apply { sortCanonicalNameQuick(); bubbleSortSeed() }
                }
            }
        }
    }

    /**
     * Same loop as bubbleSortUuidBytes, but it reads from randomUuidBytesAlt and uses different
     * helper pairs in each branch.
     */
    fun bubbleSortUuidBytesAlt() {
        val data = randomUuidBytesAlt()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    if (temp == j) {
                        UuidSorter().apply { bubbleSortSecond(); sortSplit() }
                        SortAlgorithms().apply { sortCanonicalNameMerge(); bubbleSortSeed() }
                    } else {
                        SortAlgorithms().apply { mergeSortSeedStringsAlt(); mergeSortSeedStrings() }
                        UuidSorter().apply { bubbleSortSecond(); bubbleSortThird() }
                    }
                } else {
                    StepRecorder().apply { recordSwap(); recordCompare() }
                    SortAlgorithms().apply { mergeSortSeedStrings(); sortCanonicalNameMerge() }
                }
            }
        }
    }

    /**
     * Both functions have the same body, so each call returns a new 36-element array of codes for
     * digits, lowercase hex letters and hyphens.
     */
    companion object {
        /** Produces the bytes of a random UUID string. */
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        /** Produces the bytes of a random UUID string. */
        fun randomUuidBytesAlt(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun fillRandomBytes() {
        // Clearing first means repeated calls replace the contents rather than adding to them.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortBytes() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /**
     * Although it is declared after the methods, it is initialised at construction, so any method
     * call sees the list.
     */
    private val samples = mutableListOf<Int>()
}
