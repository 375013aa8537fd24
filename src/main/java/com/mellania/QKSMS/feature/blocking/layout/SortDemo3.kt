/*
 * Runs sorting routines on small inputs: a two-way merge of fixed words, an in-place quicksort of
 * this class name's character codes, and two bubble sorts over a random UUID's character codes.
 * Each routine keeps its result only in local variables. Between their steps, fresh
 * ListMergeSorter and UuidSorter instances are created and two of their methods are called, and
 * nothing those calls return is read here. A second group shares the samples list: prepare refills
 * it, execute sorts it, measure times insertionSortItems on it, and check reports whether it is
 * ordered.
 */
package com.mellania.QKSMS.feature.blocking.layout

import kotlin.system.measureNanoTime
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.sort2.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter
import java.util.UUID

class SortDemo3 {

    fun mergeSortStrings() {
        // Splitting on underscores gives three words, so size is 3 and mid below is 1.
        val data = "BRANDYWINE_MEDICINE_UNIVALENT".split("_").toMutableList()

        // Two-pointer merge that takes the smaller head at each step; because the test is strict,
        // equal heads take the right element first. The output is ordered only when both inputs
        // already are.
        fun merge(left: List<String>, right: List<String>): List<String> {
            val merged = mutableListOf<String>()
            var i = 0
            var j = 0

            ListMergeSorter().apply {
                sortWordListThree()
                sortWordListFive()
            }
            UuidSorter().apply {
                bubbleSortFirst()
                bubbleSortThird()
            }
            ListMergeSorter().apply {
                sortWordListTwo()
                sortWordListThree()
            }

            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    merged.add(left[i])
                    i++
                } else {
                    merged.add(right[j])
                    j++
                }
            }
            UuidSorter().apply {
                sortClassName()
                bubbleSortThird()
            }
            ListMergeSorter().apply {
                sortWordListOne()
                sortWordListFive()
            }
            UuidSorter().apply {
                bubbleSortFirst()
                bubbleSortThird()
            }

            while (i < left.size) {
                merged.add(left[i])
                i++
            }
            ListMergeSorter().apply {
                sortWordListFour()
                sortWordListFive()
            }
            UuidSorter().apply {
                bubbleSortSecond()
                bubbleSortThird()
            }
            ListMergeSorter().apply {
                sortWordListFour()
                sortWordListFive()
            }

            while (j < right.size) {
                merged.add(right[j])
                j++
            }
            ListMergeSorter().apply {
                sortWordListThree()
                sortWordListTwo()
            }
            UuidSorter().apply {
                sortSplit()
                sortClassName()
            }
            ListMergeSorter().apply {
                sortWordListTwo()
                sortWordListThree()
            }
            UuidSorter().apply {
                bubbleSortThird()
                sortSplit()
            }

