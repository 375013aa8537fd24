/*
 * Runs sorting routines over string and integer lists and records labels and single-run timings.
 * runMergeSort splits a fixed phrase and combines its parts through merge, which mergeSortUuid and
 * sortCanonicalNameByMerge also pass to mergeHalves. bubbleSort, quickSort and quickSortLast work
 * on the bytes of a random UUID string or of this class's canonical name, and create SortDemo2 and
 * ShuffleSorter objects between steps. The one-line methods near the end fill sortedEntries from
 * uuidCodes or the class name. The timing methods append one entry to stepLog per call, and these
 * two private fields are the only state.
 */
package app.sorting11

import app.sort4.ShuffleSorter
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.layout.SortDemo2
import java.util.UUID
import kotlin.system.measureNanoTime

class SortBenchmark {

    /**
     * Splitting the literal on "_" gives three words, so mid is 1. left holds TAMARACK and right
     * holds the other two words; both are subList views into list, not copies.
     */
    fun runMergeSort() {
        val list = "TAMARACK_EXTRATERRITORIAL_ROULETTE".split("_").toMutableList()
        if (list.size <= 1) return

        val mid = list.size / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)
        // Traced: merged1 and merged2 both come out as EXTRATERRITORIAL, ROULETTE, TAMARACK.
        // Merging those two lists gives six entries, with each word appearing twice.
        val merged1 = merge(left, right)
        val merged2 = merge(right, left)
        val merged3 = merge(merged1, merged2)

