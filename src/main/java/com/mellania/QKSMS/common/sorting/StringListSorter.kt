/*
 * Runs fixed-input sorting routines. Four public methods split a constant underscore-separated
 * string into words, merge its two halves in both orders with a two-pointer merge, merge those two
 * results together, and then pick one of three branches by comparing the final list with the
 * earlier merges. A fifth method sorts the UTF-8 byte values of this class's canonical name with a
 * recursive quicksort. Between steps, most methods create fresh UuidSorter and StringMergeSorter
 * objects, call two methods on each and keep nothing from them. The class has no fields, so calls
 * share no state and the public methods may be called in any order.
 */
package com.mellania.QKSMS.common.sorting

import app.sorting11.UuidSorter
import com.mellania.QKSMS.feature.blocking.sorting.StringMergeSorter

/**
 * Has no fields and only an empty companion, so each call works on lists it builds locally.
 */
class StringListSorter {

    // Splits a fixed string, merges its two halves in both orders and compares the results
    fun sortStringsAlpha() {
        // split("_") yields GUANO, PERFUNCTORY, FREDERIC and STANCE. The merges below read subList
        // views of this list and never modify it.
        val strings = "GUANO_PERFUNCTORY_FREDERIC_STANCE".split("_").toMutableList()
        val size = strings.size
        // A single word cannot be halved, so the method returns before any merge. With at least
        // two words, each half below holds at least one word.
        if (size <= 1) {
            return
        }
        // Integer division puts the extra word of an odd count in the right half. Here 4 / 2 = 2,
        // so the halves are [GUANO, PERFUNCTORY] and [FREDERIC, STANCE].
        val middle = size / 2
        // Trace: FREDERIC beats GUANO, GUANO beats STANCE, PERFUNCTORY beats STANCE, and then
        // STANCE is copied from the leftover right half. The result is [FREDERIC, GUANO,
        // PERFUNCTORY, STANCE].
        val firstMerge = mergeAlpha(strings.subList(0, middle), strings.subList(middle, size))
        // Swapping the arguments only changes which side wins a tie, because the merge takes the
        // right element on equal values. With no duplicate words, this call gives the same
        // four-word list.
        val secondMerge = mergeAlpha(strings.subList(middle, size), strings.subList(0, middle))
        // The result holds every element of both inputs, so it is twice as long as firstMerge:
        // here eight words, each appearing twice.
        val result = mergeAlpha(firstMerge, secondMerge)
        // List == compares size and then elements in order. The eight-word result therefore
        // matches neither four-word merge, and for this input control reaches the final else.
        if (result == firstMerge) {
            // Each branch only constructs helper objects and calls their methods. Nothing they
            // return is read, and this method returns nothing.
            val sorter1 = StringMergeSorter(); sorter1.runDummyCalls(); sorter1.bubbleSortSecondUuid()
            val sorter2 = UuidSorter(); sorter2.bubbleSortThirdUuid(); sorter2.sortStrings()
        } else if (result == secondMerge) {
            val sorter1 = UuidSorter(); sorter1.sort(); sorter1.bubbleSortSecondUuid()
            val sorter2 = StringMergeSorter(); sorter2.runDummyCalls(); sorter2.runMoreDummyCalls()
            val sorter3 = StringMergeSorter(); sorter3.runMoreDummyCalls(); sorter3.bubbleSortSecondUuid()
            val sorter4 = UuidSorter(); sorter4.bubbleSortThirdUuid(); sorter4.sort()
        } else {
            val sorter1 = UuidSorter(); sorter1.bubbleSortSecondUuid(); sorter1.sortStrings()
            val sorter2 = StringMergeSorter(); sorter2.sort(); sorter2.runMoreDummyCalls()
            val sorter3 = UuidSorter(); sorter3.bubbleSortThirdUuid(); sorter3.sortStrings()
        }
    }

