/*
 * Splits a fixed underscore-separated string into words, merges its halves in several orders, and
 * compares the merged lists to pick one of three groups of helper calls. Two more methods
 * bubble-sort the character codes of a random UUID string and run helper calls on every
 * comparison. The private merge does the two-pointer merge that mergeSortParts relies on, with
 * helper-object calls placed between its loops. The companion object supplies the UUID arrays.
 * Each helper object is built fresh, has two methods called on it and is then dropped, and this
 * class keeps no fields.
 */
package app.sorting9

import app.sorting12.RandomSortHelper
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2
import com.mellania.QKSMS.feature.themepicker.sorting.RandomByteSorter
import java.util.UUID

class MergeSorter2 {
    fun mergeSortParts() {
        val canonicalName = "LAUREN_CARLOAD_PUFFBALL_GAUNT"
        // Splitting on "_" gives four words, [LAUREN, CARLOAD, PUFFBALL, GAUNT]; a string with no
        // underscore would give one element and return early below.
        val partOne = canonicalName.split("_")

        var numbers = partOne.toMutableList()
        val size = numbers.size
        if (size <= 1) {
            return
        }

        // With four words middle is 2. Both halves are subList views of numbers, which is not
        // modified afterwards, so the views stay valid.
        val middle = size / 2
        val leftList = numbers.subList(0, middle)
        val rightList = numbers.subList(middle, size)

        // merge does not sort its inputs; it only interleaves them by comparison. Traced here,
        // listOne and listTwo both come out as [LAUREN, CARLOAD, PUFFBALL, GAUNT], and merging
        // them gives eight elements: [LAUREN, CARLOAD, LAUREN, CARLOAD, PUFFBALL, GAUNT, PUFFBALL,
        // GAUNT].
        val listOne = merge(leftList, rightList)
        val listTwo = merge(rightList, leftList)
        val listThree = merge(listOne, listTwo)
        // List equality compares size and elements in order, so the eight-element listThree
        // matches neither four-element list, and for this string only the final else branch runs.
        if (listThree == listOne) {
            QuickSorter2().apply {
                sortClassNameBytesPivot()
                sortStringsMergeAlt()
            }
            RandomByteSorter().apply {
                bubbleSortAlt()
                bubbleSort()
            }
            RandomSortHelper().apply {
                sortPassThree()
                mergeSortWordsTwo()
            }
            RandomSortHelper().apply {
                processSequence()
                sortPassTwo()
            }
        }
        else if (listThree == listTwo) {
            RandomByteSorter().apply {
                mergeSortStrings()
                bubbleSortAlt()
            }
            UuidQuickSorter().apply {
                runByteSteps()
                sortUuidBytesShuffled()
            }
            RandomSortHelper().apply {
                sortPassOne()
                mergeSortWordsOne()
            }
        }
        else {
            RandomByteSorter().apply {
                mergeSortStrings()
                bubbleSort()
            }
            RandomSortHelper().apply {
                sortPassTwo()
                sortPassOne()
            }
        }
    }

