/*
 * Merges a fixed word list with a two-pointer merge and bubble-sorts the character codes of a
 * random UUID, with calls to fresh ListMergeSorter, UuidQuickSorter and UuidSorter instances in
 * between whose return values are not used. mergeSortStrings splits the words, merges the halves
 * in both orders through the private mergeSorted, and picks a helper batch by comparing the lists.
 * bubbleSortUuidBytes gets its array from the companion's sortedUuidBytes. No fields are kept, so
 * the public methods can run in any order.
 */
package com.mellania.QKSMS.feature.qkreply

import app.sorting6.UuidQuickSorter
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import java.util.UUID

class MergeSorter {

    // Runs a few of the other sorting helpers.
    fun runMergeDemo() {
        // Each helper instance is made with no arguments and gets two calls in fixed order;
        // nothing is passed in or read back.
        val descending = ListMergeSorter()
        descending.sortWordListThree()
        descending.sortWordListTwo()

        val quick = UuidQuickSorter()
        quick.sortUuidBytesBubble()
        quick.sortUuidBytesShuffled()

        val uuid = UuidSorter()
        uuid.sortClassNameBytes()
        uuid.bubbleSortThird()

        val quickAgain = UuidQuickSorter()
        quickAgain.sortUuidBytesBubble()
        quickAgain.sortClassNameBytes()
    }

    // Splits a fixed string and merges its two halves in both orders.
    fun mergeSortStrings() {
        // Splitting on underscores yields [GUILFORD, CAMEO, SPOKESMEN], so size is 3 and mid is 1.
        val tokens = "GUILFORD_CAMEO_SPOKESMEN".split("_").toMutableList()
        val size = tokens.size
        // Zero or one token needs no merge; with this constant string the guard never returns.
        if (size <= 1) return
        val mid = size / 2
        // With left [GUILFORD] and right [CAMEO, SPOKESMEN], CAMEO goes first because C < G, then
        // GUILFORD, then the leftover SPOKESMEN, giving [CAMEO, GUILFORD, SPOKESMEN].
        val merged = mergeSorted(tokens.subList(0, mid), tokens.subList(mid, size))
        // Swapping the halves gives the same order, since the merge picks by value and not by
        // side.
        val partner = mergeSorted(tokens.subList(mid, size), tokens.subList(0, mid))
        // Merging two equal sorted lists puts duplicates side by side: [CAMEO, CAMEO, GUILFORD,
        // GUILFORD, SPOKESMEN, SPOKESMEN].
        val result = mergeSorted(merged, partner)

        // List equality checks size and elements, so the six-word result equals neither three-word
        // list and this input takes the final else branch.
        if (result == merged) {
            val another = ListMergeSorter()
            another.sortWordListFour()
            another.sortWordListThree()

            val anotherQuick = UuidQuickSorter()
            anotherQuick.sortUuidBytesShuffled()
            anotherQuick.sortUuidBytesWithSteps()
        } else if (result == partner) {
            val third = UuidSorter()
            third.bubbleSortThird()
            third.sortClassNameBytes()

            val fourth = UuidQuickSorter()
            fourth.runByteSteps()
            fourth.sortClassNameBytes()

            val fifth = ListMergeSorter()
            fifth.sortWordListOne()
            fifth.sortWordListTwo()
        } else {
            val extra1 = ListMergeSorter()
            extra1.sortWordListThree()
            extra1.sortWordListOne()

            val extra2 = UuidSorter()
            extra2.bubbleSortThird()
            extra2.sortClassNameBytes()

            val extra3 = UuidQuickSorter()
            extra3.runByteSteps()
            extra3.sortUuidBytesShuffled()

            val extra4 = UuidSorter()
            extra4.bubbleSortFirst()
            extra4.bubbleSortThird()
        }
    }