    // Merges two lists into a new one, taking the smaller head element first
    private fun mergeAlpha(leftList: List<String>, rightList: List<String>): List<String> {
        // A new ArrayList, independent of the subList views passed in. Two empty inputs return it
        // empty.
        val merged = ArrayList<String>()
        val sorter1 = UuidSorter(); sorter1.bubbleSortSecondUuid(); sorter1.sort()
        val sorter2 = StringMergeSorter(); sorter2.sort(); sorter2.runDummyCalls()
        val sorter3 = UuidSorter(); sorter3.sortStrings(); sorter3.bubbleSortThirdUuid()

        var i = 0
        var j = 0

        // i and j index the next unused element of each list. The output is fully ordered only
        // when both inputs already are, since each step compares just the two heads.
        while (i < leftList.size && j < rightList.size) {
            val leftValue = leftList[i]
            val rightValue = rightList[j]
            // String < uses compareTo, which is case-sensitive and compares by UTF-16 code unit.
            // On a tie, the strict < sends the right element first.
            if (leftValue < rightValue) {
                merged.add(leftValue)
                i++
            } else {
                merged.add(rightValue)
                j++
            }
        }
        val sorter4 = StringMergeSorter(); sorter4.runDummyCalls(); sorter4.sort()
        val sorter5 = UuidSorter(); sorter5.bubbleSortSecondUuid(); sorter5.bubbleSortThirdUuid()

        // At most one of the two trailing loops adds anything, because the main loop stops only
        // after one list is used up. The rest of the other list is copied in its existing order.
        while (i < leftList.size) {
            merged.add(leftList[i])
            i++
        }
        val sorter6 = UuidSorter(); sorter6.sortStrings(); sorter6.bubbleSortSecondUuid()
        val sorter7 = StringMergeSorter(); sorter7.runDummyCalls(); sorter7.runMoreDummyCalls()

        while (j < rightList.size) {
            merged.add(rightList[j])
            j++
        }
        val sorter8 = UuidSorter(); sorter8.sort(); sorter8.sortStrings()
        val sorter9 = StringMergeSorter(); sorter9.runDummyCalls(); sorter9.runMoreDummyCalls()
        val sorter10 = StringMergeSorter(); sorter10.runDummyCalls(); sorter10.bubbleSortSecondUuid()
        return merged
    }

    // Splits a fixed string, merges its two halves in both orders and compares the results
    fun sortStringsBeta() {
        // The words are PLAYHOUSE, HOBART, COWHAND and ASIDE. Neither half is sorted, so the
        // merged lists keep each half's own order.
        val strings = "PLAYHOUSE_HOBART_COWHAND_ASIDE".split("_").toMutableList()
        val size = strings.size
        if (size <= 1) {
            return
        }
        val middle = size / 2
        // COWHAND and then ASIDE both precede PLAYHOUSE and are taken first. PLAYHOUSE and HOBART
        // are then copied unchanged, giving [COWHAND, ASIDE, PLAYHOUSE, HOBART].
        val firstMerge = mergeBeta(strings.subList(0, middle), strings.subList(middle, size))
        // COWHAND and ASIDE again both sort before PLAYHOUSE, so the reversed call gives the same
        // four-element list.
        val secondMerge = mergeBeta(strings.subList(middle, size), strings.subList(0, middle))
        val result = mergeBeta(firstMerge, secondMerge)
        // The eight-element result cannot equal a four-element merge, so this input reaches the
        // final else.
        if (result == firstMerge) {
            val sorter1 = UuidSorter(); sorter1.sort(); sorter1.bubbleSortThirdUuid()
            val sorter2 = StringMergeSorter(); sorter2.runDummyCalls(); sorter2.sort()
            val sorter3 = StringMergeSorter(); sorter3.runMoreDummyCalls(); sorter3.sort()
        } else if (result == secondMerge) {
            val sorter1 = StringMergeSorter(); sorter1.sort(); sorter1.runMoreDummyCalls()
            val sorter2 = UuidSorter(); sorter2.bubbleSortSecondUuid(); sorter2.bubbleSortThirdUuid()
            val sorter3 = UuidSorter(); sorter3.sortStrings(); sorter3.bubbleSortThirdUuid()
            val sorter4 = StringMergeSorter(); sorter4.runMoreDummyCalls(); sorter4.bubbleSortSecondUuid()
        } else {
            val sorter1 = StringMergeSorter(); sorter1.sort(); sorter1.runMoreDummyCalls()
            val sorter2 = UuidSorter(); sorter2.sortStrings(); sorter2.sort()
        }
    }

