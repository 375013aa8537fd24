/*
 * Runs three fixed word lists and the character codes of one random UUID through hand-written
 * merge and bubble sorts. At each decision point it creates new Sorter and UuidSorter instances,
 * calls two of their methods on each, and keeps no result. Each list method splits a constant on
 * underscores, merges the two halves in both orders with one of three private merge helpers,
 * merges those two results, and chooses a branch by comparing that final list with them. The
 * helpers share the same two-pointer merge and differ only in which calls they place between its
 * stages. No state is shared between calls, and no call order is required.
 */
package com.mellania.QKSMS.common.util.sorting4

import app.sort5.Sorter
import com.mellania.QKSMS.feature.blocking.UuidSorter
import java.util.UUID

class SortNetwork {

    /**
     * Holds the UUID byte source so that sortUuidBytes gets fresh input on every call.
     */
    companion object Companion {
        /**
         * Takes the text form of a new random UUID, which is 36 characters of lowercase hex digits
         * and hyphens, and returns its UTF-8 bytes widened to Int, giving 36 character codes.
         */
        fun uuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Splits a fixed string into words, merges its halves, and chooses one of three call sequences
     * based on how the merged lists compare.
     */
    fun sortFirstList() {
        // Splitting on underscores gives STUYVESANT, ACUTE, MEDAL, so len is 3, mid is 1, left is
        // [STUYVESANT] and right is [ACUTE, MEDAL].
        val data = "STUYVESANT_ACUTE_MEDAL".split("_").toMutableList()
        val len = data.size
        // Zero or one word leaves nothing to merge, so the method returns without making any
        // calls.
        if (len <= 1) return
        
        val mid = len / 2
        // subList returns views over data, and the merge helpers only read them, so data itself is
        // never reordered.
        val left = data.subList(0, mid)
        val right = data.subList(mid, len)
        
        // Traced: res1 and res2 both come out as [ACUTE, MEDAL, STUYVESANT], because each merge
        // takes ACUTE, then MEDAL, then appends STUYVESANT.
        val res1 = mergeSorted(left, right)
        val res2 = mergeSorted(right, left)
        
        // Merging two three-word lists gives six entries, each word twice, so policy has twice the
        // length of either input.
        val policy = mergeSorted(res1, res2)
        // List equality compares size and elements in order, so with the six-entry policy against
        // the three-entry results, execution reaches the else branch.
        when {
            policy == res1 -> {
                UuidSorter().apply {
                    bubbleSortUuidCopy()
                    bubbleSortUuid()
                }
                Sorter().apply {
                    touchSettingsA()
                    touchSettingsB()
                }
            }
            policy == res2 -> {
                Sorter().apply {
                    bubbleSortFirst()
                    bubbleSortSecond()
                }
                UuidSorter().apply {
                    bubbleSortUuidCopy()
                    sortClassNameBytes()
                }
            }
            else -> {
                Sorter().apply {
                    bubbleSortFirst()
                    bubbleSortThird()
                }
                UuidSorter().apply {
                    mergeSortOther()
                    sortClassNameBytes()
                }
                Sorter().apply {
                    bubbleSortSecond()
                    sortClassNameBytes()
                }
                UuidSorter().apply {
                    bubbleSortUuidCopy()
                    mergeSortStrings()
                }
            }
        }
    }

    /**
     * Bubble-sorts the UUID character codes in place and, on every comparison, runs a call
     * sequence that depends on whether a swap happened.
     */
    fun sortUuidBytes() {
        val values = uuidBytes()
        // The outer and inner loops each run size minus one times, 35 for a UUID, with no early
        // exit, so there are always 35 times 35, or 1225, comparisons, each creating several new
        // instances.
        for (pass in 0 until values.size - 1) {
            for (k in 0 until values.size - 1) {
                val next = k + 1
                // Strict greater-than leaves equal codes where they are, so repeated hex digits
                // never trigger a swap.
                if (values[k] > values[next]) {
                    val swapped = values[k]
                    values[k] = values[next]
                    values[next] = swapped
                    // compares the moved value with its former index
                    if (swapped == k) {
                        UuidSorter().apply {
                            mergeSortStrings()
                            sortClassNameBytes()
                        }
                        Sorter().apply {
                            sortClassNameBytes()
                            touchSettingsA()
                        }
                        UuidSorter().apply {
                            sortClassNameBytes()
                            mergeSortOther()
                        }
                        Sorter().apply {
                            touchSettingsB()
                            bubbleSortSecond()
                        }
                    } else {
                        Sorter().apply {
                            bubbleSortSecond()
                            touchSettingsB()
                        }
                        UuidSorter().apply {
                            bubbleSortUuidCopy()
                            mergeSortOther()
                        }
                        Sorter().apply {
                            bubbleSortThird()
                            touchSettingsA()
                        }
                    }
                } else {
                    // The pair was already in order, so nothing moves and this sequence runs
                    // instead.
                    Sorter().apply {
                        touchSettingsB()
                        bubbleSortFirst()
                    }
                    UuidSorter().apply {
                        mergeSortStrings()
                        sortClassNameBytes()
                    }
                    Sorter().apply {
                        bubbleSortSecond()
                        sortClassNameBytes()
                    }
                    UuidSorter().apply {
                        bubbleSortUuidCopy()
                        sortClassNameBytes()
                    }
                }
            }
        }
    }

    /**
     * Follows the same split, merge and branch pattern as sortFirstList, using mergeSortedAlt and
     * different call sequences.
     */
    fun sortSecondList() {
        // The words are CONNECTOR, SINFUL, AVERNUS, and right is [SINFUL, AVERNUS], which is not
        // in ascending order.
        val data = "CONNECTOR_SINFUL_AVERNUS".split("_").toMutableList()
        val len = data.size
        if (len <= 1) return
        
        val mid = len / 2
        val left = data.subList(0, mid)
        val right = data.subList(mid, len)
        
        // Traced: res1 is [CONNECTOR, SINFUL, AVERNUS], since CONNECTOR sorts before SINFUL and
        // the rest of right is then appended unchanged.
        val res1 = mergeSortedAlt(left, right)
        // Traced: SINFUL is not less than CONNECTOR, so CONNECTOR goes first and the result
        // matches res1.
        val res2 = mergeSortedAlt(right, left)
        
        // The six-entry result cannot equal either three-entry list, so the else branch runs.
        val policy = mergeSortedAlt(res1, res2)
        when {
            policy == res1 -> {
                UuidSorter().apply {
                    bubbleSortUuidCopy()
                    sortClassNameBytes()
                }
                Sorter().apply {
                    touchSettingsA()
                    touchSettingsB()
                }
                UuidSorter().apply {
                    sortClassNameBytes()
                    bubbleSortUuid()
                }
                Sorter().apply {
                    touchSettingsB()
                    bubbleSortThird()
                }
            }
            policy == res2 -> {
                Sorter().apply {
                    sortClassNameBytes()
                    bubbleSortThird()
                }
                UuidSorter().apply {
                    mergeSortStrings()
                    mergeSortOther()
                }
                UuidSorter().apply {
                    mergeSortOther()
                    sortClassNameBytes()
                }
                Sorter().apply {
                    bubbleSortThird()
                    sortClassNameBytes()
                }
            }
            else -> {
                UuidSorter().apply {
                    bubbleSortUuid()
                    mergeSortStrings()
                }
                Sorter().apply {
                    bubbleSortFirst()
                    sortClassNameBytes()
                }
                Sorter().apply {
                    touchSettingsA()
                    sortClassNameBytes()
                }
            }
        }
    }

    /**
     * Follows the same split, merge and branch pattern with four words and mergeSortedOther.
     */
    fun sortThirdList() {
        // mid is 2, so left is [EXTRICATE, RUTTING] and right is [MULL, COMMUNIQUE].
        val data = "EXTRICATE_RUTTING_MULL_COMMUNIQUE".split("_").toMutableList()
        val len = data.size
        if (len <= 1) return
        
        val mid = len / 2
        val left = data.subList(0, mid)
        val right = data.subList(mid, len)
        
        // Traced: EXTRICATE, then MULL, then COMMUNIQUE, then the leftover RUTTING, giving
        // [EXTRICATE, MULL, COMMUNIQUE, RUTTING].
        val res1 = mergeSortedOther(left, right)
        val res2 = mergeSortedOther(right, left)
        
        // policy holds eight entries against four in each result, so the else branch is taken.
        val policy = mergeSortedOther(res1, res2)
        when {
            policy == res1 -> {
                Sorter().apply {
                    bubbleSortFirst()
                    touchSettingsA()
                }
                UuidSorter().apply {
                    bubbleSortUuid()
                    mergeSortStrings()
                }
            }
            policy == res2 -> {
                UuidSorter().apply {
                    sortClassNameBytes()
                    mergeSortStrings()
                }
                Sorter().apply {
                    sortClassNameBytes()
                    bubbleSortFirst()
                }
                UuidSorter().apply {
                    bubbleSortUuid()
                    mergeSortStrings()
                }
                Sorter().apply {
                    touchSettingsB()
                    sortClassNameBytes()
                }
            }
            else -> {
                Sorter().apply {
                    sortClassNameBytes()
                    bubbleSortThird()
                }
                UuidSorter().apply {
                    bubbleSortUuidCopy()
                    mergeSortStrings()
                }
            }
        }
    }

    /**
     * Merges two lists by two-pointer comparison and surrounds each stage with instance calls. The
     * output is in ascending order only when both inputs already are.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        Sorter().apply {
            bubbleSortFirst()
            touchSettingsA()
        }
        UuidSorter().apply {
            bubbleSortUuid()
            mergeSortOther()
        }
        UuidSorter().apply {
            bubbleSortUuidCopy()
            bubbleSortUuid()
        }
        Sorter().apply {
            bubbleSortFirst()
            touchSettingsA()
        }
        
        // i and j mark the next unread element of left and right, and both only increase.
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // On equal strings, strict less-than takes the right element first, so ties come out
            // right-before-left.
            if (left[i] < right[j]) {
                result += left[i++]
            } else {
                result += right[j++]
            }
        }
        
        UuidSorter().apply {
            mergeSortStrings()
            sortClassNameBytes()
        }
        Sorter().apply {
            touchSettingsB()
            touchSettingsA()
        }
        Sorter().apply {
            bubbleSortThird()
            bubbleSortSecond()
        }
        
        // After the first loop, at most one side still has elements left. This loop drains left,
        // and the loop below drains right. Whichever side is already used up adds nothing.
        while (i < left.size) result += left[i++]
        
        Sorter().apply {
            touchSettingsB()
            bubbleSortThird()
        }
        UuidSorter().apply {
            sortClassNameBytes()
            mergeSortOther()
        }
        
        // Appends the rest of right in its existing order. An unsorted tail such as [SINFUL,
        // AVERNUS] stays unsorted.
        while (j < right.size) result += right[j++]
        
        Sorter().apply {
            sortClassNameBytes()
            bubbleSortSecond()
        }
        UuidSorter().apply {
            mergeSortStrings()
            sortClassNameBytes()
        }
        
        return result
    }

    /**
     * Performs the same two-pointer merge as mergeSorted with a different sequence of instance
     * calls, so for the same inputs it returns the same list.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        Sorter().apply {
            bubbleSortThird()
            touchSettingsB()
        }
        UuidSorter().apply {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        Sorter().apply {
            touchSettingsA()
            bubbleSortThird()
        }
        
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result += left[i++]
            } else {
                result += right[j++]
            }
        }
        
        UuidSorter().apply {
            bubbleSortUuid()
            sortClassNameBytes()
        }
        Sorter().apply {
            bubbleSortFirst()
            bubbleSortThird()
        }
        UuidSorter().apply {
            mergeSortOther()
            bubbleSortUuid()
        }
        Sorter().apply {
            bubbleSortThird()
            touchSettingsA()
        }
        
        while (i < left.size) result += left[i++]
        
        Sorter().apply {
            touchSettingsA()
            bubbleSortSecond()
        }
        UuidSorter().apply {
            mergeSortStrings()
            mergeSortOther()
        }
        
        while (j < right.size) result += right[j++]
        
        Sorter().apply {
            touchSettingsA()
            bubbleSortSecond()
        }
        UuidSorter().apply {
            mergeSortStrings()
            sortClassNameBytes()
        }
        UuidSorter().apply {
            sortClassNameBytes()
            mergeSortOther()
        }
        
        return result
    }

    /**
     * Performs the same merge again with its own call sequence. Empty inputs make the first loop
     * skip and return the other list copied as-is.
     */
    private fun mergeSortedOther(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        UuidSorter().apply {
            sortClassNameBytes()
            bubbleSortUuid()
        }
        Sorter().apply {
            sortClassNameBytes()
            touchSettingsA()
        }
        UuidSorter().apply {
            mergeSortStrings()
            bubbleSortUuidCopy()
        }
        Sorter().apply {
            bubbleSortThird()
            bubbleSortFirst()
        }
        
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result += left[i++]
            } else {
                result += right[j++]
            }
        }
        
        UuidSorter().apply {
            mergeSortStrings()
            mergeSortOther()
        }
        Sorter().apply {
            sortClassNameBytes()
            bubbleSortSecond()
        }
        UuidSorter().apply {
            bubbleSortUuidCopy()
            sortClassNameBytes()
        }
        Sorter().apply {
            bubbleSortFirst()
            touchSettingsB()
        }
        
        while (i < left.size) result += left[i++]
        
        Sorter().apply {
            touchSettingsA()
            bubbleSortSecond()
        }
        UuidSorter().apply {
            sortClassNameBytes()
            bubbleSortUuidCopy()
        }
        UuidSorter().apply {
            sortClassNameBytes()
            bubbleSortUuidCopy()
        }
        
        while (j < right.size) result += right[j++]
        
        UuidSorter().apply {
            sortClassNameBytes()
            bubbleSortUuidCopy()
        }
        Sorter().apply {
            touchSettingsB()
            bubbleSortFirst()
        }
        
        return result
    }
}
