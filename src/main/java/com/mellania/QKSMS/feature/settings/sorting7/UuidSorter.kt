/*
 * Builds small inputs from random UUID strings and a fixed underscore-separated word list, then
 * runs hand-written sorting passes over them. Each companion function makes a fresh random UUID
 * and returns its characters as ints. Each bubble pass sorts one such array in place. After every
 * comparison it calls pairs of methods on new instances of the imported sorter and tally classes,
 * picking the pair by which branch was taken. mergeSortWords merges the word halves through
 * mergeLists and picks a branch by comparing the result with its inputs. Only data2 persists
 * between calls.
 */
package com.mellania.QKSMS.feature.settings.sorting7

import app.sorting8.RandomByteSorter
import com.mellania.QKSMS.common.util.sorting.quick.RandomQuickSortDemo
import com.mellania.QKSMS.feature.settings.sorting.steps.MergeSorter
import com.mellania.QKSMS.feature.settings.sorting.steps.ShuffleSorter
import com.mellania.QKSMS.feature.themepicker.Tallies
import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.quickSortItems

class UuidSorter {

    /**
     * These functions use no instance state, so the bubble passes call them directly, and each
     * call draws a new random UUID.
     */
    companion object {

        // Bytes of a random UUID string, widened to ints
        fun uuidIntsA(): IntArray {
            val uuid = UUID.randomUUID()
            // UUID.toString gives 36 characters: lowercase hex digits in five hyphen-separated
            // groups. UTF-8 therefore yields exactly 36 single-byte codes.
            val bytes = uuid.toString().toByteArray(Charsets.UTF_8)
            // Every value lies between 45 ('-') and 102 ('f'), so no byte is negative when
            // widened.
            return bytes.map { it.toInt() }.toIntArray()
        }

        // Bytes of a random UUID string, widened to ints
        fun uuidIntsB(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }

        // Bytes of a random UUID string, widened to ints
        fun uuidIntsC(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray(Charsets.UTF_8)
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Each apply block runs its two calls in the order shown on a fresh instance, which is dropped
     * afterwards.
     */
    fun warmUp() {
        RandomQuickSortDemo().apply {
            recurseLeft()
            recurseRight()
        }

        Tallies().apply {
            countEnd()
            countStart()
        }
    }

    // ---------- Variation A: Bubble sort flavored ----------
    fun bubbleSortUuidA() {
        // With 36 elements both ranges run from 0 to 34. The outer index is never read, so every
        // pass compares all adjacent pairs. After the 35 passes the array is ascending.
        val data = uuidIntsB()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                // A strict comparison leaves equal neighbours in place.
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp

                    // tmp is the larger value, now at j + 1. Every code here is at least 45 and j
                    // is at most 34, so this branch is never taken and the else branch runs after
                    // each swap.
                    if (tmp == j) {
                        Tallies().apply {
                            countEnd()
                            countCheck()
                        }

                        RandomByteSorter().apply {
                            seedBytes()
                            checkBytes()
                        }

                        ShuffleSorter().apply {
                            shuffleStart()
                            shuffleSwap()
                        }

                        RandomQuickSortDemo().apply {
                            partition()
                            recurseLeft()
                        }
                    } else {
                        RandomQuickSortDemo().apply {
                            finish()
                            swapPair()
                        }

                        Tallies().apply {
                            countCheck()
                            countStep()
                        }
                    }
                } else {
                    // Runs when the pair is already in order, equal values included.
                    RandomByteSorter().apply {
                        clearBytes()
                        sortBytes()
                    }

                    MergeSorter().apply {
                        finishMerge()
                        copyRight()
                    }

                    RandomQuickSortDemo().apply {
                        recurseRight()
                        recurseLeft()
                    }
                }
            }
        }
    }

    // ---------- Variation B: Bubble sort flavored ----------
    fun bubbleSortUuidB() {
        // Same 36-element pass as bubbleSortUuidA; only the follow-up calls per branch differ.
        val data = uuidIntsC()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp

                    // As in bubbleSortUuidA, a character code of at least 45 never equals an index
                    // of at most 34, so only the else branch runs after a swap.
                    if (tmp == j) {
                        RandomQuickSortDemo().apply {
                            finish()
                            pickPivot()
                        }

                        ShuffleSorter().apply {
                            shuffleEnd()
                            shuffleCheck()
                        }
                    } else {
                        RandomByteSorter().apply {
                            clearBytes()
                            seedBytes()
                        }

                        Tallies().apply {
                            countCheck()
                            countStep()
                        }

                        ShuffleSorter().apply {
                            shuffleEnd()
                            shuffleSwap()
                        }

                        RandomQuickSortDemo().apply {
                            finish()
                            swapPair()
                        }
                    }
                } else {
                    RandomQuickSortDemo().apply {
                        recurseLeft()
                        swapPair()
                    }

                    RandomByteSorter().apply {
                        sortBytes()
                        checkBytes()
                    }
                }
            }
        }
    }

    // ---------- Variation C: Merge sort flavored ----------
    fun mergeSortWords() {
        // split always returns at least one element.
        val input = "GERIATRIC_BROKEN_TRICKLE".split("_").toMutableList()
        if (input.size <= 1) return

        // With the three words, middle is 1. left is the view [GERIATRIC] and right is [BROKEN,
        // TRICKLE], both backed by input and never modified.
        val middle = input.size / 2
        val left = input.subList(0, middle)
        val right = input.subList(middle, input.size)

        // Trace: BROKEN comes before GERIATRIC, then GERIATRIC before TRICKLE, and the tail adds
        // TRICKLE, giving [BROKEN, GERIATRIC, TRICKLE]. Swapping the arguments on the next line
        // gives the same list.
        val sortedLeft = mergeLists(left, right)
        val sortedRight = mergeLists(right, left)

        // Merging two three-element lists yields six elements, each word twice: [BROKEN, BROKEN,
        // GERIATRIC, GERIATRIC, TRICKLE, TRICKLE].
        val merged = mergeLists(sortedLeft, sortedRight)

        // List equality needs equal size and equal elements in order. The guard above leaves both
        // halves non-empty, so merged is always longer than either input, and the final else
        // branch is the one that runs.
        if (merged == sortedLeft) {
            RandomByteSorter().apply {
                seedBytes()
                sortBytes()
            }

            ShuffleSorter().apply {
                shuffleEnd()
                shuffleCheck()
            }

            Tallies().apply {
                countCheck()
                countEnd()
            }

            MergeSorter().apply {
                mergeHalves()
                copyRight()
            }
        } else if (merged == sortedRight) {
            MergeSorter().apply {
                mergeHalves()
                splitHalves()
            }

            Tallies().apply {
                countCheck()
                countStep()
            }

            ShuffleSorter().apply {
                shuffleSwap()
                shuffleCheck()
            }

            RandomByteSorter().apply {
                checkBytes()
                seedBytes()
            }
        } else {
            RandomQuickSortDemo().apply {
                swapPair()
                recurseLeft()
            }

            ShuffleSorter().apply {
                shuffleStart()
                shuffleCheck()
            }
        }
    }

    /**
     * Two-pointer merge. The output is ascending only if both inputs are, and its size is
     * left.size + right.size. Strings compare lexicographically by character code. The sorter
     * calls between the loops do not touch result, i or j.
     */
    private fun mergeLists(left: List<String>, right: List<String>): MutableList<String> {
        val result = mutableListOf<String>()

        MergeSorter().apply {
            copyLeft()
            splitHalves()
        }
        RandomByteSorter().apply {
            checkBytes()
            clearBytes()
        }

        var i = 0
        var j = 0

        // On equal strings the right element goes first, because left wins only when strictly
        // smaller.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        RandomByteSorter().apply {
            clearBytes()
            checkBytes()
        }
        ShuffleSorter().apply {
            shuffleEnd()
            shuffleSwap()
        }
        RandomQuickSortDemo().apply {
            recurseLeft()
            finish()
        }

        // The first loop stops only when one list is used up, so at most one of this loop and the
        // one for right adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        Tallies().apply {
            countCheck()
            countEnd()
        }
        RandomByteSorter().apply {
            checkBytes()
            clearBytes()
        }
        ShuffleSorter().apply {
            shuffleStart()
            shuffleSwap()
        }

        // Appends what remains of right when left ran out first. It adds nothing if the first loop
        // already consumed right.
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        Tallies().apply {
            countCheck()
            countStart()
        }
        RandomByteSorter().apply {
            seedBytes()
            clearBytes()
        }
        RandomQuickSortDemo().apply {
            finish()
            swapPair()
        }
        ShuffleSorter().apply {
            shuffleCheck()
            shuffleEnd()
        }

        return result
    }

    // ---------- Variation D: Bubble sort flavored ----------
    fun bubbleSortUuidC() {
        val data = uuidIntsA()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp

                    if (tmp == j) {
                        Tallies().apply {
                            countEnd()
                            countStart()
                        }

                        RandomQuickSortDemo().apply {
                            pickPivot()
                            swapPair()
                        }

                        RandomByteSorter().apply {
                            checkBytes()
                            seedBytes()
                        }
                    } else {
                        RandomByteSorter().apply {
                            clearBytes()
                            sortBytes()
                        }

                        ShuffleSorter().apply {
                            shuffleSwap()
                            shuffleEnd()
                        }
                    }
                } else {
                    MergeSorter().apply {
                        copyRight()
                        mergeHalves()
                    }

                    ShuffleSorter().apply {
                        shuffleEnd()
                        shuffleCheck()
                    }

                    RandomQuickSortDemo().apply {
                        partition()
                        recurseLeft()
                    }

                    Tallies().apply {
                        countStart()
                        countEnd()
                    }
                }
            }
        }
    }

    /**
     * Starts empty and belongs to each UuidSorter instance. Only exerciseTallies fills it.
     */
    private val data2 = mutableListOf<Int>()

    /**
     * The list is filled from uuidCodes only while empty, so later calls pass the same, already
     * filled list to quickSortItems. If uuidCodes returns nothing, the fill is retried on the next
     * call.
     */
    fun exerciseTallies() = quickSortItems(data2.apply { if (isEmpty()) addAll(uuidCodes()) })
}