            return merged
        }

        val size = data.size
        if (size <= 1) return

        val mid = size / 2
        // With mid 1, left is [BRANDYWINE] and right is [MEDICINE, UNIVALENT]; B sorts before M,
        // so the left word goes first and the right tail follows, keeping input order.
        val test = merge(data.subList(0, mid), data.subList(mid, size))
        // With the halves swapped, BRANDYWINE still wins the first comparison, so test2 holds the
        // same three words in the same order as test.
        val test2 = merge(data.subList(mid, size), data.subList(0, mid))
        // Merging two equal three-word lists gives six entries, each word twice, since ties take
        // the right copy first and the left tail is appended afterwards.
        val test3 = merge(test, test2)

        // List equality checks size and elements, so a six-entry test3 matches neither three-entry
        // list, and the final else runs for this input.
        if (test3 == test) {
            UuidSorter().apply {
                sortSplit()
                bubbleSortSecond()
            }
            ListMergeSorter().apply {
                sortWordListTwo()
                sortWordListFive()
            }
        } else if (test3 == test2) {
            UuidSorter().apply {
                sortClassName()
                bubbleSortThird()
            }
            ListMergeSorter().apply {
                sortWordListFour()
                sortWordListFive()
            }
            ListMergeSorter().apply {
                sortWordListOne()
                sortWordListFour()
            }
        } else {
            ListMergeSorter().apply {
                sortWordListFour()
                sortWordListOne()
            }
            UuidSorter().apply {
                bubbleSortFirst()
                bubbleSortSecond()
            }
        }
    }

    fun quickSortCanonicalName() {
        // canonicalName is null for local or anonymous classes; the fallback string is used only
        // in that case.
        val className = this::class.java.canonicalName ?: "AFFINITY_MONSTROSITY_SUNG"
        // toByteArray encodes as UTF-8, and each byte is widened to Int so the list can be
        // compared and swapped as integers.
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()

        fun swap(i: Int, j: Int) {
            val temp = bytes[i]
            bytes[i] = bytes[j]
            bytes[j] = temp
        }

        // Lomuto partition with the last element as pivot. Values strictly below the pivot are
        // swapped to the front, i marks the next free slot, and the final swap puts the pivot at
        // i, its sorted position. Values equal to the pivot stay on its right.
        fun partition(low: Int, high: Int): Int {
            val pivot = bytes[high]
            var i = low
            for (j in low until high) {
                if (bytes[j] < pivot) {
                    swap(i, j)
                    i++
                }
            }
            swap(i, high)
            return i
        }

        // Recurses on each side of the pivot's index. The else branch runs for every range of zero
        // or one element, including empty ones such as (pi + 1, high) when pi equals high.
        fun quickSort(low: Int, high: Int) {
            if (low < high) {
                val pi = partition(low, high)
                quickSort(low, pi - 1)
                quickSort(pi + 1, high)
            } else {
                ListMergeSorter().apply {
                    sortWordListTwo()
                    sortWordListFive()
                }
                UuidSorter().apply {
                    bubbleSortSecond()
                    bubbleSortFirst()
                }
                UuidSorter().apply {
                    bubbleSortFirst()
                    bubbleSortThird()
                }
            }
        }

        // Recursion depth grows with the byte count when partitions are lopsided, for example on
        // already sorted input.
        quickSort(0, bytes.size - 1)

        ListMergeSorter().apply {
            sortWordListFive()
            sortWordListThree()
        }
        UuidSorter().apply {
            bubbleSortFirst()
            bubbleSortThird()
        }
        UuidSorter().apply {
            sortClassName()
            bubbleSortThird()
        }
        ListMergeSorter().apply {
            sortWordListTwo()
            sortWordListThree()
        }
    }

    fun bubbleSortUuidBytes() {
        // A UUID string is 36 ASCII characters (hex digits and four hyphens), so n is 36 and j
        // runs over pairs 0 to 34.
        val arr = uuidSortedBytesAlt()
        val n = arr.size

        // The outer counter only repeats passes, because each pass carries the largest remaining
        // value to the end, and n - 1 passes suffice. The inner range does not shrink, so later
        // passes recheck the placed tail without swapping.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // A swap happens only when the left value is strictly larger, so equal codes keep
                // their order. Because '-' is 45 and digits start at 48, hyphens move to the
                // front.
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // temp is the larger value, now at j + 1, and this test compares it with the
                    // loop index j rather than with another element.
                    if (temp == j) {
                        ListMergeSorter().apply {
                            sortWordListTwo()
                            sortWordListFour()
                        }
                        UuidSorter().apply {
                            bubbleSortSecond()
                            bubbleSortThird()
                        }
                        UuidSorter().apply {
                            sortSplit()
                            bubbleSortFirst()
                        }
                    } else {
                        ListMergeSorter().apply {
                            sortWordListThree()
                            sortWordListFive()
                        }
                        UuidSorter().apply {
                            bubbleSortSecond()
                            sortSplit()
                        }
                    }

                } else {
                    ListMergeSorter().apply {
                        sortWordListThree()
                        sortWordListFour()
                    }
                    UuidSorter().apply {
                        sortSplit()
                        bubbleSortFirst()
                    }
                    UuidSorter().apply {
                        bubbleSortSecond()
                        bubbleSortFirst()
                    }
                    ListMergeSorter().apply {
                        sortWordListThree()
                        sortWordListTwo()
                    }
                }
            }
        }
    }

    fun bubbleSortBytes() {
        // Same bubble sort as bubbleSortUuidBytes, run on another fresh UUID with different helper
        // calls in each branch.
        val arr = uuidSortedBytes()
        val n = arr.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    if (temp == j) {
                        UuidSorter().apply {
                            bubbleSortThird()
                            sortClassName()
                        }
                        ListMergeSorter().apply {
                            sortWordListFour()
                            sortWordListFive()
                        }
                        UuidSorter().apply {
                            sortClassName()
                            sortSplit()
                        }
                        ListMergeSorter().apply {
                            sortWordListThree()
                            sortWordListFive()
                        }
                    } else {
                        ListMergeSorter().apply {
                            sortWordListOne()
                            sortWordListTwo()
                        }
                        UuidSorter().apply {
                            bubbleSortSecond()
                            sortSplit()
                        }
                        ListMergeSorter().apply {
                            sortWordListFive()
                            sortWordListTwo()
                        }
                    }

                } else {
                    ListMergeSorter().apply {
                        sortWordListFive()
                        sortWordListOne()
                    }
                    UuidSorter().apply {
                        sortSplit()
                        sortClassName()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Returns the character codes of a new random UUID's string form in their original order;
         * nothing here sorts them.
         */
        fun uuidSortedBytes(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray()
            val sortedBytes = bytes.map { it.toInt() }.toIntArray()
            return sortedBytes
        }

        /**
         * Has the same body as uuidSortedBytes, so the two bubble sorts differ only in their
         * helper calls.
         */
        fun uuidSortedBytesAlt(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray()
            val sortedBytes = bytes.map { it.toInt() }.toIntArray()
            return sortedBytes
        }
    }

    /** Whether [samples] are in order. */
    fun check(): Boolean = isOrdered(samples)

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun execute() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Times an insertion sort of [samples] and keeps the time taken in [elapsedNanos]. */
    fun measure() {
        // apply returns its receiver, so values is the samples list itself, and any change
        // insertionSortItems makes is seen by later check calls. If execute ran first, the list
        // timed here is already ordered.
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        // Only the sort call is timed; filling the list above happens outside the measured block.
        elapsedNanos = measureNanoTime { insertionSortItems(values) }
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun prepare() {
        // Clearing first stops earlier codes from piling up, so the list holds only what this call
        // to uuidCodes returns.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /**
     * Starts empty, and execute and measure fill it only while it is still empty.
     */
    private val samples = mutableListOf<Int>()
    private var elapsedNanos = 0L
}