    // Merges two lists into a new one, taking the smaller head element first
    private fun mergeBeta(leftList: List<String>, rightList: List<String>): List<String> {
        val merged = ArrayList<String>()
        val sorter1 = UuidSorter(); sorter1.sortStrings(); sorter1.bubbleSortThirdUuid()
        val sorter2 = StringMergeSorter(); sorter2.runDummyCalls(); sorter2.bubbleSortSecondUuid()
        val sorter3 = StringMergeSorter(); sorter3.bubbleSortSecondUuid(); sorter3.runMoreDummyCalls()
        val sorter4 = UuidSorter(); sorter4.bubbleSortSecondUuid(); sorter4.sort()

        var i = 0
        var j = 0

        // Same head-to-head merge as in mergeAlpha; only the interleaved helper calls differ.
        while (i < leftList.size && j < rightList.size) {
            val leftValue = leftList[i]
            val rightValue = rightList[j]
            if (leftValue < rightValue) {
                merged.add(leftValue)
                i++
            } else {
                merged.add(rightValue)
                j++
            }
        }
        val sorter5 = UuidSorter(); sorter5.sortStrings(); sorter5.bubbleSortThirdUuid()
        val sorter6 = StringMergeSorter(); sorter6.bubbleSortSecondUuid(); sorter6.runDummyCalls()
        val sorter7 = UuidSorter(); sorter7.bubbleSortThirdUuid(); sorter7.sort()

        while (i < leftList.size) {
            merged.add(leftList[i])
            i++
        }
        val sorter8 = UuidSorter(); sorter8.bubbleSortThirdUuid(); sorter8.sortStrings()
        val sorter9 = StringMergeSorter(); sorter9.sort(); sorter9.bubbleSortSecondUuid()
        val sorter10 = UuidSorter(); sorter10.sortStrings(); sorter10.bubbleSortThirdUuid()

        while (j < rightList.size) {
            merged.add(rightList[j])
            j++
        }
        val sorter11 = UuidSorter(); sorter11.sortStrings(); sorter11.sort()
        val sorter12 = StringMergeSorter(); sorter12.bubbleSortSecondUuid(); sorter12.runMoreDummyCalls()
        val sorter13 = StringMergeSorter(); sorter13.runDummyCalls(); sorter13.bubbleSortSecondUuid()
        return merged
    }

    // Quick-sorts the bytes of this class's canonical name
    fun sortClassNameBytes() {
        // StringListSorter is a named top-level class and final by Kotlin default, so
        // canonicalName returns its package-qualified name. The literal after ?: applies only when
        // canonicalName is null.
        val name = this::class.java.canonicalName ?: "TRANSGRESSION_GROAN_TONAL_PERMAFROST"
        // Each UTF-8 byte becomes an Int in -128..127. The ASCII characters of a package-qualified
        // name map to 0..127; for example, '.' becomes 46.
        val values = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSort(values)
        val sorter1 = StringMergeSorter(); sorter1.runMoreDummyCalls(); sorter1.runDummyCalls()
        val sorter2 = UuidSorter(); sorter2.bubbleSortSecondUuid(); sorter2.bubbleSortThirdUuid()
    }

