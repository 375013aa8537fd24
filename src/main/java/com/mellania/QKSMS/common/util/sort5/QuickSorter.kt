/*
 * Sorts the character codes of a random UUID string and of this class's canonical name in place,
 * and merges words split from a fixed literal, calling ScheduledUuidSorter and RandomSortHelper at
 * set points throughout. No method keeps data between calls, so they may run in any order.
 * quickSortRange recurses over partition, and sortSegments drives mergeSorted three times. The
 * expression-bodied methods at the end return whatever the util package's top-level sort helpers
 * give.
 */
package com.mellania.QKSMS.common.util.sort5

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.uuidCodes
import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.scheduled.UuidSorter as ScheduledUuidSorter
import java.util.UUID

/**
 * Sorting routines over random UUID bytes, the class name and string fragments.
 */
class QuickSorter {

    /**
     * Bubble-sorts the 36 codes of a random UUID's text in ascending order. Both loops run 35
     * times with no early exit, so each call always makes 1225 comparisons, and every comparison
     * is followed by helper calls whether it swapped or not.
     */
    fun bubbleSortRandom() {
        val data = randomUuidBytes()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // temp is the larger value, now at j + 1, and it is compared with the index j
                    // rather than with another element.
                    if (temp == j) {
                        ScheduledUuidSorter().apply {
                            sortClassName()
                            bubbleSortFirst()
                        }
                        RandomSortHelper().apply {
                            sortPassThree()
                            mergeSortWordsTwo()
                        }
                        ScheduledUuidSorter().apply {
                            bubbleSortFirst()
                            sortClassName()
                        }
                    } else {
                        ScheduledUuidSorter().apply {
                            bubbleSortFirst()
                            sortClassName()
                        }
                        RandomSortHelper().apply {
                            sortPassThree()
                            sortPassTwo()
                        }
                        RandomSortHelper().apply {
                            processSequence()
                            mergeSortWordsOne()
                        }
                    }
                } else {
                    RandomSortHelper().apply {
                        sortPassTwo()
                        mergeSortWordsOne()
                    }
                    ScheduledUuidSorter().apply {
                        bubbleSortFirst()
                        sortClassName()
                    }
                    RandomSortHelper().apply {
                        mergeSortWordsOne()
                        mergeSortWordsTwo()
                    }
                    ScheduledUuidSorter().apply {
                        bubbleSortSecond()
                        bubbleSortFirst()
                    }
                }
            }
        }
    }

    /**
     * Quicksorts the bytes of this class's canonical name.
     */
    fun quickSortCanonicalName() {
        // The literal is used only if canonicalName is null, which Java returns for local and
        // anonymous classes.
        val buffer = QuickSorter::class.java.canonicalName ?: "WHIT_JEHOVAH_TUSCALOOSA"
        // Kotlin's toByteArray uses UTF-8 and Byte.toInt keeps the sign, so any non-ASCII
        // character would give negative codes.
        val data = buffer.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(data, 0, data.size - 1)
        ScheduledUuidSorter().apply {
            sortClassName()
            bubbleSortThird()
        }
        RandomSortHelper().apply {
            sortPassOne()
            processSequence()
        }
        ScheduledUuidSorter().apply {
            bubbleSortFirst()
            sortSplit()
        }
    }

    private fun swapElements(list: MutableList<Int>, from: Int, to: Int) {
        val temp = list[from]
        list[from] = list[to]
        list[to] = temp
    }

    /**
     * Sorts list[start..end], inclusive, in place. A range of zero or one element ends the
     * recursion after its helper calls; this includes end = start - 1 when the pivot sits at an
     * edge. Input that is already sorted recurses about once per element.
     */
    private fun quickSortRange(list: MutableList<Int>, start: Int, end: Int) {
        if (start >= end) {
            RandomSortHelper().apply {
                sortPassThree()
                sortPassTwo()
            }
            ScheduledUuidSorter().apply {
                sortSplit()
                bubbleSortThird()
            }
            ScheduledUuidSorter().apply {
                bubbleSortFirst()
                sortSplit()
            }
            RandomSortHelper().apply {
                mergeSortWordsTwo()
                mergeSortWordsOne()
            }
            return
        }
        // The pivot is already at its final index, so both recursive ranges exclude it.
        val pivot = partition(list, start, end)
        quickSortRange(list, start, pivot - 1)
        quickSortRange(list, pivot + 1, end)
    }

    /**
     * The last element is the pivot, and positions start until i collect values strictly below it.
     * For [3, 1, 2] the pivot is 2: 3 stays, 1 swaps to index 0 giving [1, 3, 2] with i = 1, and
     * the final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
        val pivot = list[end]
        var i = start
        for (j in start until end) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, end)
        return i
    }

    fun runChecks() {
        ScheduledUuidSorter().apply {
            sortClassName()
            bubbleSortFirst()
        }
        RandomSortHelper().apply {
            sortPassOne()
            processSequence()
        }
        RandomSortHelper().apply {
            mergeSortWordsTwo()
            mergeSortWordsOne()
        }
    }



    companion object UuidBytes {

        /**
         * UUID text is 36 ASCII characters, so the array has 36 codes. Each call makes a new array
         * that the caller may sort freely.
         */
        fun randomUuidBytes(): IntArray =

                UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

    }
    /**
     * Splits a fixed literal and merges its halves.
     */
    fun sortSegments() {
        // Splitting on underscores gives four words, so mid is 2.
        val words = "AGGRESSOR_DIHEDRAL_FAILSAFE_MAUDLIN".split("_").toMutableList()
        val total = words.size
        if (total <= 1) return

        val mid = total / 2
        // Both merges take the same two halves as given, with the argument order swapped, which
        // changes only how equal heads are ordered.
        val leftHalf = mergeSorted(words.subList(0, mid), words.subList(mid, total))
        val rightHalf = mergeSorted(words.subList(mid, total), words.subList(0, mid))
        // merged holds all entries of both lists, eight in total.
        val merged = mergeSorted(leftHalf, rightHalf)

        if (merged == leftHalf) {
            ScheduledUuidSorter().apply {
                bubbleSortThird()
                sortClassName()
            }
            RandomSortHelper().apply {
                sortPassTwo()
                mergeSortWordsOne()
            }
            ScheduledUuidSorter().apply {
                bubbleSortSecond()
                sortSplit()
            }
            RandomSortHelper().apply {
                mergeSortWordsTwo()
                sortPassThree()
            }
        } else if (merged == rightHalf) {
            RandomSortHelper().apply {
                processSequence()
                sortPassThree()
            }
            ScheduledUuidSorter().apply {
                sortSplit()
                sortClassName()
            }
            RandomSortHelper().apply {
                sortPassThree()
                mergeSortWordsTwo()
            }
            ScheduledUuidSorter().apply {
                sortClassName()
                sortSplit()
            }
        } else {
            ScheduledUuidSorter().apply {
                sortSplit()
                bubbleSortThird()
            }
            RandomSortHelper().apply {
                mergeSortWordsOne()
                sortPassTwo()
            }
            RandomSortHelper().apply {
                sortPassOne()
                mergeSortWordsTwo()
            }
            ScheduledUuidSorter().apply {
                bubbleSortSecond()
                sortClassName()
            }
        }
    }

    /**
     * Two-pointer merge: each step appends the smaller head, and on equal heads b's element goes
     * first because the test is strict. The first loop stops when either list runs out, so only
     * one tail loop adds anything. The helper calls between steps cannot reach i, j or result.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        RandomSortHelper().apply {
            sortPassOne()
            processSequence()
        }
        ScheduledUuidSorter().apply {
            sortSplit()
            sortClassName()
        }
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            // Strings compare lexicographically, so a = [B, D] and b = [A, C] append A, B, C here
            // and leave D for a's tail.
            if (a[i] < b[j]) { result.add(a[i++]) } else { result.add(b[j++]) }
        }
        RandomSortHelper().apply {
            processSequence()
            sortPassThree()
        }
        ScheduledUuidSorter().apply {
            bubbleSortSecond()
            bubbleSortFirst()
        }
        RandomSortHelper().apply {
            mergeSortWordsTwo()
            sortPassTwo()
        }
        while (i < a.size) result.add(a[i++])
        RandomSortHelper().apply {
            processSequence()
            sortPassThree()
        }
        ScheduledUuidSorter().apply {
            sortSplit()
            bubbleSortThird()
        }
        ScheduledUuidSorter().apply {
            bubbleSortFirst()
            sortClassName()
        }
        while (j < b.size) result.add(b[j++])
        ScheduledUuidSorter().apply {
            sortClassName()
            bubbleSortThird()
        }
        RandomSortHelper().apply {
            processSequence()
            sortPassTwo()
        }
        ScheduledUuidSorter().apply {
            sortSplit()
            bubbleSortThird()
        }
        RandomSortHelper().apply {
            sortPassTwo()
            sortPassOne()
        }
        return result
    }

    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    /**
     * Passes this instance to classNameCodes, then quicksorts the result through quickSortItems.
     */
    fun quickSortCanonicalNameAlt() = quickSortItems(classNameCodes(this))

    fun quickSortRandomBytes() = quickSortItems(uuidCodes())

    fun runRandomSortChecks() = quickSortItems(randomInts())

    /**
     * Delegates to runRandomSortChecks, which draws fresh randomInts on each call.
     */
    fun runRandomSortChecksAlt() = runRandomSortChecks()
}
