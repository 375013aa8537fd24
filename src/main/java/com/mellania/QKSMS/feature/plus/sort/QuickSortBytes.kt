/*
 * The class sorts Int character codes in two ways. bubbleSort runs an adjacent-swap loop over a
 * random UUID's codes. sortClassNameBytes turns a class name into codes and orders them in place
 * with a recursive Lomuto quicksort built from partition and swap. Around these steps, and in the
 * three probe methods, it creates helper objects from other packages, calls their methods and
 * drops them. The class keeps no state, so its public methods can be called in any order.
 */
package com.mellania.QKSMS.feature.plus.sort

import app.sorting10.HybridSorter
import app.sorting11.UuidSorter
import java.util.UUID

class QuickSortBytes {

    fun bubbleSort() {
        val input = randomUuidBytes()
        var i = 0
        while (i < input.size - 1) {
            var j = 0
            while (j < input.size - 1) {
                val sortKeyA = input[j]
                val sortKeyB = input[j + 1]
                if (sortKeyA > sortKeyB) {
                    val tmp = input[j]
                    input[j] = input[j + 1]
                    input[j + 1] = tmp
                    // tmp now holds the larger code, and it is compared with the index j, not with
                    // another code.
                    if (tmp == j) {
                        HybridSorter().apply {
                            sortStrings()
                            bubbleSort()
                        }
                        UuidSorter().apply {
                            clearCache()
                            touchHelpers()
                        }
                    } else {
                        UuidSorter().apply {
                            touchHelpers()
                            bubbleSort()
                        }
                        HybridSorter().apply {
                            touchHelpers()
                            sortStrings()
                        }
                        UuidSorter().apply {
                            touchHelpers()
                            sortStrings()
                        }
                        HybridSorter().apply {
                            touchHelpers()
                            clearCache()
                        }
                    }
                } else {
                    UuidSorter().apply {
                        clearCache()
                        sortStrings()
                    }
                    HybridSorter().apply {
                        sortStrings()
                        touchHelpers()
                    }
                    UuidSorter().apply {
                        bubbleSort()
                        sortStrings()
                    }
                    HybridSorter().apply {
                        clearCache()
                        sortStrings()
                    }
                }
                j++
            }
            i++
        }
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    // Lomuto partition around the last element
    private fun partition(list: MutableList<Int>, lo: Int, hi: Int): Int {
        // For [3, 1, 2] with lo 0 and hi 2, the pivot is 2. Only 1 is smaller, so it swaps into
        // slot 0 and i ends at 1. The pivot then moves there, giving [1, 2, 3], and 1 is returned;
        // codes equal to the pivot stay on its right.
        val pivot = list[hi]
        var i = lo
        for (j in lo until hi) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, hi)
        return i
    }

    private fun quickSort(list: MutableList<Int>, lo: Int = 0, hi: Int = list.size - 1) {
        // A range of zero or one element needs no work, and an empty list gives hi = -1, so it
        // comes here at once; on sorted input each partition splits off one element, so recursion
        // depth grows with length.
        if (lo < hi) {
            val p = partition(list, lo, hi)
            quickSort(list, lo, p - 1)
            quickSort(list, p + 1, hi)
        } else {
            // This runs at every base case, so these helper calls repeat once for each empty or
            // single-element range the recursion reaches.
            HybridSorter().apply {
                clearCache()
                sortStrings()
            }
            UuidSorter().apply {
                bubbleSort()
                touchHelpers()
            }
            UuidSorter().apply {
                touchHelpers()
                bubbleSort()
            }
            HybridSorter().apply {
                touchHelpers()
                bubbleSort()
            }
        }
    }

    fun sortClassNameBytes() {
        // The fallback is used only when canonicalName is null, and this named class has one, so
        // its own qualified name is what gets sorted.
        val name = this::class.java.canonicalName ?: "THERMOMIGRATE_ROTH_CZERNIAK_HANCOCK"
        val arr = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(arr)
        UuidSorter().apply {
            bubbleSort()
            sortStrings()
        }
        HybridSorter().apply {
            sortStrings()
            touchHelpers()
        }
    }

    fun probeThird() {
        UuidSorter().apply {
            touchHelpers()
            sortStrings()
        }
        HybridSorter().apply {
            clearCache()
            sortStrings()
        }
        UuidSorter().apply {
            sortStrings()
            clearCache()
        }
        HybridSorter().apply {
            clearCache()
            bubbleSort()
        }
    }

    fun probeSecond() {
        UuidSorter().apply {
            sortStrings()
            bubbleSort()
        }
        HybridSorter().apply {
            sortStrings()
            touchHelpers()
        }
        UuidSorter().apply {
            clearCache()
            touchHelpers()
        }
    }

    /**
     * Only builds fresh helpers and calls them in a fixed order; it returns and stores nothing.
     */
    fun probeFirst() {
        UuidSorter().apply {
            clearCache()
            sortStrings()
        }
        HybridSorter().apply {
            clearCache()
            sortStrings()
        }
    }

    companion object {
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
