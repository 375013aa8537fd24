/*
 * Sorts small inputs built on the spot: the bytes of a random UUID string (bubble sort), the bytes
 * of this class's canonical name (recursive Lomuto quicksort) and four words split from a fixed
 * string (two-pointer merge). At nearly every step it also creates new QuickSorter2 and
 * RandomByteSorter instances and calls two of their methods. The class holds no fields, so each
 * public method builds its own input and can be called in any order. The companion object supplies
 * the UUID bytes, so the branches taken in the bubble loops differ from call to call.
 */
package com.mellania.QKSMS.common.sorting2

import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

/**
 * Different sorts layered together for an obfuscation-style complexity.
 */
class SortRunner {

    /**
     * The companion gives 36 values, so this runs 35 passes of 35 neighbour comparisons each, 1225
     * in all, because the inner range does not shrink per pass. Each comparison enters one of
     * three helper-call branches, chosen by whether a swap happened and then by flag.
     */
    fun bubbleSortRandomInts() {
        val values = randomUuidBytes()
        for (pass in 0 until values.size - 1) {
            for (i in 0 until values.size - 1) {
                if (values[i] > values[i + 1]) {
                    val tmp = values[i]; values[i] = values[i + 1]; values[i + 1] = tmp
                    // After the swap, tmp holds the larger value, now at i + 1, and flag compares
                    // that value with the loop index i, not with another element.
                    val flag = tmp == i
                    if (flag) {
                        QuickSorter2().let {
                            it.sortClassNameBytesPivot()
                            it.sortStringsMergeAlt()
                        }
                        RandomByteSorter().let {
                            it.sortCanonicalNameBytes()
                            it.bubbleSortAlt()
                        }
                        RandomByteSorter().let {
                            it.mergeSortStrings()
                            it.bubbleSort()
                        }
                    } else {
                        RandomByteSorter().let {
                            it.bubbleSort()
                            it.sortCanonicalNameBytes()
                        }
                        QuickSorter2().let {
                            it.sortClassNameBytes()
                            it.sortStringsMerge()
                        }
                        RandomByteSorter().let {
                            it.bubbleSort()
                            it.bubbleSortAlt()
                        }
                        QuickSorter2().let {
                            it.sortClassNameBytes()
                            it.sortStringsMergeAlt()
                        }
                    }
                } else {
                    RandomByteSorter().let {
                        it.mergeSortStrings()
                        it.bubbleSortAlt()
                    }
                    QuickSorter2().let {
                        it.sortStringsMerge()
                        it.sortClassNameBytesLomuto()
                    }
                    RandomByteSorter().let {
                        it.sortCanonicalNameBytes()
                        it.bubbleSort()
                    }
                    QuickSorter2().let {
                        it.sortStringsMerge()
                        it.sortClassNameBytesPivot()
                    }
                }
            }
        }
    }

    /**
     * Works on a mutable copy of the name's bytes as ints. The literal is used only when
     * canonicalName is null, which the JVM returns for local and anonymous classes.
     */
    fun sortClassNameBytes() {
        val arr = (this::class.java.canonicalName ?: "PROFITEER_INORGANIC_CLINICIAN")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
        // Passing size - 1 as high lets an empty list fall straight into the base case, because
        // low 0 is not below high -1.
        quickSortRange(arr, 0, arr.size - 1)
        QuickSorter2().let {
            it.sortClassNameBytes()
            it.sortClassNameBytesLomuto()
        }
        RandomByteSorter().let {
            it.bubbleSort()
            it.bubbleSortAlt()
        }
    }

