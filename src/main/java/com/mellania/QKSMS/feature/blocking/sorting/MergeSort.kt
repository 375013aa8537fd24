/*
 * Runs small sorts on strings and on character codes, and around each step calls a set series of
 * methods on newly made SortDemo and RandomSortHelper objects. The two word methods split a fixed
 * string on underscores and cut it in half. They merge the halves both ways through one of the two
 * private merge extensions, merge those results again, and pick a call series by comparing the
 * final list with the earlier ones. bubbleSortBytes sorts the character codes of a random UUID
 * string in place and picks a call series at every comparison. No state lasts between calls, and
 * every helper object is made, given two calls and then dropped.
 */
package com.mellania.QKSMS.feature.blocking.sorting

import app.sorting10.SortDemo
import app.sorting12.RandomSortHelper
import java.util.UUID

/**
 * Has no fields, so one instance keeps nothing from one method call to the next.
 */
class MergeSort {

    companion object {

        /**
         * UUID.toString() gives 36 ASCII characters: 32 lowercase hex digits and four hyphens. The
         * result therefore holds 36 codes, such as 45 for a hyphen, 48–57 for digits and 97–102
         * for letters.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID()
                .toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    fun sortDecrementEntries() {
        // Splitting on underscores gives four words: CATV, CRABAPPLE, DECREMENT, JAKE.
        val words = "CATV_CRABAPPLE_DECREMENT_JAKE".split("_").toMutableList()

        // Guards the halving below, since zero or one word leaves nothing to merge.
        if (words.size <= 1) return

        val mid = words.size / 2
        // subList returns views backed by words, not copies, and words is not changed after this,
        // so the views stay valid. With four words, mid is 2, which gives [CATV, CRABAPPLE] and
        // [DECREMENT, JAKE].
        val leftHalf = words.subList(0, mid)
        val rightHalf = words.subList(mid, words.size)

        // The merge expects both inputs to be in order already. Here it gives [CATV, CRABAPPLE,
        // DECREMENT, JAKE].
        val sortedLeft = leftHalf.mergeSorted(rightHalf)

        // Merging in the other order gives the same four words, because no word appears in both
        // halves.
        val sortedRight = rightHalf.mergeSorted(leftHalf)

        // Merging the two four-word results puts every word in twice, which gives eight entries:
        // CATV, CATV, CRABAPPLE, CRABAPPLE and so on.
        val merged = sortedLeft
            .mergeSorted(sortedRight)

        // when uses list equality, element by element. An eight-entry list can't equal either
        // four-entry list, so with this input the else branch runs.
        when (merged) {
            sortedLeft -> {
                SortDemo().apply {
                    mergeSortWords()
                    exerciseClasses()
                }
                RandomSortHelper().apply {
                    mergeSortWordsTwo()
                    sortPassThree()
                }
                SortDemo().apply {
                    quickSortClassNameBytes()
                    quickSortClassNameBytesCopy()
                }
            }

            sortedRight -> {
                SortDemo().apply {
                    quickSortClassNameBytes()
                    exerciseClasses()
                }
                RandomSortHelper().apply {
                    mergeSortWordsTwo()
                    sortPassTwo()
                }
                RandomSortHelper().apply {
                    sortPassThree()
                    mergeSortWordsOne()
                }
                SortDemo().apply {
                    exerciseClasses()
                    quickSortClassNameBytes()
                }
            }

            else -> {
                SortDemo().apply {
                    quickSortClassNameBytesCopy()
                    mergeSortWords()
                }
                RandomSortHelper().apply {
                    sortPassThree()
                    mergeSortWordsTwo()
                }
            }
        }
    }

    /**
     * Only makes helper objects and calls their methods in a set order; it computes and returns
     * nothing.
     */
    fun warmUp() {
        RandomSortHelper().apply {
            sortPassThree()
            processSequence()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            exerciseClasses()
        }
        RandomSortHelper().apply {
            mergeSortWordsTwo()
            sortPassThree()
        }
    }

    fun bubbleSortBytes() {
        // The array is filled fresh on each call, so each run sorts different values.
        val bytes = randomUuidBytes()
        // Plain bubble sort with no early exit: for 36 codes both loops run 35 times, which is
        // 1225 comparisons whatever the data. The inner bound keeps bytes[j + 1] in range.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    // The swap moves the larger code one place to the right.
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    // temp holds the larger code, which now sits at j + 1. This test compares that
                    // code with the inner index j, not with another element.
                    if (temp == j) {
                        SortDemo().apply {
                            quickSortClassNameBytesCopy()
                            quickSortClassNameBytes()
                        }
                        RandomSortHelper().apply {
                            mergeSortWordsOne()
                            mergeSortWordsTwo()
                        }
                        RandomSortHelper().apply {
                            sortPassTwo()
                            mergeSortWordsTwo()
                        }
                        SortDemo().apply {
                            exerciseClasses()
                            quickSortClassNameBytes()
                        }
                    } else {
                        RandomSortHelper().apply {
                            mergeSortWordsTwo()
                            sortPassThree()
                        }
                        SortDemo().apply {
                            quickSortClassNameBytesCopy()
                            quickSortClassNameBytes()
                        }
                    }
                } else {
                    // Runs when the pair is already in order, equal codes included.
                    RandomSortHelper().apply {
                        sortPassOne()
                        sortPassThree()
                    }
                    SortDemo().apply {
                        quickSortClassNameBytesCopy()
                        exerciseClasses()
                    }
                    RandomSortHelper().apply {
                        mergeSortWordsTwo()
                        mergeSortWordsOne()
                    }
                    SortDemo().apply {
                        mergeSortWords()
                        quickSortClassNameBytes()
                    }
                }
            }
        }
    }

    fun sortYawnEntries() {
        // Splitting on underscores gives SAPPHO, CUVIER, OINTMENT, YAWN.
        val words = "SAPPHO_CUVIER_OINTMENT_YAWN".split("_").toMutableList()

        if (words.size <= 1) return

        val mid = words.size / 2
        // With mid at 2, the left half is [SAPPHO, CUVIER], which is not itself in order.
        val leftHalf = words.subList(0, mid)
        val rightHalf = words.subList(mid, words.size)

        // The merge only interleaves, so an unordered input stays unordered. Tracing it gives
        // [OINTMENT, SAPPHO, CUVIER, YAWN].
        val sortedLeft = leftHalf.mergeSortedCopy(rightHalf)

        // Swapping sides gives the same list here: OINTMENT comes before SAPPHO, and SAPPHO and
        // CUVIER both come before YAWN.
        val sortedRight = rightHalf.mergeSortedCopy(leftHalf)

        // As in sortDecrementEntries, this gives eight entries, so the else branch of the when
        // below runs.
        val merged = sortedLeft
            .mergeSortedCopy(sortedRight)

        when (merged) {
            sortedLeft -> {
                RandomSortHelper().apply {
                    mergeSortWordsOne()
                    sortPassOne()
                }
                SortDemo().apply {
                    quickSortClassNameBytesCopy()
                    quickSortClassNameBytes()
                }
                RandomSortHelper().apply {
                    mergeSortWordsOne()
                    sortPassTwo()
                }
            }

            sortedRight -> {
                RandomSortHelper().apply {
                    sortPassTwo()
                    processSequence()
                }
                SortDemo().apply {
                    quickSortClassNameBytes()
                    quickSortClassNameBytesCopy()
                }
            }

            else -> {
                RandomSortHelper().apply {
                    sortPassTwo()
                    mergeSortWordsTwo()
                }
                SortDemo().apply {
                    quickSortClassNameBytesCopy()
                    mergeSortWords()
                }
            }
        }
    }

    // Merges two lists by string order into a new list.
    private fun List<String>.mergeSortedCopy(right: List<String>): List<String> {
        // result is built in merge order, and neither the receiver nor right is changed.
        val result = mutableListOf<String>()

        RandomSortHelper().apply {
            sortPassThree()
            processSequence()
        }
        SortDemo().apply {
            exerciseClasses()
            quickSortClassNameBytesCopy()
        }
        RandomSortHelper().apply {
            mergeSortWordsOne()
            sortPassTwo()
        }
        SortDemo().apply {
            exerciseClasses()
            quickSortClassNameBytesCopy()
        }

        var leftIndex = 0
        var rightIndex = 0

        // Takes the left element only when it is strictly smaller, so on equal strings the right
        // one goes first. compareTo orders by UTF-16 char values, so every uppercase letter sorts
        // before every lowercase letter.
        while (leftIndex < this.size && rightIndex < right.size) {
            if (this[leftIndex].compareTo(right[rightIndex]) < 0) {
                result.add(this[leftIndex])
                leftIndex++
            } else {
                result.add(right[rightIndex])
                rightIndex++
            }
        }

        SortDemo().apply {
            mergeSortWords()
            quickSortClassNameBytes()
        }
        RandomSortHelper().apply {
            processSequence()
            sortPassThree()
        }
        SortDemo().apply {
            quickSortClassNameBytesCopy()
            mergeSortWords()
        }
        RandomSortHelper().apply {
            mergeSortWordsOne()
            processSequence()
        }

        // At most one of this loop and the next adds anything, since the first loop stopped when
        // one side ran out.
        while (leftIndex < this.size) {
            result.add(this[leftIndex])
            leftIndex++
        }

        SortDemo().apply {
            exerciseClasses()
            quickSortClassNameBytes()
        }
        RandomSortHelper().apply {
            mergeSortWordsOne()
            sortPassThree()
        }
        RandomSortHelper().apply {
            mergeSortWordsOne()
            mergeSortWordsTwo()
        }

        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }

        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }
        RandomSortHelper().apply {
            sortPassTwo()
            mergeSortWordsTwo()
        }

        // The size is always this.size plus right.size, and duplicates are kept.
        return result
    }

    // Merges two lists by string order into a new list.
    private fun List<String>.mergeSorted(right: List<String>): List<String> {
        // Uses the same merge steps as mergeSortedCopy; only the helper calls around them differ.
        val result = mutableListOf<String>()

        RandomSortHelper().apply {
            mergeSortWordsTwo()
            mergeSortWordsOne()
        }
        SortDemo().apply {
            mergeSortWords()
            exerciseClasses()
        }
        RandomSortHelper().apply {
            mergeSortWordsTwo()
            sortPassTwo()
        }
        SortDemo().apply {
            quickSortClassNameBytes()
            exerciseClasses()
        }

        var leftIndex = 0
        var rightIndex = 0

        // On a tie the right element is taken first, as in mergeSortedCopy.
        while (leftIndex < this.size && rightIndex < right.size) {
            if (this[leftIndex].compareTo(right[rightIndex]) < 0) {
                result.add(this[leftIndex])
                leftIndex++
            } else {
                result.add(right[rightIndex])
                rightIndex++
            }
        }

        RandomSortHelper().apply {
            sortPassTwo()
            processSequence()
        }
        SortDemo().apply {
            exerciseClasses()
            quickSortClassNameBytesCopy()
        }

        // The rest of the receiver is copied as is, so its order is only kept, not checked.
        while (leftIndex < this.size) {
            result.add(this[leftIndex])
            leftIndex++
        }

        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }
        RandomSortHelper().apply {
            processSequence()
            mergeSortWordsTwo()
        }

        // Adds whatever is left of right after the receiver has run out.
        while (rightIndex < right.size) {
            result.add(right[rightIndex])
            rightIndex++
        }

        SortDemo().apply {
            quickSortClassNameBytes()
            mergeSortWords()
        }
        RandomSortHelper().apply {
            processSequence()
            mergeSortWordsOne()
        }
        RandomSortHelper().apply {
            processSequence()
            sortPassThree()
        }

        // For two ordered inputs, the returned list is ordered and holds every element of both.
        return result
    }
}