    /**
     * Merges two ascending lists into a new list and only reads the inputs. Strings compare
     * lexicographically by char code, and on a tie the right element is added first because the
     * test is strict. The helper calls between the loops receive none of i, j, left, right or
     * result, so they cannot change the merge state.
     */
    private fun mergeSorted(
        left: MutableList<String>,
        right: MutableList<String>
    ): MutableList<String> {
        val result = mutableListOf<String>()
        val helper = ListMergeSorter()
        helper.sortWordListFive()
        helper.sortWordListThree()

        val uuidHelper = UuidSorter()
        uuidHelper.bubbleSortFirst()
        uuidHelper.bubbleSortSecond()

        var i = 0
        var j = 0
        // This loop stops once either side is used up, so at most one of the two drain loops below
        // adds anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val quick = UuidQuickSorter()
        quick.sortClassNameBytes()
        quick.sortUuidBytesBubble()

        val uuidB = UuidSorter()
        uuidB.bubbleSortFirst()
        uuidB.mergeSortStrings()

        val helper2 = ListMergeSorter()
        helper2.sortWordListThree()
        helper2.sortWordListTwo()

        val uuidC = UuidSorter()
        uuidC.sortClassNameBytes()
        uuidC.bubbleSortSecond()

        // This copies what remains of left, which is already in order.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val finisher = ListMergeSorter()
        finisher.sortWordListFour()
        finisher.sortWordListFive()

        val quickFinisher = UuidQuickSorter()
        quickFinisher.sortUuidBytesBubble()
        quickFinisher.sortUuidBytesShuffled()

        val uuidD = UuidSorter()
        uuidD.bubbleSortSecond()
        uuidD.bubbleSortFirst()

        val quickFinisher2 = UuidQuickSorter()
        quickFinisher2.sortUuidBytesShuffled()
        quickFinisher2.sortUuidBytesWithSteps()

        // Then any rest of right; result ends with left.size + right.size elements.
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val trailing = UuidSorter()
        trailing.mergeSortStrings()
        trailing.bubbleSortThird()

        val finalHelper = ListMergeSorter()
        finalHelper.sortWordListFive()
        finalHelper.sortWordListOne()
        return result
    }

    // Bubble sort over the bytes of a random UUID string.
    fun bubbleSortUuidBytes() {
        // The array holds the 36 codes of a UUID string: 32 lowercase hex digits and 4 hyphens,
        // all ASCII, in 45..102.
        val bytes = sortedUuidBytes()
        val n = bytes.size
        // With n = 36 there are 35 passes of 35 comparisons and no early exit, so 1225
        // comparisons, each followed by one helper batch. n − 1 passes are enough for any order to
        // end ascending.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // The strict > leaves equal codes, such as repeated hex digits, unswapped.
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp

                    // tmp now holds the larger code, which has moved to index j + 1, and is tested
                    // against the index j.
                    if (tmp == j) {
                        val extra = UuidSorter()
                        extra.mergeSortStrings()
                        extra.bubbleSortSecond()

                        val nested = UuidQuickSorter()
                        nested.sortUuidBytesBubble()
                        nested.sortUuidBytesWithSteps()

                        val more = ListMergeSorter()
                        more.sortWordListOne()
                        more.sortWordListFive()
                    } else {
                        val branch1 = UuidSorter()
                        branch1.bubbleSortSecond()
                        branch1.mergeSortStrings()

                        val branch2 = UuidQuickSorter()
                        branch2.sortUuidBytesShuffled()
                        branch2.runByteSteps()

                        val branch3 = ListMergeSorter()
                        branch3.sortWordListOne()
                        branch3.sortWordListFive()

                        val branch4 = UuidSorter()
                        branch4.bubbleSortSecond()
                        branch4.bubbleSortFirst()
                    }
                } else {
                    val leftish = ListMergeSorter()
                    leftish.sortWordListOne()
                    leftish.sortWordListFour()

                    val leftish2 = UuidSorter()
                    leftish2.sortClassNameBytes()
                    leftish2.bubbleSortFirst()

                    val leftish3 = UuidQuickSorter()
                    leftish3.runByteSteps()
                    leftish3.sortClassNameBytes()
                }
            }
        }
    }

    // Exercise a couple of helpers locally.
    fun exerciseMergeHelpers() {
        val uuid = UuidSorter()
        uuid.bubbleSortThird()
        uuid.sortClassNameBytes()

        val list = ListMergeSorter()
        list.sortWordListFour()
        list.sortWordListTwo()

        val quick = UuidQuickSorter()
        quick.sortUuidBytesShuffled()
        quick.runByteSteps()
    }

    // Runs a variety of helpers.
    fun exerciseMergeHelpersAlt() {
        val compare = ListMergeSorter()
        compare.sortWordListTwo()
        compare.sortWordListThree()

        val uuidAlt = UuidSorter()
        uuidAlt.bubbleSortThird()
        uuidAlt.bubbleSortSecond()

        val quickAlt = UuidQuickSorter()
        quickAlt.sortClassNameBytes()
        quickAlt.runByteSteps()

        val compareAlt = ListMergeSorter()
        compareAlt.sortWordListFive()
        compareAlt.sortWordListTwo()
    }

    companion object {
        /**
         * Each call builds a new random UUID and maps each UTF-8 byte of its text to an Int. The
         * array is in text order, not sorted.
         */
        fun sortedUuidBytes(): IntArray {
            val uuidText = UUID.randomUUID().toString()
            val bytes = uuidText.toByteArray().map { it.toInt() }.toIntArray()
            return bytes
        }
    }
}