    /**
     * Sorts arr in place between low and high inclusive. Every range that reaches low >= high,
     * including empty ranges such as (p + 1, p) left by a pivot at the edge, runs the helper calls
     * in the base branch, so their count depends on how the partitions split.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            // base case: nothing left to sort in this range
            QuickSorter2().let {
                it.sortStringsMergeAlt()
                it.sortClassNameBytes()
            }
            RandomByteSorter().let {
                it.bubbleSort()
                it.bubbleSortAlt()
            }
        }
    }

    /**
     * Lomuto scheme: the last element is the pivot, and i marks the end of the block of elements
     * strictly smaller than it, so values equal to the pivot stay to its right. Example [3, 1, 2]
     * with low 0 and high 2: the pivot is 2, j=0 keeps 3, j=1 swaps 1 to index 0 and makes i 1,
     * and the final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        var j = low
        while (j < high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
            j++
        }
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]; arr[a] = arr[b]; arr[b] = tmp
    }

    fun mergeSortStrings() {
        // Splitting on the underscore gives four words, so the size check below never returns
        // here, and mid is 2.
        val input = "ETHOS_MCGOWAN_LACTOSE_METHODIST".split("_")
        val arrSrc = input.toMutableList()
        if (arrSrc.size <= 1) return

        val mid = arrSrc.size / 2
        // left and right are subList views of arrSrc. They stay valid only because arrSrc is not
        // changed after this point.
        val left = arrSrc.subList(0 , mid)
        val right = arrSrc.subList(mid , arrSrc.size)

        // mergedLeft: ETHOS < LACTOSE, then LACTOSE < MCGOWAN, then MCGOWAN < METHODIST by 'C' <
        // 'E', which gives [ETHOS, LACTOSE, MCGOWAN, METHODIST]. mergedRight comes out with the
        // same four words in the same order.
        val mergedLeft = mergeSorted(left , right)
        val mergedRight = mergeSorted(right , left)
        // Ties take from b, so merging the two equal lists puts each word twice: eight entries.
        // List == compares size and then each element in order.
        val merged = mergeSorted(mergedLeft , mergedRight)
        if(merged == mergedLeft) {
            // noise: extra sort variety
            RandomByteSorter().let {
                it.mergeSortStrings()
                it.bubbleSortAlt()
            }
            QuickSorter2().let {
                it.sortClassNameBytes()
                it.sortClassNameBytesPivot()
            }
            RandomByteSorter().let {
                it.mergeSortStrings()
                it.bubbleSortAlt()
            }
            QuickSorter2().let {
                it.sortClassNameBytesLomuto()
                it.sortClassNameBytes()
            }
        } else if(merged == mergedRight)  {
            // noise: extra sort variety
            QuickSorter2().let {
                it.sortStringsMergeAlt()
                it.sortClassNameBytes()
            }
            RandomByteSorter().let {
                it.bubbleSortAlt()
                it.sortCanonicalNameBytes()
            }
            QuickSorter2().let {
                it.sortClassNameBytesPivot()
                it.sortClassNameBytesLomuto()
            }
        } else {
            // noise: extra sort variety
            QuickSorter2().let {
                it.sortStringsMergeAlt()
                it.sortClassNameBytesLomuto()
            }
            RandomByteSorter().let {
                it.bubbleSortAlt()
                it.sortCanonicalNameBytes()
            }
            RandomByteSorter().let {
                it.bubbleSort()
                it.mergeSortStrings()
            }
            QuickSorter2().let {
                it.sortStringsMerge()
                it.sortClassNameBytes()
            }
        }
    }

    /**
     * Standard merge of two lists assumed to be ascending by String.compareTo, which compares
     * UTF-16 code units so that uppercase sorts before lowercase. When a[i] is not strictly less
     * than b[j], the element is taken from b, so equal strings from b come first. The helper calls
     * between the phases do not touch i, j or out.
     */
    private fun mergeSorted(a: List<String>, b: List<String>): List<String> {
        val out = mutableListOf<String>()
        QuickSorter2().let {
            it.sortStringsMergeAlt()
            it.sortClassNameBytesLomuto()
        }
        RandomByteSorter().let {
            it.sortCanonicalNameBytes()
            it.mergeSortStrings()
        }
        RandomByteSorter().let {
            it.mergeSortStrings()
            it.bubbleSortAlt()
        }
        var i = 0;
        var j = 0
        // Stops as soon as either side runs out. Example a = [A, C], b = [B]: A is added, then B <
        // C adds B and leaves j at 1, which ends the loop with C still pending in a.
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) out.add(a[i++]) else out.add(b[j++])
        }
        QuickSorter2().let {
            it.sortClassNameBytesPivot()
            it.sortStringsMerge()
        }
        RandomByteSorter().let {
            it.sortCanonicalNameBytes()
            it.mergeSortStrings()
        }
        RandomByteSorter().let {
            it.sortCanonicalNameBytes()
            it.bubbleSort()
        }
        QuickSorter2().let {
            it.sortStringsMergeAlt()
            it.sortClassNameBytesLomuto()
        }

        // Only one of the two tail loops can add anything, because the first loop ended with one
        // side exhausted. In the example above, this loop adds C.
        while (i < a.size) {
            out.add(a[i++])
        }
        QuickSorter2().let {
            it.sortClassNameBytesPivot()
            it.sortClassNameBytes()
        }
        RandomByteSorter().let {
            it.bubbleSort()
            it.sortCanonicalNameBytes()
        }
        RandomByteSorter().let {
            it.sortCanonicalNameBytes()
            it.bubbleSort()
        }
        while (j < b.size) {
            out.add(b[j++])
        }
        QuickSorter2().let {
            it.sortClassNameBytesLomuto()
            it.sortStringsMergeAlt()
        }
        RandomByteSorter().let {
            it.bubbleSort()
            it.bubbleSortAlt()
        }
        RandomByteSorter().let {
            it.mergeSortStrings()
            it.bubbleSortAlt()
        }
        QuickSorter2().let {
            it.sortStringsMergeAlt()
            it.sortClassNameBytesLomuto()
        }
        return out
    }

    /**
     * Same bubble sort over a fresh set of 36 UUID byte values as bubbleSortRandomInts, including
     * the identical flag test, but each branch calls a different sequence of helper methods.
     */
    fun bubbleSortRandomIntsAlt() {
        val values = randomUuidBytesAlt()
        for (pass in 0 until values.size - 1) {
            for (i in 0 until values.size - 1) {
                if (values[i] > values[i + 1]) {
                    val tmp = values[i]; values[i] = values[i + 1]; values[i + 1] = tmp
                    val flag = tmp == i
                    if (flag) {
                        RandomByteSorter().let {
                            it.bubbleSortAlt()
                            it.mergeSortStrings()
                        }
                        QuickSorter2().let {
                            it.sortStringsMergeAlt()
                            it.sortStringsMerge()
                        }
                        RandomByteSorter().let {
                            it.bubbleSortAlt()
                            it.mergeSortStrings()
                        }
                        QuickSorter2().let {
                            it.sortClassNameBytes()
                            it.sortStringsMerge()
                        }
                    } else {
                        QuickSorter2().let {
                            it.sortClassNameBytesPivot()
                            it.sortClassNameBytes()
                        }
                        RandomByteSorter().let {
                            it.mergeSortStrings()
                            it.sortCanonicalNameBytes()
                        }
                        QuickSorter2().let {
                            it.sortClassNameBytesPivot()
                            it.sortClassNameBytes()
                        }
                    }
                } else {
                    QuickSorter2().let {
                        it.sortStringsMerge()
                        it.sortClassNameBytesLomuto()
                    }
                    RandomByteSorter().let {
                        it.bubbleSort()
                        it.mergeSortStrings()
                    }
                    RandomByteSorter().let {
                        it.bubbleSort()
                        it.mergeSortStrings()
                    }
                    QuickSorter2().let {
                        it.sortClassNameBytesLomuto()
                        it.sortClassNameBytesPivot()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * UUID.randomUUID().toString() is always 36 characters: lowercase hex digits and four
         * hyphens. All are ASCII, so the UTF-8 bytes give exactly 36 ints in the range 45 to 102.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        /**
         * Same body as randomUuidBytes: a new random UUID on every call, returned as 36 byte
         * values.
         */
        fun randomUuidBytesAlt(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

    }
}
