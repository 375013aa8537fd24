/*
 * Bubble sorts the UTF-8 codes of a random UUID's string form in three separate methods. At every
 * comparison, each method calls methods on newly built SortStep, SortSampler and
 * CanonicalNameSorter objects, and which calls run depends on whether a swap happened. Each sort
 * gets its own array from a companion factory, so the methods share no state and may run in any
 * order.
 */
package com.mellania.QKSMS.feature.plus.sort

import com.mellania.QKSMS.common.util.sampler.SortSampler
import com.mellania.QKSMS.feature.backup.CanonicalNameSorter
import com.mellania.QKSMS.feature.compose.util.sort.SortStep
import java.util.UUID

class UuidBubbleSorter {

    fun bubbleSortFirst() {
        val arr = uuidBytesAlt()
        val n = arr.size
        // A UUID string has 36 characters, so there are 35 passes of 35 adjacent comparisons each,
        // 1225 in all. The inner range never shrinks, and nothing ends the loop early.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t
                    // t is the larger value just moved to j + 1. Codes of hex digits and hyphens
                    // are at least 45 while j is at most 34, so on every swap the else branch
                    // runs.
                    if (t == j) {
                        SortStep().apply { f(); e() }
                        SortSampler().apply { a(); d() }
                        CanonicalNameSorter().apply { a(); e() }
                    } else {
                        SortStep().apply { a(); e() }
                        SortSampler().apply { a(); c() }
                        CanonicalNameSorter().apply { a(); f() }
                    }
                } else {
                    SortSampler().apply { d(); c() }
                    CanonicalNameSorter().apply { d(); c() }
                    SortStep().apply { f(); d() }
                    CanonicalNameSorter().apply { a(); f() }
                }
            }
        }
    }

    fun probeSequence() {
        SortSampler().apply { d(); b() }
        SortStep().apply { d(); f() }
        CanonicalNameSorter().apply { a(); b() }
    }

    /**
     * 功能：对UUID字节序列进行冒泡排序的另一种实现
     */
    fun bubbleSortSecond() {
        // Same pass count as bubbleSortFirst; limit2 is recomputed each pass, but the array size
        // never changes.
        val sequence = uuidBytesCopy()
        val limit = sequence.size - 1
        for (pass in 0 until limit) {
            val limit2 = sequence.size - 1
            for (idx in 0 until limit2) {
                val current = sequence[idx]
                val nextElement = sequence[idx + 1]
                if (current > nextElement) {
                    val swap = sequence[idx]
                    sequence[idx] = sequence[idx + 1]
                    sequence[idx + 1] = swap
                    // swap holds the larger code, which is far above any idx, so on a swap the
                    // second branch is the one taken.
                    if (swap == idx) {
                        SortSampler().apply { b(); d() }
                        CanonicalNameSorter().apply { e(); f() }
                        SortStep().apply { c(); f() }
                        SortStep().apply { e(); c() }
                    } else {
                        SortStep().apply { c(); d() }
                        SortSampler().apply { b(); c() }
                    }
                } else {
                    SortSampler().apply { c(); a() }
                    SortStep().apply { a(); f() }
                    CanonicalNameSorter().apply { d(); f() }
                    CanonicalNameSorter().apply { c(); a() }
                }
            }
        }
    }

    fun bubbleSortThird() {
        val squadStrength = uuidBytes()
        val squadSize = squadStrength.size - 1
        for (formationPass in 0 until squadSize) {
            val squadSize2 = squadStrength.size - 1
            for (marcherIndex in 0 until squadSize2) {
                val currentMarcher = squadStrength[marcherIndex]
                val nextMarcher = squadStrength[marcherIndex + 1]
                // Same strict comparison and swap as the other two sorts, under different local
                // names.
                if (currentMarcher > nextMarcher) {
                    val morale = squadStrength[marcherIndex]
                    squadStrength[marcherIndex] = squadStrength[marcherIndex + 1]
                    squadStrength[marcherIndex + 1] = morale
                    // morale is the moved-up code, which never equals an index below 35, so the
                    // else calls run on each swap.
                    if (morale == marcherIndex) {
                        CanonicalNameSorter().apply { d(); e() }
                        SortSampler().apply { b(); c() }
                    } else {
                        SortStep().apply { b(); d() }
                        SortSampler().apply { d(); c() }
                        CanonicalNameSorter().apply { f(); c() }
                    }
                } else {
                    CanonicalNameSorter().apply { f(); c() }
                    SortStep().apply { e(); c() }
                    SortSampler().apply { a(); c() }
                }
            }
        }
    }

    companion object {
        /**
         * All three factories build the same data: a new random UUID each call, turned into a
         * fresh 36-element IntArray that the caller may mutate freely.
         */
        fun uuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        fun uuidBytesCopy(): IntArray = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        fun uuidBytesAlt(): IntArray = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
    }
}