    /**
     * Bubble Sort: A simple comparison sort algorithm that repeatedly steps through the list,
     * compares adjacent elements, and swaps them if they are in the wrong order.
     */
    fun bubbleSortUuid() {
        // A UUID string is 36 ASCII characters, so n is 36 and the values lie between 45 (the
        // hyphen) and 102 ('f').
        val intArray = randomBytesAsInts()

        val n = intArray.size

        // Every pass scans the whole array with no early exit, so there are 35 times 35
        // comparisons, and each one runs one of the helper groups below.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (intArray[j] > intArray[j + 1]) {
                    // Swap the adjacent pair
                    val temp = intArray[j]
                    intArray[j] = intArray[j + 1]
                    intArray[j + 1] = temp

                    // temp holds the larger value just moved right, and it is compared with the
                    // index j, which stays between 0 and 34; since every value is at least 45,
                    // this branch is not reached with UUID input.
                    if (temp == j) {
                        QuickSorter2().apply {
                            sortStringsMerge()
                            sortClassNameBytesPivot()
                        }
                        RandomSortHelper().apply {
                            mergeSortWordsOne()
                            mergeSortWordsTwo()
                        }
                    }
                    else {
                        QuickSorter2().apply {
                            sortStringsMerge()
                            sortClassNameBytesLomuto()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesShuffled()
                            sortUuidBytesWithSteps()
                        }
                    }
                }
                else {
                    RandomSortHelper().apply {
                        processSequence()
                        mergeSortWordsOne()
                    }
                    RandomByteSorter().apply {
                        sortCanonicalNameBytes()
                        bubbleSortAlt()
                    }
                    RandomSortHelper().apply {
                        sortPassTwo()
                        mergeSortWordsTwo()
                    }
                }
            }
        }
    }

    /**
     * Bubble Sort: A simple comparison sort algorithm that repeatedly steps through the list,
     * compares adjacent elements, and swaps them if they are in the wrong order.
     */
    fun bubbleSortUuidBytes() {
        // Same data as bubbleSortUuid: 36 character codes from a fresh UUID string, sorted
        // ascending in place.
        val byteArray = randomIntArray()
        val n = byteArray.size

        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (byteArray[j] > byteArray[j + 1]) {
                    // Swap the adjacent pair
                    val temp = byteArray[j]
                    byteArray[j] = byteArray[j + 1]
                    byteArray[j + 1] = temp

                    // As in bubbleSortUuid, a value of at least 45 is compared with an index of at
                    // most 34, so every swap takes the else branch.
                    if (temp == j) {
                        RandomSortHelper().apply {
                            processSequence()
                            sortPassThree()
                        }
                        RandomByteSorter().apply {
                            mergeSortStrings()
                            sortCanonicalNameBytes()
                        }
                    }
                    else {
                        QuickSorter2().apply {
                            sortStringsMerge()
                            sortClassNameBytesPivot()
                        }
                        UuidQuickSorter().apply {
                            sortUuidBytesWithSteps()
                            sortClassNameBytes()
                        }
                    }
                }
                else {
                    RandomByteSorter().apply {
                        bubbleSortAlt()
                        bubbleSort()
                    }
                    RandomSortHelper().apply {
                        sortPassThree()
                        sortPassTwo()
                    }
                }
            }
        }
    }

    /**
     * Two-pointer merge: while both lists have items, the smaller head is appended, and then
     * whatever remains of left and of right is copied. The comparison is strict, so on equal
     * strings the right element goes first. The helper groups between the loops cannot reach i, j
     * or result, which are locals, so the output depends only on left and right and is sorted
     * whenever both inputs are.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        UuidQuickSorter().apply {
            runByteSteps()
            sortUuidBytesBubble()
        }
        RandomSortHelper().apply {
            sortPassOne()
            sortPassThree()
        }
        RandomSortHelper().apply {
            processSequence()
            sortPassThree()
        }

        while (i < left.size && j < right.size) {
            // String < uses compareTo, which orders by UTF-16 code units, so uppercase letters
            // sort before lowercase ones.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            }
            else {
                result.add(right[j])
                j++
            }
        }

        RandomSortHelper().apply {
            sortPassOne()
            sortPassThree()
        }
        QuickSorter2().apply {
            sortClassNameBytes()
            sortClassNameBytesLomuto()
        }
        RandomByteSorter().apply {
            mergeSortStrings()
            bubbleSortAlt()
        }

        // At most one of the two tail loops adds anything, because the first loop stops only once
        // one list is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        RandomByteSorter().apply {
            mergeSortStrings()
            sortCanonicalNameBytes()
        }
        QuickSorter2().apply {
            sortClassNameBytesLomuto()
            sortClassNameBytesPivot()
        }
        RandomSortHelper().apply {
            sortPassTwo()
            sortPassOne()
        }
        RandomSortHelper().apply {
            sortPassOne()
            sortPassTwo()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        RandomSortHelper().apply {
            sortPassTwo()
            sortPassThree()
        }
        RandomSortHelper().apply {
            sortPassTwo()
            sortPassOne()
        }
        RandomByteSorter().apply {
            mergeSortStrings()
            sortCanonicalNameBytes()
        }
        QuickSorter2().apply {
            sortClassNameBytesPivot()
            sortClassNameBytesLomuto()
        }
        return result
    }

    /**
     * Generates a random UUID and converts its bytes to integers.
     */
    companion object {
        /**
         * The string form is converted, not the 16 raw UUID bytes, so the array has 36 ASCII
         * codes. randomBytesAsInts builds the same kind of array.
         */
        fun randomIntArray(): IntArray {
            // Generate a random UUID and get its byte array
            val uuid = UUID.randomUUID().toString().toByteArray()
            val uuidBytes = uuid.map { byte -> byte.toInt() }.toIntArray()
            return uuidBytes
        }

        fun randomBytesAsInts(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray()
            return uuid.map { byte -> byte.toInt() }.toIntArray()
        }
    }

}