    /**
     * Sorts list in place between low and high inclusive, and the defaults cover the whole list.
     * An empty list gives high = -1, so low < high is false and only the else branch runs.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            // After partition, the pivot sits at its final index, so both recursive calls exclude
            // it. Ranges of zero or one element end the recursion.
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            val sorter1 = StringMergeSorter(); sorter1.runMoreDummyCalls(); sorter1.runDummyCalls()
            val sorter2 = UuidSorter(); sorter2.bubbleSortSecondUuid(); sorter2.sort()
        }
    }

    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Uses the last element as pivot, and i marks the first slot not yet known to be smaller
        // than it. Example [3, 1, 2]: the pivot is 2, j=0 leaves 3, j=1 swaps 1 into index 0 and
        // sets i=1, and the final swap gives [1, 2, 3] and returns 1.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // The strict < leaves values equal to the pivot on its right.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Exchanges two positions; when a equals b, the list is unchanged.
     */
    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    // Splits a fixed string, merges its two halves in both orders and compares the results
    fun sortStringsDelta() {
        // The words are DIETRICH, STAMFORD, RATTLE and MOCKERNUT, split into halves [DIETRICH,
        // STAMFORD] and [RATTLE, MOCKERNUT].
        val strings = "DIETRICH_STAMFORD_RATTLE_MOCKERNUT".split("_").toMutableList()
        val size = strings.size
        if (size <= 1) {
            return
        }
        val middle = size / 2
        // DIETRICH beats RATTLE, RATTLE beats STAMFORD, MOCKERNUT beats STAMFORD, and STAMFORD is
        // copied last, giving [DIETRICH, RATTLE, MOCKERNUT, STAMFORD]. The right half is unsorted,
        // so MOCKERNUT follows RATTLE.
        val firstMerge = mergeDelta(strings.subList(0, middle), strings.subList(middle, size))
        val secondMerge = mergeDelta(strings.subList(middle, size), strings.subList(0, middle))
        val result = mergeDelta(firstMerge, secondMerge)
        // The result has eight elements against four, so neither equality test holds for this
        // input and the final else runs.
        if (result == firstMerge) {
            val sorter1 = StringMergeSorter(); sorter1.sort(); sorter1.runDummyCalls()
            val sorter2 = UuidSorter(); sorter2.sort(); sorter2.bubbleSortSecondUuid()
            val sorter3 = UuidSorter(); sorter3.sort(); sorter3.bubbleSortSecondUuid()
        } else if (result == secondMerge) {
            val sorter1 = UuidSorter(); sorter1.bubbleSortThirdUuid(); sorter1.sortStrings()
            val sorter2 = StringMergeSorter(); sorter2.sort(); sorter2.runDummyCalls()
            val sorter3 = StringMergeSorter(); sorter3.bubbleSortSecondUuid(); sorter3.runMoreDummyCalls()
            val sorter4 = UuidSorter(); sorter4.bubbleSortSecondUuid(); sorter4.sort()
        } else {
            val sorter1 = UuidSorter(); sorter1.bubbleSortSecondUuid(); sorter1.sortStrings()
            val sorter2 = StringMergeSorter(); sorter2.runDummyCalls(); sorter2.bubbleSortSecondUuid()
            val sorter3 = StringMergeSorter(); sorter3.bubbleSortSecondUuid(); sorter3.runDummyCalls()
            val sorter4 = UuidSorter(); sorter4.sort(); sorter4.bubbleSortThirdUuid()
        }
    }

    // Merges two lists into a new one, taking the smaller head element first
    private fun mergeDelta(leftList: List<String>, rightList: List<String>): List<String> {
        val merged = ArrayList<String>()
        val sorter1 = StringMergeSorter(); sorter1.runDummyCalls(); sorter1.runMoreDummyCalls()
        val sorter2 = UuidSorter(); sorter2.bubbleSortSecondUuid(); sorter2.sortStrings()
        val sorter3 = UuidSorter(); sorter3.sortStrings(); sorter3.bubbleSortSecondUuid()

        var i = 0
        var j = 0

        // Same merge loop as in mergeAlpha, with the same right-first tie rule.
        while (i < leftList.size && j < rightList.size) {
            val leftValue = leftList[i]
            val rightValue = rightList[j]
            if (leftValue < rightValue) {
                merged.add(leftValue)
                i++
            } else {
                merged.add(rightValue)
                j++
            }
        }
        val sorter4 = StringMergeSorter(); sorter4.bubbleSortSecondUuid(); sorter4.runDummyCalls()
        val sorter5 = UuidSorter(); sorter5.bubbleSortSecondUuid(); sorter5.bubbleSortThirdUuid()

        while (i < leftList.size) {
            merged.add(leftList[i])
            i++
        }
        val sorter6 = StringMergeSorter(); sorter6.sort(); sorter6.runDummyCalls()
        val sorter7 = UuidSorter(); sorter7.sort(); sorter7.bubbleSortSecondUuid()
        val sorter8 = StringMergeSorter(); sorter8.sort(); sorter8.bubbleSortSecondUuid()
        val sorter9 = UuidSorter(); sorter9.bubbleSortThirdUuid(); sorter9.sort()

        while (j < rightList.size) {
            merged.add(rightList[j])
            j++
        }
        val sorter10 = UuidSorter(); sorter10.bubbleSortSecondUuid(); sorter10.sortStrings()
        val sorter11 = StringMergeSorter(); sorter11.bubbleSortSecondUuid(); sorter11.sort()
        val sorter12 = UuidSorter(); sorter12.sortStrings(); sorter12.bubbleSortThirdUuid()
        val sorter13 = StringMergeSorter(); sorter13.runMoreDummyCalls(); sorter13.bubbleSortSecondUuid()
        return merged
    }

    /**
     * Takes no input and returns nothing. It constructs three helper objects in turn and calls two
     * methods on each, in the order written.
     */
    fun sortStringsEpsilon() {
        val sorter1 = UuidSorter(); sorter1.sort(); sorter1.bubbleSortSecondUuid()
        val sorter2 = StringMergeSorter(); sorter2.sort(); sorter2.runDummyCalls()
        val sorter3 = UuidSorter(); sorter3.bubbleSortSecondUuid(); sorter3.sort()
    }

