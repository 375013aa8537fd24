/*
 * Sorts values taken from this class's canonical name and from a fixed word list, using an
 * in-place quicksort with Lomuto partitioning and a string merge, and calls QuickSorter2 and
 * RandomSortHelper methods in fixed orders around those steps. sortNameBytes and sortNameBytesAlt
 * turn the name into UTF-8 byte values and sort them through two parallel recursive chains of
 * sort, partition and swap. The base case of each recursion calls the helper classes. sortStrings
 * splits a literal into words and merges its two halves in both orders. Every sort works on local
 * lists and returns nothing, and each apply block builds a new helper instance.
 */
package com.mellania.QKSMS.common.util.sorting2

import app.sorting12.RandomSortHelper
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2

class ListSorter {

    fun sortNameBytes() {
        // canonicalName is null for local or anonymous classes, and then the literal is used
        // instead. The string becomes one Int per UTF-8 byte, and bytes above 127 become negative
        // Ints because Kotlin's Byte is signed.
        val className = this::class.java.canonicalName ?: "GYRO_THIRTEEN_CUFF"
        val nameIntegerList = className.toByteArray(Charsets.UTF_8).map { it.toInt() }
        val mutableNameIntegerList = nameIntegerList.toMutableList()

        // Passing size - 1 as high means an empty list gives high = -1, so quickSort goes straight
        // to its base case. The sorted list is not returned or stored.
        quickSort(mutableNameIntegerList, 0, mutableNameIntegerList.size - 1)
        
        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortClassNameBytesPivot()
        }
        RandomSortHelper().apply {
            sortPassThree()
            mergeSortWordsOne()
        }
    }

    /**
     * Sorts list[low..high] ascending in place. Every base case (a range of zero or one element)
     * runs the helper calls, so they run once per leaf of the recursion, not once per sort. The
     * last element is always the pivot, so on already sorted input the recursion depth grows with
     * the range length.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            // The pivot ends at pivotIndex in its final place, so both recursive ranges leave it
            // out.
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            RandomSortHelper().apply {
                sortPassOne()
                mergeSortWordsTwo()
            }
            QuickSorter2().apply {
                sortStringsMergeAlt()
                sortClassNameBytes()
            }
            RandomSortHelper().apply {
                sortPassTwo()
                mergeSortWordsTwo()
            }
        }
    }

    // Lomuto partition: the last element is the pivot
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Example: [3, 1, 2] with low 0 and high 2 has pivot 2. j = 0 skips 3, j = 1 swaps 1 to
        // index 0 and makes i 1, and the final swap gives [1, 2, 3] and returns 1.
        val pivot = list[high]
        var i = low

        // Invariant: list[low until i] holds only values below the pivot. Values equal to the
        // pivot stay on the right.
        for (j in low until high) {
            if (list[j] < pivot) {
                swapElements(list, i, j)
                i++
            }
        }
        swapElements(list, i, high)
        return i
    }

    private fun swapElements(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }



    /**
     * Handles no data and only runs the helper methods in this order.
     */
    fun prepare() {
        RandomSortHelper().apply {
            mergeSortWordsTwo()
            sortPassThree()
        }
        QuickSorter2().apply {
            sortStringsMergeAlt()
            sortClassNameBytes()
        }
    }

    fun sortStrings() {

        // With this literal the list has four words, so mid is 2 and each half holds two.
        val list = "PENIS_SPUR_ARHAT_OWING".split("_").toMutableList()

        // Merges two lists element by element, taking the smaller string first
        fun mergeStrings(left: List<String>, right: List<String>): List<String> {
            val merged = mutableListOf<String>()
            var i = 0
            var j = 0
            RandomSortHelper().apply {
                mergeSortWordsTwo()
                sortPassThree()
            }
            QuickSorter2().apply {
                sortStringsMerge()
                sortClassNameBytesPivot()
            }

            while (i < left.size && j < right.size) {
                if (left[i].compareTo(right[j]) < 0) {
                    merged.add(left[i])
                    i++
                } else {
                    merged.add(right[j])
                    j++
                }
            }

            QuickSorter2().apply {
                sortClassNameBytes()
                sortClassNameBytesPivot()
            }
            RandomSortHelper().apply {
                sortPassThree()
                mergeSortWordsTwo()
            }
            // At most one of the two tail loops adds anything, because the first loop stops as
            // soon as either list runs out.
            while (i < left.size) {
                merged.add(left[i])
                i++
            }
            RandomSortHelper().apply {
                sortPassOne()
                mergeSortWordsOne()
            }
            QuickSorter2().apply {
                sortStringsMerge()
                sortClassNameBytes()
            }
            QuickSorter2().apply {
                sortClassNameBytes()
                sortStringsMergeAlt()
            }
            while (j < right.size) {
                merged.add(right[j])
                j++
            }

            QuickSorter2().apply {
                sortClassNameBytes()
                sortClassNameBytesLomuto()
            }
            RandomSortHelper().apply {
                mergeSortWordsOne()
                processSequence()
            }
            QuickSorter2().apply {
                sortStringsMergeAlt()
                sortClassNameBytesPivot()
            }

            return merged
        }

        if (list.size <= 1) {
        return

    }
        val mid = list.size / 2
        // subList returns views backed by list. They stay valid because list is not structurally
        // changed afterwards.
        val leftList = list.subList(0, mid)
        val rightList = list.subList(mid, list.size)

        fun sortArrays() {
            // Merging in both orders can give different results when the halves are unsorted or
            // hold equal strings, and the three-way check below depends on which one the final
            // merge matches.
            val sortedLeftRight =
                mergeStrings(leftList, rightList)
            val sortedRightLeft =
                mergeStrings(rightList, leftList)
            val sorted = mergeStrings(sortedLeftRight, sortedRightLeft)
            // == on lists compares element by element. If both merges match, the first branch wins
            // because it is checked first. The last branch runs only when sorted matches neither.
            if (sorted == sortedLeftRight) {
                QuickSorter2().apply {
                    sortStringsMerge()
                    sortClassNameBytes()
                }
                RandomSortHelper().apply {
                    sortPassTwo()
                    processSequence()
                }
                QuickSorter2().apply {
                    sortStringsMergeAlt()
                    sortStringsMerge()
                }
            } else if (sorted == sortedRightLeft) {
                QuickSorter2().apply {
                    sortClassNameBytesLomuto()
                    sortClassNameBytesPivot()
                }
                RandomSortHelper().apply {
                    sortPassTwo()
                    mergeSortWordsOne()
                }
                QuickSorter2().apply {
                    sortStringsMerge()
                    sortClassNameBytes()
                }
            } else {
                RandomSortHelper().apply {
                    sortPassTwo()
                    processSequence()
                }
                QuickSorter2().apply {
                    sortStringsMergeAlt()
                    sortClassNameBytes()
                }
                QuickSorter2().apply {
                    sortStringsMergeAlt()
                    sortClassNameBytes()
                }
                RandomSortHelper().apply {
                    processSequence()
                    sortPassTwo()
                }
            }
        }

        sortArrays()
    }

    /**
     * Like prepare, this touches no list and only calls helper methods in a fixed order.
     */
    fun finish() {
        RandomSortHelper().apply {
            processSequence()
            sortPassTwo()
        }

        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortStringsMerge()
        }
    }

    fun sortNameBytesAlt() {
        val className = this::class.java.canonicalName ?: "QATAR_DRESS_ADIRONDACK"
        val nameIntegerList = className.toByteArray(Charsets.UTF_8).map { it.toInt() }
        val mutableNameIntegerList = nameIntegerList.toMutableList()

        // Sorts a copy of the same name bytes as sortNameBytes, but through the quickSortWithSwap
        // chain, whose base case calls a different helper sequence. The result is again discarded.
        quickSortWithSwap(mutableNameIntegerList, 0, mutableNameIntegerList.size - 1)

        RandomSortHelper().apply {
            mergeSortWordsTwo()
            sortPassOne()
        }
        QuickSorter2().apply {
            sortStringsMerge()
            sortClassNameBytesLomuto()
        }
        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortStringsMergeAlt()
        }
    }

    /**
     * Has the same recursion and bounds as quickSort. Only the helper calls made at each
     * zero-or-one-element leaf differ.
     */
    private fun quickSortWithSwap(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionWithSwap(list, low, high)
            quickSortWithSwap(list, low, pivotIndex - 1)
            quickSortWithSwap(list, pivotIndex + 1, high)
        } else {
            RandomSortHelper().apply {
                sortPassTwo()
                mergeSortWordsOne()
            }
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortStringsMerge()
            }
            RandomSortHelper().apply {
                mergeSortWordsTwo()
                sortPassOne()
            }
            QuickSorter2().apply {
                sortClassNameBytesLomuto()
                sortClassNameBytes()
            }
        }
    }

    // Lomuto partition: the last element is the pivot
    private fun partitionWithSwap(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low

        for (j in low until high) {
            if (list[j] < pivot) {
                swapItems(list, i, j)
                i++
            }
        }
        // Moves the pivot from high to index i, the first slot not holding a smaller value, so the
        // caller can recurse on each side of i.
        swapItems(list, i, high)
        return i
    }

    private fun swapItems(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    companion object {
    }
}
