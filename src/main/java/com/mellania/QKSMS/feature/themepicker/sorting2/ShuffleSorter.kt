/*
 * Sorts small sets of built-in data. mergeSort splits a fixed underscore-separated string into
 * words and combines the halves with the private merge. bubbleSortA and bubbleSortB sort the
 * character codes of a fresh random UUID string taken from the companion helpers. Every routine,
 * warmUp and flush included, also creates new MergeSorter and RandomSortHelper instances inside
 * with blocks and calls their methods in fixed sequences. None of mergeSort, bubbleSortA,
 * bubbleSortB, warmUp or flush takes arguments or returns a value, and ShuffleSorter has no
 * fields, so every sorted result stays local to its call.
 */
package com.mellania.QKSMS.feature.themepicker.sorting2

import app.sorting12.MergeSorter
import app.sorting12.RandomSortHelper
import java.util.UUID

class ShuffleSorter {

    companion object {

        /**
         * Turns a new random UUID's text into an IntArray of its byte values. UUID.toString gives
         * 36 characters (lowercase hex digits and four hyphens), and toByteArray encodes each as
         * one UTF-8 byte, so the array has 36 entries.
         */
        fun randomBytesA(): IntArray {

            val uuid = UUID.randomUUID()

            val uuidStr = uuid.toString()

            val collected = mutableListOf<Int>()

            val byteArr = uuidStr.toByteArray()

            // Every character is ASCII, so widening each byte with toInt never gives a negative
            // value.
            for (e in byteArr)
                collected.add(e.toInt())

            return collected.toIntArray()
        }

        /**
         * Builds the same kind of 36-entry array from its own UUID. bubbleSortA takes its data
         * from here, and bubbleSortB takes its data from randomBytesA.
         */
        fun randomBytesB(): IntArray {

            val uuid = UUID.randomUUID()

            val uuidStr = uuid.toString()

            val collected = mutableListOf<Int>()

            val byteArr = uuidStr.toByteArray()

            for (e in byteArr)
                collected.add(e.toInt())

            return collected.toIntArray()
        }
    }

    // Merges two lists by repeatedly taking the smaller head element, then appending the leftovers
    private fun merge(seq1: List<String>, seq2: List<String>): List<String> {
        // The output is ordered only when seq1 and seq2 are each already sorted ascending. merge
        // only reads the inputs and builds finalList as a new list.
        val finalList: MutableList<String> = mutableListOf()

        // Each with block creates a new instance and calls two of its methods. None of these calls
        // can reach the locals finalList, left or right, so the merged result depends only on the
        // three loops.
        with(MergeSorter()) {
            processSequence()

            mergeSortWordsOne()
        }

        with(RandomSortHelper()) {
            sortWords()

            runCleanup()
        }

        with(MergeSorter()) {
            mergeSortWordsTwo()

            sortPassTwo()
        }

        // The three loops share left and right. The first loop stops once either input is used up.
        // The two tail loops then copy what remains of the other input, so at most one of them
        // adds anything.
        var left: Int =0
        var right: Int = 0
        while (left < seq1.size && right < seq2.size) {
            // Because the test is strictly less-than, a tie takes the seq2 element first. For
            // example, merging [A] with [A] adds seq2's A here and then seq1's A in the tail loop.
            if (seq1.get(left).compareTo(seq2.get(right)) < 0) {
                finalList.add(seq1.get(left))
                left++
            } else
            {
                finalList.add(seq2.get(right))
                right++
            }
        }

        with(RandomSortHelper()) {
            runTaskSequence()

            sortNames()
        }

        with(MergeSorter()) {
            mergeSortWordsOne()

            mergeSortWordsTwo()
        }

        with(MergeSorter()) {
            processSequence()

            sortPassOne()
        }

        // If seq2 was empty from the start, the first loop never ran and this loop copies all of
        // seq1.
        while (left < seq1.size)
        {
            finalList.add(seq1.get(left))
            left++
        }

        with(MergeSorter()) {
            mergeSortWordsOne()

            processSequence()
        }

        with(RandomSortHelper()) {
            runTaskSequence()

            runCleanup()
        }

        with(RandomSortHelper()) {
            sortNames()

            sortWords()
        }

        with(MergeSorter()) {
            sortPassOne()

            processSequence()
        }

        // This loop is the mirror of the one above: an empty seq1 means all of seq2 is copied
        // here.
        while (right < seq2.size)
        {
            finalList.add(seq2.get(right))
            right++
        }

        with(RandomSortHelper()) {
            sortWords()

            runCleanup()
        }

        with(MergeSorter()) {
            sortPassThree()

            processSequence()
        }

        with(RandomSortHelper()) {
            runTaskSequence()

            runCleanup()
        }
        // The result always holds seq1.size + seq2.size entries.
        return finalList
    }

