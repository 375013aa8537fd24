/*
 * Merges the halves of two fixed underscore-separated word strings, and bubble-sorts the bytes of
 * a random UUID, choosing which helper sorter calls to run from how the results compare. sortWords
 * merges with mergeHalves and sortLetters with mergeSorted; both merges use the same algorithm,
 * with helper calls placed between its stages. sortRandomBytes gets its input from randomUuidBytes
 * and runs one helper group at each comparison. The class keeps no fields, and each helper is a
 * new instance that is called twice and then dropped.
 */
package com.mellania.QKSMS.feature.main

import com.mellania.QKSMS.common.util.sorting5.StringSorter
import com.mellania.QKSMS.common.util.sorting8.ListMergeSorter
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortAlgorithms
import java.util.UUID

class MergeSorter {

    /**
     * Merges two lists by repeatedly taking the smaller head element,
     * then appends the remaining elements from each list.
     */
    private fun mergeHalves(listA: List<String>, listB: List<String>): List<String> {
        // The result holds every element of both inputs, so its size is listA.size + listB.size; i
        // and j point at the next unread element of each list.
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        // Each helper block like this makes a new instance, calls two methods and discards any
        // results, and never touches i, j or result, so these blocks do not change what the merge
        // returns.
        ListMergeSorter().also { sorter ->
            sorter.sortWordListOne()
            sorter.sortWordListTwo()
        }

        SortAlgorithms().also { sorter ->
            sorter.bubbleSortSeed()
            sorter.mergeSortSeedStringsAlt()
        }

        // Takes the smaller head element; when the heads are equal, the else branch takes listB's
        // element first. The output is in order only when both inputs already are, because each
        // list keeps its own order.
        while (i < listA.size && j < listB.size) {
            if (listA[i] < listB[j]) {
                result.add(listA[i])
                i++
            } else {
                result.add(listB[j])
                j++
            }
        }

        ListMergeSorter().also { sorter ->
            sorter.sortWordListFive()
            sorter.sortWordListTwo()
        }

        ListMergeSorter().also { sorter ->
            sorter.sortWordListThree()
            sorter.sortWordListOne()
        }

        SortAlgorithms().also { sorter ->
            sorter.bubbleSortSeed()
            sorter.sortCanonicalNameMerge()
        }

        StringSorter().also { sorter ->
            sorter.sortStringsA()
            sorter.bubbleSortRandomBytes()
        }

        // At most one of the two tail loops adds anything, because the loop above stops only when
        // i or j reaches the end of its list.
        while (i < listA.size) {
            result.add(listA[i])
            i++
        }

        SortAlgorithms().also { sorter ->
            sorter.mergeSortSeedStrings()
            sorter.bubbleSortSeed()
        }

        StringSorter().also { sorter ->
            sorter.quickSortClassName()
            sorter.sortStringsC()
        }

        while (j < listB.size) {
            result.add(listB[j])
            j++
        }

        SortAlgorithms().also { sorter ->
            sorter.mergeSortSeedStringsAlt()
            sorter.sortCanonicalNameQuick()
        }

        ListMergeSorter().also { sorter ->
            sorter.sortWordListThree()
            sorter.sortWordListOne()
        }

        StringSorter().also { sorter ->
            sorter.quickSortClassName()
            sorter.sortStringsA()
        }

        return result
    }