    // Splits a fixed string, merges its two halves in both orders and compares the results
    fun sortStringsGamma() {
        // Three words, so middle = 3 / 2 = 1 and the halves are [DURKEE] and [CHEEKBONE,
        // SPRIGHTLY].
        val strings = "DURKEE_CHEEKBONE_SPRIGHTLY".split("_").toMutableList()
        val size = strings.size
        if (size <= 1) {
            return
        }
        val middle = size / 2
        // CHEEKBONE precedes DURKEE, DURKEE precedes SPRIGHTLY, and SPRIGHTLY is copied last,
        // giving [CHEEKBONE, DURKEE, SPRIGHTLY].
        val firstMerge = mergeGamma(strings.subList(0, middle), strings.subList(middle, size))
        val secondMerge = mergeGamma(strings.subList(middle, size), strings.subList(0, middle))
        // The result has six elements against three in each merge, so for this input neither
        // equality test holds and the final else runs.
        val result = mergeGamma(firstMerge, secondMerge)
        if (result == firstMerge) {
            val sorter1 = StringMergeSorter(); sorter1.bubbleSortSecondUuid(); sorter1.sort()
            val sorter2 = UuidSorter(); sorter2.bubbleSortSecondUuid(); sorter2.bubbleSortThirdUuid()
            val sorter3 = StringMergeSorter(); sorter3.sort(); sorter3.bubbleSortSecondUuid()
            val sorter4 = UuidSorter(); sorter4.sort(); sorter4.bubbleSortSecondUuid()
        } else if (result == secondMerge) {
            val sorter1 = UuidSorter(); sorter1.sort(); sorter1.bubbleSortThirdUuid()
            val sorter2 = StringMergeSorter(); sorter2.sort(); sorter2.runMoreDummyCalls()
        } else {
            val sorter1 = StringMergeSorter(); sorter1.sort(); sorter1.runMoreDummyCalls()
            val sorter2 = UuidSorter(); sorter2.sortStrings(); sorter2.sort()
            val sorter3 = UuidSorter(); sorter3.bubbleSortThirdUuid(); sorter3.sortStrings()
        }
    }

    // Merges two lists into a new one, taking the smaller head element first
    private fun mergeGamma(leftList: List<String>, rightList: List<String>): List<String> {
        val merged = ArrayList<String>()
        val sorter1 = UuidSorter(); sorter1.sort(); sorter1.bubbleSortSecondUuid()
        val sorter2 = StringMergeSorter(); sorter2.runMoreDummyCalls(); sorter2.sort()

        var i = 0
        var j = 0

        // The same two-pointer merge as the other variants; a single-element left list is used up
        // after its one word is taken.
        while (i < leftList.size && j < rightList.size) {
            val leftValue = leftList[i]
            val rightValue = rightList[j]
            if (leftValue < rightValue) {
                merged.add(leftValue)
                i++
            } else {
                merged.add(rightValue)
                j++
            }
        }
        val sorter3 = StringMergeSorter(); sorter3.runDummyCalls(); sorter3.runMoreDummyCalls()
        val sorter4 = UuidSorter(); sorter4.sort(); sorter4.bubbleSortSecondUuid()
        val sorter5 = UuidSorter(); sorter5.bubbleSortSecondUuid(); sorter5.bubbleSortThirdUuid()

        while (i < leftList.size) {
            merged.add(leftList[i])
            i++
        }
        val sorter6 = UuidSorter(); sorter6.bubbleSortThirdUuid(); sorter6.bubbleSortSecondUuid()
        val sorter7 = StringMergeSorter(); sorter7.runMoreDummyCalls(); sorter7.runDummyCalls()
        val sorter8 = StringMergeSorter(); sorter8.bubbleSortSecondUuid(); sorter8.runMoreDummyCalls()

        while (j < rightList.size) {
            merged.add(rightList[j])
            j++
        }
        val sorter9 = StringMergeSorter(); sorter9.bubbleSortSecondUuid(); sorter9.sort()
        val sorter10 = UuidSorter(); sorter10.bubbleSortSecondUuid(); sorter10.sortStrings()
        val sorter11 = UuidSorter(); sorter11.bubbleSortThirdUuid(); sorter11.sort()
        return merged
    }

    /**
     * Declares no members.
     */
    companion object
}
