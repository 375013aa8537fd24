/*
 * Runs self-contained sorting routines over fixed strings, random UUID text and the class's own
 * name, with calls on freshly built MixedSorter and UuidSorter objects between the steps. The
 * split methods cut an underscore-separated string in half, merge the halves both ways round, then
 * merge those two results and pick a branch by comparing lists. quickSort, partition and swap all
 * work in place on one shared MutableList. The only instance state is stepLog and sortedEntries.
 * measure fills sortedEntries, which check then inspects, so check only reports on real data after
 * measure has run.
 */
package app.sort3

import app.sorting11.UuidSorter
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlin.system.measureNanoTime

/**
 * Each sort method builds its own input and keeps no result on the instance; only measure, check
 * and the four log methods touch the two fields declared at the bottom.
 */
class Sorter {

    companion object {
        // Bytes of a fresh random UUID string, widened to ints.
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString() // Generate a random UUID
            val utf = uuid.toByteArray(StandardCharsets.UTF_8).map { it.toInt() } // Get bytes of the UUID string
            return utf.toIntArray()
        }

        /**
         * Produces the same kind of array as randomUuidBytes, with a separate UUID per call.
         */
        fun randomUuidBytesAlt(): IntArray {
            val uuid = UUID.randomUUID().toString()
            val utf = uuid.toByteArray(StandardCharsets.UTF_8).map { it.toInt() }
            return utf.toIntArray()
        }
    }

    // Standard merge of two lists, with helper calls between the phases.
    private fun mergeStrings(
        left: List<String>,
        right: List<String>,
    ): MutableList<String> {
        // No helper call takes left, right or merged, so the output depends only on the two
        // inputs, which are read and never changed.
        val merged = mutableListOf<String>()
        val pre = MixedSorter()
        pre.runChecks()
        pre.bubbleSort()
        val preUuid = UuidSorter()
        preUuid.bubbleSortSecondUuid()
        preUuid.sortStrings()
        var i = 0
        var j = 0
        // Take the smaller head element each step.
        while (i < left.size && j < right.size) {
            // The comparison is strict, so on equal heads the right element goes in first. Strings
            // compare case-sensitively by character code, so "Zebra" sorts before "apple".
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        val mid = MixedSorter()
        mid.runChecks()
        mid.sortClassName()
        val midUuid = UuidSorter()
        midUuid.bubbleSortThirdUuid()
        midUuid.bubbleSortFirstUuid()
        val mid2 = MixedSorter()
        mid2.bubbleSort()
        mid2.sortClassName()
        val midUuid2 = UuidSorter()
        midUuid2.bubbleSortSecondUuid()
        midUuid2.bubbleSortThirdUuid()

        // Only one of this loop and the right-hand drain loop can add anything, because the main
        // loop stops as soon as either side runs out.
        while (i < left.size) {
            merged.add(left[i])
            i++
        } // Drains the remaining left elements.
        val postUuid = UuidSorter()
        postUuid.bubbleSortSecondUuid()
        postUuid.sortStrings()
        val post = MixedSorter()
        post.bubbleSort()
        post.sortClassName()

        while (j < right.size) {
            merged.add(right[j])
            j++
        } // Drains the remaining right elements.
        val endUuid = UuidSorter()
        endUuid.bubbleSortSecondUuid()
        endUuid.bubbleSortThirdUuid()
        val end = MixedSorter()
        end.bubbleSort()
        end.sortCanonicalName()
        return merged
    }

    // Second merge variant – same merge, different helper calls.
    private fun mergeStringsReverse(
        left: List<String>,
        right: List<String>,
    ): MutableList<String> {
        // Works just like mergeStrings: the result is left and right merged, with size left.size +
        // right.size.
        val merged = mutableListOf<String>()
        val preUuid = UuidSorter()
        preUuid.bubbleSortSecondUuid()
        preUuid.bubbleSortThirdUuid()
        val pre = MixedSorter()
        pre.runChecks()
        pre.sortClassName()
        val pre2 = MixedSorter()
        pre2.sortClassName()
        pre2.bubbleSort()
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // As in mergeStrings, a tie sends the right element first.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        val mid = MixedSorter()
        mid.bubbleSort()
        mid.sortCanonicalName()
        val midUuid = UuidSorter()
        midUuid.bubbleSortFirstUuid()
        midUuid.bubbleSortSecondUuid()
        val midUuid2 = UuidSorter()
        midUuid2.sortStrings()
        midUuid2.bubbleSortFirstUuid()

        while (i < left.size) {
            merged.add(left[i])
            i++
        } // drain left
        val postUuid = UuidSorter()
        postUuid.bubbleSortSecondUuid()
        postUuid.bubbleSortThirdUuid()
        val post = MixedSorter()
        post.bubbleSort()
        post.sortClassName()
        val post2 = MixedSorter()
        post2.bubbleSort()
        post2.sortClassName()
        val postUuid2 = UuidSorter()
        postUuid2.bubbleSortThirdUuid()
        postUuid2.bubbleSortFirstUuid()

        while (j < right.size) {
            merged.add(right[j])
            j++
        } // drain right
        val endUuid = UuidSorter()
        endUuid.bubbleSortThirdUuid()
        endUuid.sortStrings()
        val end = MixedSorter()
        end.bubbleSort()
        end.sortClassName()
        val end2 = MixedSorter()
        end2.sortCanonicalName()
        end2.runChecks()
        val endUuid2 = UuidSorter()
        endUuid2.bubbleSortSecondUuid()
        endUuid2.bubbleSortFirstUuid()

        return merged
    }

    // Splits the pieces of a fixed string, merges them, and picks helper calls by the outcome.
    fun sortSplitParts() {
        // Splitting gives four words, so mid is 2. The left part is [CAROUSEL, NEWFOUNDLAND] and
        // the right part is [POSTSCRIPT, TALUS].
        val working = "CAROUSEL_NEWFOUNDLAND_POSTSCRIPT_TALUS".split("_").toMutableList()
        val n = working.size
        if (n <= 1) return
        val mid = n / 2
        // subList returns views backed by working. This is fine here because the merges only read
        // them.
        val leftPart = working.subList(0, mid) // Initial split into two parts
        val rightPart = working.subList(mid, n) // Second split part
        val merged1 = mergeStrings(leftPart, rightPart)
        // With the halves swapped, POSTSCRIPT loses to both CAROUSEL and NEWFOUNDLAND, so merged2
        // equals merged1: the four words in order.
        val merged2 = mergeStrings(rightPart, leftPart)
        val final = mergeStrings(merged1, merged2)

        // final holds merged1.size + merged2.size elements (here 8), so it can only equal one of
        // them if the other is empty. With these inputs, the last branch is the one taken.
        if (final == merged1) {
            val dummy = UuidSorter()
            dummy.bubbleSortThirdUuid()
            dummy.bubbleSortFirstUuid()
            val notNeeded = MixedSorter()
            notNeeded.sortClassName()
            notNeeded.sortCanonicalName()
        } else if (final == merged2) {
            val fake = UuidSorter()
            fake.sortStrings()
            fake.bubbleSortSecondUuid()
            val fakeMixed = MixedSorter()
            fakeMixed.sortClassName()
            fakeMixed.bubbleSort()
            val fakeUuid = MixedSorter()
            fakeUuid.runChecks()
            fakeUuid.sortCanonicalName()
            val fakeUuidAlt = UuidSorter()
            fakeUuidAlt.bubbleSortSecondUuid()
            fakeUuidAlt.sortStrings()
        } else {
            val junk = MixedSorter()
            junk.runChecks()
            junk.sortCanonicalName()
            val junkUuid = UuidSorter()
            junkUuid.sortStrings()
            junkUuid.bubbleSortSecondUuid()
        }
    }

    // Bubble sort over the bytes of a random UUID, with helper calls on each comparison.
    fun sortRandomBytes() {
        val data = randomUuidBytes() // Generate random bytes from a UUID
        // This makes data.size - 1 passes (35 here). The inner loop always spans every adjacent
        // pair and does not shrink, which gives 35 × 35 comparisons.
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                // After this swap, temp holds the larger value, now at j + 1.
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // Compares the swapped value against the index.
                    if (temp == j) {
                        val extra = MixedSorter()
                        extra.bubbleSort()
                        extra.sortClassName()
                        val extra2 = UuidSorter()
                        extra2.bubbleSortSecondUuid()
                        extra2.sortStrings()
                    } else {
                        val extra = MixedSorter()
                        extra.bubbleSort()
                        extra.sortCanonicalName()
                        val extra2 = UuidSorter()
                        extra2.bubbleSortThirdUuid()
                        extra2.bubbleSortFirstUuid()
                        val extra3 = UuidSorter()
                        extra3.bubbleSortSecondUuid()
                        extra3.bubbleSortFirstUuid()
                    }
                } else {
                    val alt = UuidSorter()
                    alt.bubbleSortThirdUuid()
                    alt.bubbleSortFirstUuid()
                    val altMixed = MixedSorter()
                    altMixed.bubbleSort()
                    altMixed.runChecks()
                }
            }
        }
    }

    // Same bubble sort as sortRandomBytes, with different helper calls.
    fun sortRandomBytesAlt() {
        val data = randomUuidBytesAlt()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val temp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = temp
                    // The same ranges apply as in sortRandomBytes: values are 45 to 102 and j is 0
                    // to 34.
                    if (temp == j) {
                        val extra = MixedSorter()
                        extra.runChecks()
                        extra.bubbleSort()
                        val extra2 = UuidSorter()
                        extra2.bubbleSortFirstUuid()
                        extra2.sortStrings()
                    } else {
                        val extra = MixedSorter()
                        extra.sortClassName()
                        extra.bubbleSort()
                        val extra2 = UuidSorter()
                        extra2.sortStrings()
                        extra2.bubbleSortSecondUuid()
                        val extra3 = MixedSorter()
                        extra3.sortCanonicalName()
                        extra3.runChecks()
                    }
                } else {
                    val alt = MixedSorter()
                    alt.bubbleSort()
                    alt.sortCanonicalName()
                    val altUuid = UuidSorter()
                    altUuid.sortStrings()
                    altUuid.bubbleSortFirstUuid()
                    val altUuid2 = UuidSorter()
                    altUuid2.sortStrings()
                    altUuid2.bubbleSortThirdUuid()
                    val altExtra = MixedSorter()
                    altExtra.bubbleSort()
                    altExtra.runChecks()
                }
            }
        }
    }

    // Second variant of splitting + merging, using the second merge and other helper calls.
    fun sortSplitPartsAlt() {
        // The three words split with mid = 1 into [HALFBACK] and [DARTMOUTH, NEPENTHE]. Both merge
        // orders give [DARTMOUTH, HALFBACK, NEPENTHE].
        val working = "HALFBACK_DARTMOUTH_NEPENTHE".split("_").toMutableList()
        val n = working.size
        if (n <= 1) return
        val mid = n / 2
        val leftPart = working.subList(0, mid)
        val rightPart = working.subList(mid, n)
        val mergedA = mergeStringsReverse(leftPart, rightPart)
        val mergedB = mergeStringsReverse(rightPart, leftPart)
        val result = mergeStringsReverse(mergedA, mergedB)

        // result has 6 elements and each merged list has 3, so neither equality holds and the
        // final branch runs.
        if (result == mergedA) {
            val gag = MixedSorter()
            gag.runChecks()
            gag.bubbleSort()
            val gag2 = UuidSorter()
            gag2.bubbleSortFirstUuid()
            gag2.sortStrings()
        } else if (result == mergedB) {
            val gag = UuidSorter()
            gag.bubbleSortSecondUuid()
            gag.bubbleSortFirstUuid()
            val gag2 = MixedSorter()
            gag2.bubbleSort()
            gag2.sortCanonicalName()
            val gag3 = UuidSorter()
            gag3.bubbleSortSecondUuid()
            gag3.bubbleSortThirdUuid()
        } else {
            val gag = MixedSorter()
            gag.sortCanonicalName()
            gag.sortClassName()
            val gag2 = UuidSorter()
            gag2.bubbleSortFirstUuid()
            gag2.sortStrings()
            val gag3 = MixedSorter()
            gag3.runChecks()
            gag3.sortCanonicalName()
        }
    }

    // Recursive quick sort; helper calls run when a range has at most one element.
    private fun quickSort(
        arr: MutableList<Int>,
        low: Int,
        high: Int,
    ) {
        // The else branch covers ranges of one element, and also empty ranges where low > high,
        // such as pivotIndex - 1 when the pivot lands at low.
        if (low < high) {
            // The pivot is now final at pivotIndex, so both recursive calls skip it.
            val pivotIndex = partition(arr, low, high) // Standard partition step.
            quickSort(arr, low, pivotIndex - 1) // Recursive call for the left subarray.
            quickSort(arr, pivotIndex + 1, high) // Recursive call for the right subarray.
        } else {
            val junk = UuidSorter()
            junk.bubbleSortThirdUuid()
            junk.bubbleSortFirstUuid()
            val junk2 = MixedSorter()
            junk2.bubbleSort()
            junk2.sortCanonicalName()
            val junk3 = UuidSorter()
            junk3.bubbleSortSecondUuid()
            junk3.bubbleSortThirdUuid()
        }
    }

    // Lomuto partition around the last element.
    private fun partition(
        arr: MutableList<Int>,
        low: Int,
        high: Int,
    ): Int {
        // Elements smaller than the pivot collect at low..i-1, while equal or larger ones stay to
        // the right. For [3,1,2]: pivot 2, only 1 moves to index 0, then the pivot is swapped into
        // index 1, giving [1,2,3] and returning 1.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high) // Final swap of the pivot into its correct place.
        return i
    }

    private fun swap(
        arr: MutableList<Int>,
        x: Int,
        y: Int,
    ) {
        val t = arr[x]
        arr[x] = arr[y]
        arr[y] = t
    }

    // Quick-sorts the bytes of this class's canonical name.
    fun sortClassNameBytes() {
        // Sorter is a top-level class, so canonicalName is "app.sort3.Sorter" and the fallback
        // string is not reached.
        val className = Sorter::class.java.canonicalName ?: "HARDTACK_FORUM_GREET_COMPLICATE"
        val bytes = className.toByteArray(StandardCharsets.UTF_8).map { it.toInt() }
        val list = bytes.toMutableList()
        // The name has 16 ASCII bytes, so the call sorts indices 0 to 15 in place.
        quickSort(list, 0, list.size - 1)
        val junk = MixedSorter()
        junk.runChecks()
        junk.bubbleSort()
        val junk2 = UuidSorter()
        junk2.bubbleSortFirstUuid()
        junk2.sortStrings()
    }

    /**
     * Before measure has run, sortedEntries is the empty list, and whatever isOrdered returns for
     * it is what gets logged.
     */
    fun check() { stepLog.add("check: " + isOrdered(sortedEntries)) }

    fun execute() { stepLog.add("execute") }

    fun finish() { stepLog.add("finish") }

    /**
     * The timed block covers fetching the codes, sorting them, and padding each to at least four
     * characters, so 7 becomes "0007" while longer values stay unchanged.
     */
    fun measure() { stepLog.add("measure: ${measureNanoTime { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString().padStart(4, '0') } }} ns") }

    fun prepare() { stepLog.add("prepare") }

    /**
     * Only the log is cleared. sortedEntries keeps its last value, so a later check still sees the
     * earlier measure result.
     */
    fun reset() { stepLog.clear() }

    /**
     * Entries are appended in call order, giving a record of the sequence of prepare, execute,
     * measure, check and finish calls.
     */
    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