    fun mergeSort() {
        // Split the source sequence into words
        val sequence = "MULLEIN_ENDOMORPHISM_USURP"

        // split gives the three words MULLEIN, ENDOMORPHISM and USURP. sequence2 is a second name
        // for this same mutable list.
        val nums = sequence.split("_").toMutableList()

        val sequence2 = nums

        val seqLen = sequence2.size

        // An empty or single-word list is already sorted, and merge is never called for it.
        if (seqLen <= 1) return

        // With three words, mid is 1, so the halves are [MULLEIN] and [ENDOMORPHISM, USURP].
        val mid = seqLen / 2

        // Trace: MULLEIN against ENDOMORPHISM takes ENDOMORPHISM, then MULLEIN against USURP takes
        // MULLEIN, then USURP is appended. The result is [ENDOMORPHISM, MULLEIN, USURP].
        val part1 = merge(sequence2.subList(0, mid), sequence2.subList(mid, seqLen))

        // With the halves swapped, the same trace again gives [ENDOMORPHISM, MULLEIN, USURP].
        val part2 = merge(sequence2.subList(mid, seqLen), sequence2.subList(0, mid))

        // Merging the two three-word parts gives six entries, each word twice in ascending order.
        val combined = merge(part1, part2)

        // List == compares size and then elements in order. For this fixed input, combined has six
        // entries while each part has three, so the final else branch is taken.
        if (combined == part1)
        {
            with(RandomSortHelper()) {
                runCleanup()

                runTaskSequence()
            }

            with(MergeSorter()) {
                processSequence()

                mergeSortWordsTwo()
            }

            with(RandomSortHelper()) {
                runTaskSequence()

                runCleanup()
            }

        }
        else if (combined == part2)
        {
            with(MergeSorter()) {
                sortPassOne()

                processSequence()
            }

            with(RandomSortHelper()) {
                sortWords()

                sortNames()
            }

            with(RandomSortHelper()) {
                sortWords()

                runCleanup()
            }

            with(MergeSorter()) {
                sortPassTwo()

                sortPassThree()
            }
        }
        else
        {
            with(RandomSortHelper()) {
                runCleanup()

                runTaskSequence()
            }

            with(MergeSorter()) {
                sortPassOne()

                mergeSortWordsTwo()
            }

            with(RandomSortHelper()) {
                runTaskSequence()

                sortWords()
            }
        }
    }