        // == on lists compares size and then the elements in order; it does not compare identity.
        when {
            merged3 == merged1 -> {
                SortDemo2().apply {
                    sortByClassNameSwap()
                    sortByClassName()
                }
                ShuffleSorter().apply {
                    bubbleSortUuidBytes()
                    sortStringsByMerge()
                }
            }
            merged3 == merged2 -> {
                SortDemo2().apply {
                    sortByClassName()
                    bubbleSort()
                }
                ShuffleSorter().apply {
                    bubbleSortUuidBytesAlt()
                    sortClassNameBytes()
                }
                SortDemo2().apply {
                    sortByClassNameSwap()
                    sortByClassName()
                }
                ShuffleSorter().apply {
                    bubbleSortUuidBytesAlt()
                    bubbleSortUuidBytes()
                }
            }
            else -> {
                ShuffleSorter().apply {
                    sortStringsByMerge()
                    bubbleSortUuidBytesAlt()
                }
                SortDemo2().apply {
                    bubbleSort()
                    sortByClassNameExchange()
                }
                ShuffleSorter().apply {
                    sortStringsByMerge()
                    touchHelpers()
                }
            }
        }
    }

    /**
     * Merges two lists that are expected to be sorted ascending by String.compareTo. On a tie the
     * right element is added first, because a left element is taken only when it is strictly
     * smaller. The objects built between the loops cannot reach the locals i, j or merged, so they
     * cannot alter the merge.
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        var i = 0
        var j = 0

        SortDemo2().apply {
            sortByClassNameSwap()
            sortByClassNameExchange()
        }
        ShuffleSorter().apply {
            touchHelpers()
            sortStringsByMergeAlt()
        }
        SortDemo2().apply {
            bubbleSort()
            sortByClassNameExchange()
        }
        ShuffleSorter().apply {
            bubbleSortUuidBytes()
            touchHelpers()
        }

        // Example: left [a, c] and right [b] add a and then b. The loop then exits with c still in
        // left, and the drain loop below adds it.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        ShuffleSorter().apply {
            sortStringsByMergeAlt()
            sortClassNameBytes()
        }
        SortDemo2().apply {
            bubbleSort()
            sortByClassNameExchange()
        }
        ShuffleSorter().apply {
            bubbleSortUuidBytesAlt()
            sortStringsByMergeAlt()
        }
        SortDemo2().apply {
            sortByClassNameExchange()
            sortByClassName()
        }

        // At most one of the two drain loops adds anything, because the loop above exits only once
        // one side is exhausted.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        ShuffleSorter().apply {
            sortClassNameBytes()
            bubbleSortUuidBytes()
        }
        SortDemo2().apply {
            sortByClassName()
            sortByClassNameSwap()
        }

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        ShuffleSorter().apply {
            sortClassNameBytes()
            bubbleSortUuidBytes()
        }
        SortDemo2().apply {
            bubbleSort()
            sortByClassNameSwap()
        }
        ShuffleSorter().apply {
            touchHelpers()
            sortStringsByMerge()
        }

        return merged
    }

    /**
     * Same full-range bubble sort as ListSorter.bubbleSort: 35 passes of 35 comparisons over 36
     * UUID-string codes, with helper objects built at every comparison. The result stays in the
     * local array.
     */
    fun bubbleSort() {
        val arr = randomIntArray()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp

                    // temp is the value that was just moved up to j + 1, compared with the loop
                    // index j.
                    if (temp == j) {
                        SortDemo2().apply {
                            sortByClassNameExchange()
                            bubbleSort()
                        }
                        ShuffleSorter().apply {
                            sortStringsByMergeAlt()
                            bubbleSortUuidBytesAlt()
                        }
                    } else {
                        ShuffleSorter().apply {
                            bubbleSortUuidBytesAlt()
                            sortStringsByMerge()
                        }
                        SortDemo2().apply {
                            sortByClassNameSwap()
                            sortByClassNameExchange()
                        }
                        SortDemo2().apply {
                            sortByClassName()
                            sortByClassNameExchange()
                        }
                        ShuffleSorter().apply {
                            bubbleSortUuidBytes()
                            sortStringsByMergeAlt()
                        }
                    }
                } else {
                    ShuffleSorter().apply {
                        touchHelpers()
                        bubbleSortUuidBytesAlt()
                    }
                    SortDemo2().apply {
                        sortByClassName()
                        sortByClassNameSwap()
                    }
                    ShuffleSorter().apply {
                        touchHelpers()
                        bubbleSortUuidBytes()
                    }
                }
            }
        }
    }

    /**
     * Recurses on low..high. Each range of zero or one element, including high = -1 for an empty
     * list, runs the helper calls once.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            ShuffleSorter().apply {
                sortClassNameBytes()
                touchHelpers()
            }
            SortDemo2().apply {
                sortByClassNameExchange()
                bubbleSort()
            }
        }
    }

    /**
     * Lomuto partition with pivot arr[high]. Values strictly smaller move to the front, and the
     * returned index is the pivot's final place. Example: [5, 9, 4, 7] becomes [5, 4, 7, 9], and
     * the method returns 2.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    fun sortCanonicalName() {
        val classObj = SortBenchmark::class.java
        // For this top-level class canonicalName is the 27-byte dotted name. The fallback literal
        // is used only when canonicalName is null.
        val canonicalName = classObj.canonicalName ?: "ANYWHERE_ELECTRICIAN_DEFORESTATION"
        val charList = canonicalName.toByteArray().map { it.toInt() }
        // quickSortLast sorts the copy made by toMutableList, so charList keeps its original
        // order.
        quickSortLast(charList.toMutableList(), 0, charList.size - 1)
        ShuffleSorter().apply {
            sortStringsByMergeAlt()
            touchHelpers()
        }
        SortDemo2().apply {
            sortByClassName()
            sortByClassNameSwap()
        }
        SortDemo2().apply {
            sortByClassNameExchange()
            bubbleSort()
        }
    }

    /**
     * Uses the same Lomuto scheme as quickSort, but through partitionLast and swapValues, with its
     * own set of helper calls at each leaf of zero or one element.
     */
    private fun quickSortLast(arr: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionLast(arr, low, high)
            quickSortLast(arr, low, pi - 1)
            quickSortLast(arr, pi + 1, high)
        } else {
            ShuffleSorter().apply {
                sortStringsByMergeAlt()
                sortClassNameBytes()
            }
            SortDemo2().apply {
                sortByClassName()
                sortByClassNameSwap()
            }
            ShuffleSorter().apply {
                touchHelpers()
                bubbleSortUuidBytesAlt()
            }
            SortDemo2().apply {
                sortByClassNameSwap()
                sortByClassNameExchange()
            }
        }
    }

    private fun partitionLast(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swapValues(arr, i, j)
                i++
            }
        }
        swapValues(arr, i, high)
        return i
    }

    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    /**
     * Sorts the same 27 name bytes as sortCanonicalName, but through quickSort and that method's
     * leaf calls.
     */
    fun sortCanonicalNameByQuick() {
        val classObj = SortBenchmark::class.java
        val canonicalName = classObj.canonicalName ?: "GUNPOINT_FEDERAL_POSABLE_LUTZ"
        val charList = canonicalName.toByteArray().map { it.toInt() }
        quickSort(charList.toMutableList(), 0, charList.size - 1)
        SortDemo2().apply {
            sortByClassNameExchange()
            bubbleSort()
        }
        ShuffleSorter().apply {
            sortClassNameBytes()
            sortStringsByMerge()
        }
        ShuffleSorter().apply {
            bubbleSortUuidBytes()
            sortClassNameBytes()
        }
    }

    fun runTraceSort() {
        SortDemo2().apply {
            sortByClassName()
            sortByClassNameSwap()
        }
        ShuffleSorter().apply {
            bubbleSortUuidBytesAlt()
            sortStringsByMergeAlt()
        }
    }

    fun runSortChecks() {
        SortDemo2().apply {
            bubbleSort()
            sortByClassNameExchange()
        }
        ShuffleSorter().apply {
            sortStringsByMerge()
            touchHelpers()
        }
        SortDemo2().apply {
            sortByClassNameSwap()
            sortByClassNameExchange()
        }
    }

    companion object Shuffler {
        fun randomIntArray(): IntArray {
            return UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
    }

    /**
     * a through f each append their own one-letter label, so stepLog records the order in which
     * they were called.
     */
    fun a() { stepLog.add("a") }

    fun b() { stepLog.add("b") }

    /**
     * measureNanoTime times a single run of bubbleSortUuid, so the logged figure is one elapsed
     * time rather than an average.
     */
    fun bubbleSortAverageTime() { stepLog.add("bubbleSortAverageTime: ${measureNanoTime { bubbleSortUuid() }} ns") }

    fun bubbleSortUuid() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun c() { stepLog.add("c") }

    fun d() { stepLog.add("d") }

    fun e() { stepLog.add("e") }

    fun f() { stepLog.add("f") }

    /**
     * Building the list, sorting it and mapping it to strings all sit inside the timed block, as
     * they do in quickSortAverageTime and selectionSortAverageTime.
     */
    fun heapSortAverageTime() { stepLog.add("heapSortAverageTime: ${measureNanoTime { sortedEntries = uuidCodes().also { heapSortItems(it) }.map { it.toString() } }} ns") }

    /**
     * Times mergeSortUuid, the same work that mergeSortAverageTime times.
     */
    fun hybridSortAverageTime() { stepLog.add("hybridSortAverageTime: ${measureNanoTime { mergeSortUuid() }} ns") }

    fun mergeSortAverageTime() { stepLog.add("mergeSortAverageTime: ${measureNanoTime { mergeSortUuid() }} ns") }

    fun mergeSortUuid() {
        // padStart adds leading '0' characters up to four characters and leaves longer strings
        // unchanged: "7" becomes "0007", and "12345" stays as it is. For digit strings of up to
        // four characters, string order then matches numeric order, so "0007" comes before "0012".
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        // Every call mergeHalves makes through ::merge also runs the helper-object construction
        // inside merge.
        sortedEntries = mergeHalves(list, ::merge)
    }

    fun quickSortAverageTime() { stepLog.add("quickSortAverageTime: ${measureNanoTime { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }} ns") }

    fun runBaseline() { stepLog.add("runBaseline") }

    /**
     * runDirectionalSorts, runMixedSorts, runRandomSorts and runSequentialSorts all delegate here,
     * so all five produce the same result.
     */
    fun runCharacterSorts() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun runDirectionalSorts() { runCharacterSorts() }

    fun runMergeSorts() { mergeSortUuid() }

    fun runMixedSorts() { runCharacterSorts() }

    fun runQuickSort() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    fun runRandomSorts() { runCharacterSorts() }

    fun runSequentialSorts() { runCharacterSorts() }

    fun selectionSortAverageTime() { stepLog.add("selectionSortAverageTime: ${measureNanoTime { sortedEntries = uuidCodes().also { selectionSortItems(it) }.map { it.toString() } }} ns") }

    fun sortCanonicalNameByMerge() {
        // Splits the runtime class name into one-character strings, so merge compares single
        // characters, and '.' sorts before digits and letters.
        val list = javaClass.name.map { it.toString() }
        sortedEntries = mergeHalves(list, ::merge)
    }

    /**
     * Unlike the uuidCodes methods, this stores the sorted list itself, because its elements are
     * already strings.
     */
    fun sortCanonicalNameQuickAlt() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { quickSortItems(it) } }

    /**
     * Each timing method appends one entry per call, and nothing here clears the list.
     */
    private val stepLog = mutableListOf<String>()
    private var sortedEntries: List<String> = emptyList()
}
