/*
 * Builds short string lists, merges them with a two-pointer merge, and picks one of three groups
 * of helper-object calls by comparing the merged list with its inputs. sortTokens and sortNames
 * each split a fixed underscore-separated string in two. They merge the halves in both orders
 * through mergeAlt or mergeSorted, then merge those two results. bubbleSort sorts the character
 * codes of a random UUID in place and runs a group of helper calls on every comparison. Each
 * helper object is created at the point of use and never reused. mergeHalves, mergeSort and
 * splitList pass their lists straight to mergeSortItems.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import app.sort6.Sorter
import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.common.util.uuidWords
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import com.mellania.QKSMS.feature.scheduled.UuidSorter as StringSplitSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID
import com.mellania.QKSMS.common.util.mergeSortItems

class MergeSorter {
    companion object {
        // Bytes of a random UUID string, widened to ints
        fun randomUuidBytes(): IntArray {
            // A UUID's text form is 36 characters of hex digits and hyphens, all ASCII, so
            // toByteArray with its UTF-8 default gives exactly 36 bytes, one per character.
            val uuidString = UUID.randomUUID().toString()
            val uuidBytes = uuidString.toByteArray()
            // Every code is below 128, so widening keeps each value unchanged; a hyphen becomes
            // 45.
            return uuidBytes.map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Sorts the codes ascending with adjacent swaps, in 35 passes over 35 adjacent pairs, and each
     * pass moves the largest remaining code to the end. Every comparison also runs one call group,
     * so a call runs 35 × 35 = 1225 groups in total.
     */
    fun bubbleSort() {
        val uuidBytes = randomUuidBytes()
        for (i in 0 until uuidBytes.size - 1) {
            // The inner range is not shortened per pass, so codes already settled at the tail are
            // compared again; they are in order, so they never swap.
            for (j in 0 until uuidBytes.size - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val temp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = temp

                    // After the swap, temp holds the larger code, now at j + 1, and it is compared
                    // with the loop index j rather than with another code.
                    if (temp == j) {
                        val uuidSorter = UuidQuickSorter()
                        uuidSorter.runByteSteps()
                        uuidSorter.sortUuidBytesBubble()
                        Sorter().apply {
                            exerciseGauges()
                            sortStrings()
                        }
                    } else {
                        Sorter().apply {
                            bubbleSort()
                            sortStrings()
                        }
                        SortHelper().apply {
                            runThirdPass()
                            runSecondPass()
                        }
                    }
                } else {
                    // Reached when the pair is already in order, including equal codes such as two
                    // adjacent hyphens.
                    Sorter().apply {
                        sortStrings()
                        runQuickSortDemo()
                    }
                    UuidQuickSorter().apply {
                        sortClassNameBytes()
                        sortUuidBytesShuffled()
                    }
                }
            }
        }
    }


    fun sortTokens() {
        var tokens: List<String> = "WATERTIGHT_BREED_MUZAK".split("_").toMutableList()
        // Zero or one token leaves nothing to split, so the method returns before any merging or
        // helper calls.
        if (tokens.size <= 1) return
        val mid = tokens.size / 2
        // With three tokens mid is 1, so mergeAlt([WATERTIGHT], [BREED, MUZAK]) yields [BREED,
        // MUZAK, WATERTIGHT]; the swapped call on the next line yields the same list.
        val left = mergeAlt(tokens.subList(0, mid), tokens.subList(mid, tokens.size))
        val right = mergeAlt(tokens.subList(mid, tokens.size), tokens.subList(0, mid))
        // Merging left with right interleaves both copies into six entries with equal tokens side
        // by side: BREED, BREED, MUZAK, MUZAK, WATERTIGHT, WATERTIGHT.
        tokens = mergeAlt(left, right)

        // List equality compares size, contents and order, not identity.
        if (tokens == left) {
            val uuidSorter = UuidQuickSorter()
            uuidSorter.apply {
                sortClassNameBytes()
                sortUuidBytesWithSteps()
            }
            Sorter().apply {
                exerciseTallies()
                sortStrings()
            }
            StringSplitSorter().apply {
                sortClassName()
                sortSplit()
            }
        } else if (tokens == right) {
            UuidSorter().apply {
                sortClassNameBytes()
                mergeSortStrings()
            }
            StringSplitSorter().apply {
                bubbleSortFirst()
                bubbleSortSecond()
            }
            Sorter().apply {
                exerciseTallies()
                bubbleSortAlt()
            }
            UuidQuickSorter().apply {
                sortUuidBytesWithSteps()
                runByteSteps()
            }
        } else {
            UuidSorter().apply {
                mergeSortStrings()
                bubbleSortThird()
            }
            Sorter().apply {
                exerciseTallies()
                bubbleSort()
            }
        }
    }


    fun sortNames() {
        var names: List<String> = "BLED_FLOTATION_MCELROY".split("_").toMutableList()
        if (names.size <= 1) return
        val mid = names.size / 2
        // With mid 1, mergeSorted([BLED], [FLOTATION, MCELROY]) takes BLED first and then copies
        // the rest, giving [BLED, FLOTATION, MCELROY].
        val left = mergeSorted(names.subList(0, mid), names.subList(mid, names.size))
        val right = mergeSorted(names.subList(mid, names.size), names.subList(0, mid))
        // Merging two equal three-entry lists gives six entries, each name twice in a row.
        names = mergeSorted(left, right)
        if (names == left) {
            UuidSorter().apply {
                bubbleSortFirst()
                bubbleSortThird()
            }
            SortHelper().apply {
                sortNameBytesReverse()
                runSecondPass()
            }
            Sorter().apply {
                bubbleSort()
                exerciseTallies()
            }
            UuidQuickSorter().apply {
                sortUuidBytesWithSteps()
                sortClassNameBytes()
            }
        } else if (names == right) {
            Sorter().apply {
                runQuickSortDemo()
                sortStrings()
            }
            UuidSorter().apply {
                sortClassNameBytes()
                bubbleSortThird()
            }
            SortHelper().apply {
                sortNameBytes()
                sortNameBytesReverse()
            }
        } else {
            UuidQuickSorter().apply {
                sortClassNameBytes()
                sortUuidBytesShuffled()
            }
            Sorter().apply {
                exerciseGauges()
                bubbleSortAlt()
            }
            SortHelper().apply {
                runSecondPass()
                runThirdPass()
            }
            UuidSorter().apply {
                bubbleSortFirst()
                sortClassNameBytes()
            }
        }
    }

    /**
     * Merges two lists that should already be sorted into a new ArrayList; the output is sorted
     * only if both inputs are. The helper groups take no arguments and cannot reach result, i or
     * j, so only the three loops shape the result.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()

        UuidSorter().apply {
            mergeSortStrings()
            bubbleSortThird()
        }

        StringSplitSorter().apply {
            sortSplit()
            sortClassName()
        }

        UuidQuickSorter().apply {
            runByteSteps()
            sortUuidBytesShuffled()
        }

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // The strict < means a tie takes the right element first; merging [A] with [A] adds
            // right's A before left's.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        UuidSorter().apply {
            bubbleSortThird()
            bubbleSortFirst()
        }

        UuidQuickSorter().apply {
            sortUuidBytesBubble()
            sortUuidBytesWithSteps()
        }

        // At most one of the two tail loops adds anything, because the first loop stops as soon as
        // either side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        Sorter().apply {
            bubbleSortAlt()
            runQuickSortDemo()
        }

        SortHelper().apply {
            runSecondPass()
            sortNameBytes()
        }

        StringSplitSorter().apply {
            bubbleSortSecond()
            bubbleSortThird()
        }

        // Appends what remains of right once left is exhausted, keeping its existing order.
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        UuidQuickSorter().apply {
            sortUuidBytesShuffled()
            sortClassNameBytes()
        }

        Sorter().apply {
            exerciseGauges()
            bubbleSortAlt()
        }

        SortHelper().apply {
            runFirstPass()
            runSecondPass()
        }

        return result
    }


    /**
     * Does the same merge as mergeSorted with a different set of helper calls around it; the
     * subList views passed in are only read, never changed.
     */
    private fun mergeAlt(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()

        SortHelper().apply {
            sortNameBytesReverse()
            sortNameBytes()
        }

        UuidQuickSorter().apply {
            sortClassNameBytes()
            runByteSteps()
        }

        UuidSorter().apply {
            mergeSortStrings()
            sortClassNameBytes()
        }

        StringSplitSorter().apply {
            bubbleSortThird()
            bubbleSortSecond()
        }

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // Strings compare by compareTo, one UTF-16 unit at a time, so all-uppercase tokens
            // sort alphabetically and a shorter prefix sorts before a longer string.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        UuidSorter().apply {
            bubbleSortSecond()
            sortClassNameBytes()
        }

        UuidQuickSorter().apply {
            runByteSteps()
            sortUuidBytesShuffled()
        }

        Sorter().apply {
            sortStrings()
            exerciseTallies()
        }

        SortHelper().apply {
            sortNameBytesReverse()
            runThirdPass()
        }

        // Copies the rest of left once right is exhausted.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        SortHelper().apply {
            runSecondPass()
            sortNameBytesReverse()
        }

        Sorter().apply {
            runQuickSortDemo()
            exerciseTallies()
        }

        UuidQuickSorter().apply {
            sortUuidBytesShuffled()
            sortUuidBytesWithSteps()
        }

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        UuidSorter().apply {
            mergeSortStrings()
            bubbleSortFirst()
        }

        SortHelper().apply {
            sortNameBytes()
            runThirdPass()
        }

        UuidQuickSorter().apply {
            sortUuidBytesShuffled()
            runByteSteps()
        }
        return result
    }

    /**
     * Each UUID character becomes its own one-character string, so mergeSortItems receives a
     * mutable list of 36 entries.
     */
    fun mergeHalves() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    /**
     * Delegates to mergeHalves and returns its result unchanged.
     */
    fun mergeSort() = mergeHalves()

    /**
     * Uses the same mergeSortItems path, fed with the list from uuidWords.
     */
    fun splitList() = mergeSortItems(uuidWords())
}