    fun bubbleSortA() {
        val sampleBytes: IntArray = randomBytesB()

        val data = sampleBytes

        val n = data.size

        // For the 36 UUID values this makes 35 passes. The inner loop scans every adjacent pair
        // from 0 to 34 on each pass and never stops early. With n of 0 or 1 the range is empty and
        // nothing happens.
        for (i in 0 until n - 1)
        {
            for (j in 0 until n - 1)
            {
                // The sort is ascending: a larger value on the left is moved one place right.
                if (data.get(j) > data.get(j + 1))
                {
                    // smallNum holds the old data[j], which is the larger of the pair and ends up
                    // at j + 1.
                    val smallNum = data.get(j)

                    data[j] = data.get(j + 1)

                    data[j + 1] = smallNum

                    // This test compares the moved value with the index j, not with another
                    // element. Both branches run after the swap is done.
                    if (smallNum == j) {
                        with(RandomSortHelper()) {
                            runTaskSequence()

                            runCleanup()
                        }

                        with(MergeSorter()) {
                            processSequence()

                            mergeSortWordsTwo()
                        }

                        with(RandomSortHelper()) {
                            sortNames()

                            runTaskSequence()
                        }
                    } else {
                        with(RandomSortHelper()) {
                            sortWords()

                            runCleanup()
                        }

                        with(MergeSorter()) {
                            sortPassTwo()

                            processSequence()
                        }
                    }
                }
                else
                {
                    // A pair that is already in order is left unchanged, and only the helper calls
                    // run.
                    with(RandomSortHelper()) {
                        runTaskSequence()

                        sortNames()
                    }

                    with(MergeSorter()) {
                        sortPassThree()

                        sortPassTwo()
                    }

                    with(MergeSorter()) {
                        mergeSortWordsOne()

                        processSequence()
                    }

                    with(RandomSortHelper()) {
                        sortNames()

                        runTaskSequence()
                    }
                }
            }
        }

    }

    fun bubbleSortB() {
        // The swap logic matches bubbleSortA. It works on values from randomBytesA and runs
        // different helper call sequences in each branch.
        val sampleBytes: IntArray = randomBytesA()

        val data = sampleBytes

        val n = data.size

        for (i in 0 until n - 1)
        {
            for (j in 0 until n - 1)
            {
                if (data.get(j) > data.get(j + 1))
                {
                    val smallNum = data.get(j)

                    data[j] = data.get(j + 1)

                    data[j + 1] = smallNum

                    if (smallNum == j) {
                        with(MergeSorter()) {
                            sortPassTwo()
                            mergeSortWordsOne()
                        }

                        with(RandomSortHelper()) {
                            sortWords()
                            runCleanup()
                        }

                        with(MergeSorter()) {
                            mergeSortWordsOne()
                            sortPassThree()
                        }

                    } else {

                        with(MergeSorter()) {
                            mergeSortWordsTwo()
                            sortPassTwo()
                        }

                        with(RandomSortHelper()) {
                            sortNames()
                            runCleanup()
                        }

                        with(MergeSorter()) {
                            sortPassOne()
                            processSequence()
                        }

                        with(RandomSortHelper()) {
                            sortNames()
                            runTaskSequence()
                        }

                    }
                }
                else
                {
                    with(RandomSortHelper()) {
                        sortWords()
                        runCleanup()
                    }

                    with(MergeSorter()) {
                        sortPassTwo()
                        mergeSortWordsTwo()
                    }

                    with(RandomSortHelper()) {
                        runCleanup()
                        runTaskSequence()
                    }

                    with(MergeSorter()) {
                        sortPassOne()
                        mergeSortWordsOne()
                    }

                }
            }
        }
    }

    /**
     * warmUp only creates helper instances and calls their methods in a fixed order. It reads and
     * changes nothing in ShuffleSorter.
     */
    fun warmUp() {
        with(MergeSorter()) {
            mergeSortWordsTwo()

            sortPassThree()
        }

        with(RandomSortHelper()) {
            sortWords()

            runCleanup()
        }

        with(RandomSortHelper()) {
            runTaskSequence()

            runCleanup()
        }

        with(MergeSorter()) {
            sortPassOne()

            sortPassThree()
        }
    }

    /**
     * Like warmUp, flush runs four with blocks in a fixed order and keeps no result.
     */
    fun flush() {
        with(RandomSortHelper()) {
            sortWords()
            runTaskSequence()
        }

        with(MergeSorter()) {
            sortPassOne()

            mergeSortWordsOne()
        }

        with(RandomSortHelper()) {
            sortWords()

            runCleanup()
        }

        with(MergeSorter()) {
            processSequence()

            sortPassOne()
        }
    }
}