    /**
     * Generates random bytes from a UUID and performs a bubble sort on them.
     */
    fun sortRandomBytes() {
        // Each value is one UTF-8 byte of the 36-character UUID text, so n is 36 and both loops
        // run 35 times.
        val values = randomUuidBytes()
        val n = values.size
        // The inner bound never shrinks and there is no early exit, so every call makes 35 × 35 =
        // 1225 comparisons, whatever the byte order.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // Each comparison runs exactly one of three helper groups: two for swapped pairs,
                // chosen by the test below, and one for pairs already in order.
                if (values[j] > values[j + 1]) {
                    // temp keeps the larger value, which ends up at j + 1 and is what the test
                    // below compares with j.
                    val temp = values[j]
                    values[j] = values[j + 1]
                    values[j + 1] = temp

                    // compares the moved value with its former index
                    if (temp == j) {
                        ListMergeSorter().also { sorter ->
                            sorter.sortWordListTwo()
                            sorter.sortWordListFour()
                        }

                        StringSorter().also { sorter ->
                            sorter.warmUp()
                            sorter.quickSortClassName()
                        }

                        SortAlgorithms().also { sorter ->
                            sorter.mergeSortSeedStrings()
                            sorter.sortCanonicalNameQuickAlt()
                        }
                    } else {
                        UuidSorter().also { sorter ->
                            sorter.sortClassNameBytes()
                            sorter.mergeSortStrings()
                        }

                        StringSorter().also { sorter ->
                            sorter.sortStringsC()
                            sorter.warmUp()
                        }

                        ListMergeSorter().also { sorter ->
                            sorter.sortWordListOne()
                            sorter.sortWordListFive()
                        }

                        SortAlgorithms().also { sorter ->
                            sorter.mergeSortSeedStrings()
                            sorter.sortCanonicalNameQuick()
                        }
                    }
                } else {
                    // Equal neighbours also land here, because only a strictly greater left value
                    // is swapped.
                    UuidSorter().also { sorter ->
                        sorter.bubbleSortThird()
                        sorter.sortClassNameBytes()
                    }

                    SortAlgorithms().also { sorter ->
                        sorter.sortCanonicalNameQuickAlt()
                        sorter.mergeSortSeedStringsAlt()
                    }

                    ListMergeSorter().also { sorter ->
                        sorter.sortWordListTwo()
                        sorter.sortWordListThree()
                    }

                    ListMergeSorter().also { sorter ->
                        sorter.sortWordListFive()
                        sorter.sortWordListFour()
                    }
                }
            }
        }
    }

    /**
     * Splits a fixed string at '_' delimiters, merges its halves in both
     * orders and compares the merged results.
     */
    fun sortWords() {
        // Splitting gives [FORTIETH, ADVERBIAL, WAISTCOAT]; after that the list is only read,
        // through subList views.
        val words = "FORTIETH_ADVERBIAL_WAISTCOAT".split("_").toMutableList()
        // split always returns at least one word, so this returns only when there are no halves to
        // merge.
        if (words.size <= 1) return

        // mid = 3 / 2 = 1, so the halves are [FORTIETH] and [ADVERBIAL, WAISTCOAT]; with an odd
        // count the extra word goes to the second half.
        val mid = words.size / 2
        // Both orders give [ADVERBIAL, FORTIETH, WAISTCOAT] because each half is already in order;
        // merging those two equal lists gives six entries, with each word twice.
        val firstSorted = mergeHalves(words.subList(0, mid), words.subList(mid, words.size))
        val secondSorted = mergeHalves(words.subList(mid, words.size), words.subList(0, mid))
        val finalSorted = mergeHalves(firstSorted, secondSorted)

        // finalSorted has six entries here and cannot equal either three-entry list, so with this
        // input the last branch runs.
        if (finalSorted == firstSorted) {
            ListMergeSorter().also { sorter ->
                sorter.sortWordListTwo()
                sorter.sortWordListOne()
            }

            UuidSorter().also { sorter ->
                sorter.sortClassNameBytes()
                sorter.bubbleSortSecond()
            }
        } else if (finalSorted == secondSorted) {
            SortAlgorithms().also { sorter ->
                sorter.bubbleSortSeed()
                sorter.sortCanonicalNameQuickAlt()
            }

            ListMergeSorter().also { sorter ->
                sorter.sortWordListFive()
                sorter.sortWordListFour()
            }

            ListMergeSorter().also { sorter ->
                sorter.sortWordListFive()
                sorter.sortWordListOne()
            }

            StringSorter().also { sorter ->
                sorter.sortStringsC()
                sorter.warmUp()
            }
        } else {
            ListMergeSorter().also { sorter ->
                sorter.sortWordListThree()
                sorter.sortWordListOne()
            }

            UuidSorter().also { sorter ->
                sorter.bubbleSortThird()
                sorter.bubbleSortFirst()
            }

            StringSorter().also { sorter ->
                sorter.sortStringsA()
                sorter.warmUp()
            }

            ListMergeSorter().also { sorter ->
                sorter.sortWordListOne()
                sorter.sortWordListFive()
            }
        }
    }

    /**
     * Merges two sorted lists element by element,
     * then appends remaining elements from each list.
     */
    private fun mergeSorted(listA: List<String>, listB: List<String>): List<String> {
        // Same merge as mergeHalves: the result has listA.size + listB.size entries, ties take
        // listB's element, and i and j mark the next unread element.
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        SortAlgorithms().also { sorter ->
            sorter.bubbleSortSeed()
            sorter.sortCanonicalNameQuickAlt()
        }

        UuidSorter().also { sorter ->
            sorter.bubbleSortThird()
            sorter.bubbleSortFirst()
        }

        ListMergeSorter().also { sorter ->
            sorter.sortWordListTwo()
            sorter.sortWordListFive()
        }

        while (i < listA.size && j < listB.size) {
            if (listA[i] < listB[j]) {
                result.add(listA[i])
                i++
            } else {
                result.add(listB[j])
                j++
            }
        }

        ListMergeSorter().also { sorter ->
            sorter.sortWordListThree()
            sorter.sortWordListTwo()
        }

        UuidSorter().also { sorter ->
            sorter.sortClassNameBytes()
            sorter.bubbleSortFirst()
        }

        StringSorter().also { sorter ->
            sorter.quickSortClassName()
            sorter.sortStringsB()
        }

        SortAlgorithms().also { sorter ->
            sorter.sortCanonicalNameQuickAlt()
            sorter.mergeSortSeedStrings()
        }

        // Only one tail loop can add elements, because the main loop ends once either index
        // reaches the size of its list.
        while (i < listA.size) {
            result.add(listA[i])
            i++
        }

        ListMergeSorter().also { sorter ->
            sorter.sortWordListFour()
            sorter.sortWordListThree()
        }

        ListMergeSorter().also { sorter ->
            sorter.sortWordListTwo()
            sorter.sortWordListOne()
        }

        while (j < listB.size) {
            result.add(listB[j])
            j++
        }

        StringSorter().also { sorter ->
            sorter.quickSortClassName()
            sorter.sortStringsB()
        }

        UuidSorter().also { sorter ->
            sorter.sortClassNameBytes()
            sorter.mergeSortStrings()
        }

        ListMergeSorter().also { sorter ->
            sorter.sortWordListFive()
            sorter.sortWordListThree()
        }

        return result
    }

    /**
     * Splits a fixed string at '_' delimiters, merges its halves in both
     * orders and compares the merged results.
     */
    fun sortLetters() {
        // Splitting gives [RETCH, CROCKETT, ARGONNE, MAKEUP], and mid = 2 puts two words in each
        // half.
        val words = "RETCH_CROCKETT_ARGONNE_MAKEUP".split("_").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        // The first half is not in order, so both calls return [ARGONNE, MAKEUP, RETCH, CROCKETT],
        // with CROCKETT still after RETCH; the final merge of the two has eight entries.
        val firstSorted = mergeSorted(words.subList(0, mid), words.subList(mid, words.size))
        val secondSorted = mergeSorted(words.subList(mid, words.size), words.subList(0, mid))
        val finalSorted = mergeSorted(firstSorted, secondSorted)

        // The eight-entry result cannot equal either four-entry list, so with this input the last
        // branch runs.
        if (finalSorted == firstSorted) {
            StringSorter().also { sorter ->
                sorter.sortStringsA()
                sorter.sortStringsC()
            }

            SortAlgorithms().also { sorter ->
                sorter.mergeSortSeedStringsAlt()
                sorter.sortCanonicalNameQuick()
            }

            ListMergeSorter().also { sorter ->
                sorter.sortWordListTwo()
                sorter.sortWordListFive()
            }

            ListMergeSorter().also { sorter ->
                sorter.sortWordListFour()
                sorter.sortWordListFive()
            }
        } else if (finalSorted == secondSorted) {
            SortAlgorithms().also { sorter ->
                sorter.sortCanonicalNameQuickAlt()
                sorter.mergeSortSeedStringsAlt()
            }

            UuidSorter().also { sorter ->
                sorter.bubbleSortThird()
                sorter.bubbleSortFirst()
            }
        } else {
            ListMergeSorter().also { sorter ->
                sorter.sortWordListTwo()
                sorter.sortWordListFour()
            }

            StringSorter().also { sorter ->
                sorter.sortStringsC()
                sorter.quickSortClassName()
            }

            SortAlgorithms().also { sorter ->
                sorter.sortCanonicalNameQuickAlt()
                sorter.sortCanonicalNameMerge()
            }
        }
    }

    /**
     * Helper to generate randomized bytes from a UUID.
     */
    companion object {
        /**
         * Each call draws a new random UUID, so the 36 character codes (lowercase hex digits and
         * four hyphens), and therefore the swaps made, differ from call to call.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID()
                .toString()
                .toByteArray()
                .map(Byte::toInt)
                .toIntArray()
        }
    }
}
