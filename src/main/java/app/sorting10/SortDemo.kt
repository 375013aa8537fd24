/*
 * Sorts integer byte values and strings with an in-place Lomuto quicksort and a two-pointer merge.
 * Along the way it creates instances of other sorter classes and calls their sort methods. The
 * quickSort/partition/swap trio and the quickSortCopy/partitionCopy/swapCopy trio follow the same
 * algorithm. The byte methods turn the UTF-8 bytes of the canonical class name into a local list
 * and sort it. The short methods at the end either append a label to stepLog or replace
 * sortedEntries with a freshly built list.
 */
package app.sorting10

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.sorting6.RandomUuidQuickSort
import com.mellania.QKSMS.common.util.sorting7.QuickSorter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.feature.blocking.layout.SortDemo2
import com.mellania.QKSMS.feature.conversationinfo.ByteQuickSorter

class SortDemo {

    /**
     * Sorts a[lo..hi], inclusive, in place. Any range with fewer than two elements (lo >= hi)
     * takes the else branch, so the other sorters run at every leaf. That includes empty ranges
     * such as (p + 1, hi) when p == hi. Example: [3,1,2] with lo=0, hi=2 partitions to [1,2,3]
     * with p=1, then recurses on (0,0) and (2,2), and both are leaves.
     */
    private fun quickSort(a: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partition(a, lo, hi)
            quickSort(a, lo, p - 1)
            quickSort(a, p + 1, hi)
        } else {
            val s = com.mellania.QKSMS.feature.plus.SortDemo()
            s.sortClassNameQuickThree()
            s.mergeSortSplitAlt()
            val suf = ByteQuickSorter()
            suf.quickSortClassName()
            suf.bubbleSortUuidBytes()
        }
    }

    private fun swap(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]
        a[i] = a[j]
        a[j] = t
    }

    /**
     * Uses the last element as the pivot. Elements strictly smaller than the pivot are swapped to
     * the front, with i marking the boundary. Elements equal to the pivot stay on its right. The
     * result lies in lo..hi, which requires lo <= hi and valid indices.
     */
    private fun partition(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        for (j in lo until hi) {
            if (a[j] < pivot) {
                swap(a, i, j)
                i++
            }
        }
        // Moves the pivot onto the boundary, so everything left of index i is smaller and
        // everything right of it is greater or equal.
        swap(a, i, hi)
        return i
    }

    fun quickSortClassNameBytes() {
        val name = (SortDemo::class.java.canonicalName ?: "VAIN_PROGNOSIS_GNOMON")
        // Byte.toInt keeps the sign, so non-ASCII UTF-8 bytes become values from -128 to -1 and
        // sort ahead of ASCII codes.
        val data = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // An empty list would pass hi = -1, which goes straight to the leaf branch. The sorted
        // list is local and is dropped when the method returns.
        quickSortCopy(data, 0, data.size - 1)
        val probe = ByteQuickSorter()
        probe.quickSortClassNameFallback()
        probe.exerciseHelpers()
        val noise = RandomUuidQuickSort()
        noise.runDecoys()
        noise.sortClassNameBytes()
    }

    fun quickSortClassNameBytesCopy() {
        val anchor = (SortDemo::class.java.canonicalName ?: "BACKSTITCH_THANKFUL_PARK_FUSILLADE")
        val vecBytes = anchor.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // Same byte list as quickSortClassNameBytes, but sorted with the for-loop partition
        // instead of the while-loop copy.
        quickSort(vecBytes, 0, vecBytes.size - 1)
        QuickSorter().apply {
            runDemo()
            bubbleSort()
        }
        com.mellania.QKSMS.feature.plus.SortDemo().apply {
            sortClassNameQuickOne()
            bubbleSort()
        }
        SortDemo2().apply {
            sortByClassName()
            bubbleSort()
        }
    }

    fun exerciseClasses() {
        QuickSorter().apply {
            runMixedDemo()
            bubbleSort()
        }
        ByteQuickSorter().apply {
            quickSortClassName()
            exerciseHelpers()
        }
        RandomUuidQuickSort().apply {
            sortClassNameBytes()
            sortFirstUuid()
        }
        SortDemo2().apply {
            sortByClassName()
            sortByClassNameSwap()
        }
    }

    fun mergeSortWords() {
        val algoName = "PRINT_NEWFOUND_IMAGINE_CONFORM"
        // Splitting on "_" gives four words, so mid = 2, with [PRINT, NEWFOUND] and [IMAGINE,
        // CONFORM] as the halves.
        val noise = algoName.split("_").toMutableList()
        if (noise.size <= 1) return
        val mid = noise.size / 2
        // The halves are not sorted, so the merge does not fully order them. Both argument orders
        // give [IMAGINE, CONFORM, PRINT, NEWFOUND].
        val left = mergeLists(noise.subList(0, mid), noise.subList(mid, noise.size))
        val right = mergeLists(noise.subList(mid, noise.size), noise.subList(0, mid))
        val resultWhich = mergeLists(left, right)

        // List == compares contents. The merge of left and right holds all eight items, so its
        // size differs from both four-item lists and the final else branch runs.
        if (resultWhich == left) {
            SortDemo2().apply {
                sortByClassNameSwap()
                sortByClassNameExchange()
            }
            ByteQuickSorter().apply {
                exerciseHelpers()
                bubbleSortUuidBytes()
            }
            RandomUuidQuickSort().apply {
                sortThirdUuid()
                sortFirstUuid()
            }
        } else if (resultWhich == right) {
            RandomUuidQuickSort().apply {
                sortThirdUuid()
                sortSecondUuid()
            }
            SortDemo2().apply {
                bubbleSort()
                sortByClassNameSwap()
            }
        } else {
            com.mellania.QKSMS.feature.plus.SortDemo().apply {
                sortClassNameQuickThree()
                sortClassNameQuickTwo()
            }
            SortDemo2().apply {
                sortByClassName()
                bubbleSort()
            }
            RandomUuidQuickSort().apply {
                sortFirstUuid()
                sortSecondUuid()
            }
            QuickSorter().apply {
                runDemo()
                runSettingsDemo()
            }
        }
    }

    private fun swapCopy(a: MutableList<Int>, i: Int, j: Int) {
        val t = a[i]
        a[i] = a[j]
        a[j] = t
    }

    /**
     * Same Lomuto scheme as partition, written with an explicit while loop. The pivot ends at the
     * returned index.
     */
    private fun partitionCopy(a: MutableList<Int>, lo: Int, hi: Int): Int {
        val pivot = a[hi]
        var i = lo
        var j = lo
        while (j < hi) {
            if (a[j] < pivot) {
                swapCopy(a, i, j)
                i++
            }
            j++
        }
        swapCopy(a, i, hi)
        return i
    }

    /**
     * Mirrors quickSort. Each leaf range runs the RandomUuidQuickSort and QuickSorter calls.
     */
    private fun quickSortCopy(a: MutableList<Int>, lo: Int, hi: Int) {
        if (lo < hi) {
            val p = partitionCopy(a, lo, hi)
            quickSortCopy(a, lo, p - 1)
            quickSortCopy(a, p + 1, hi)
        } else {
            RandomUuidQuickSort().apply {
                runDecoys()
                sortFirstUuid()
            }
            QuickSorter().apply {
                sortClassName()
                runMixedDemo()
            }
        }
    }

    /**
     * The merge takes from left only when it is strictly smaller, so ties take right first. The
     * output size is always left.size + right.size. The output is ordered only when both inputs
     * are. The sorter calls between phases do not touch i, j or result.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        com.mellania.QKSMS.feature.plus.SortDemo().apply {
            sortClassNameQuickOne()
            mergeSortSplit()
        }
        ByteQuickSorter().apply {
            quickSortClassNameFallback()
            bubbleSortUuidBytes()
        }
        SortDemo2().apply {
            sortByClassNameSwap()
            sortByClassNameExchange()
        }

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        RandomUuidQuickSort().apply {
            sortSecondUuid()
            sortFirstUuid()
        }
        SortDemo2().apply {
            sortByClassNameExchange()
            sortByClassNameSwap()
        }
        // The first loop stops once either side runs out, so at most one of the two tail loops
        // adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        com.mellania.QKSMS.feature.plus.SortDemo().apply {
            sortClassNameQuickTwo()
            sortClassNameQuickOne()
        }
        SortDemo2().apply {
            bubbleSort()
            sortByClassNameExchange()
        }
        ByteQuickSorter().apply {
            exerciseHelpers()
            quickSortClassName()
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        ByteQuickSorter().apply {
            bubbleSortUuidBytes()
            quickSortClassNameFallback()
        }
        RandomUuidQuickSort().apply {
            sortFirstUuid()
            sortClassNameBytes()
        }
        return result
    }

    companion object

    /**
     * Appends the method's own label to stepLog. Repeated calls add duplicates.
     */
    fun a() { stepLog.add("a") }

    fun analyzer() { stepLog.add("analyzer") }

    fun b() { stepLog.add("b") }

    /**
     * Splits the binary class name into one-character strings. Because also returns its receiver,
     * sortedEntries holds the same list object that bubbleSortItems was given.
     */
    fun bubbleSortClasses() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { bubbleSortItems(it) } }

    fun c() { stepLog.add("c") }

    fun coefficient() { stepLog.add("coefficient") }

    fun d() { stepLog.add("d") }

    fun demoClassNameSort() { sortedEntries = javaClass.name.map { it.toString() }.toMutableList().also { insertionSortItems(it) } }

    fun divisor() { stepLog.add("divisor") }

    /**
     * Delegates to demoClassNameSort, so both methods leave the same insertion-sorted result.
     */
    fun insertionSortClasses() { demoClassNameSort() }

    fun mergeSortClasses() {
        val list = javaClass.name.map { it.toString() }
        // mergeHalves receives mergeLists as the function that combines two string lists.
        sortedEntries = mergeHalves(list, ::mergeLists)
    }

    fun mergeSortNames() {
        // A random UUID string splits on "-" into five hex groups, so each call sorts different
        // input.
        val list = java.util.UUID.randomUUID().toString().split("-")
        sortedEntries = mergeHalves(list, ::mergeLists)
    }

    fun renderer() { stepLog.add("renderer") }

    /**
     * The codes are sorted first and then mapped, so the strings follow the code order, not string
     * order.
     */
    fun runBubbleDemo() { sortedEntries = uuidCodes().also { bubbleSortItems(it) }.map { it.toString() } }

    fun runInsertionDemo() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    fun runMergeDemo() {
        // Padding to four characters makes string comparison in mergeLists match numeric order for
        // non-negative values of up to four digits. For example, 7 becomes "0007", which sorts
        // before "0012".
        val list = uuidCodes().map { it.toString().padStart(4, '0') }
        sortedEntries = mergeHalves(list, ::mergeLists)
    }

    fun runQuickDemo() { sortedEntries = uuidCodes().also { quickSortItems(it) }.map { it.toString() } }

    /**
     * Sorts the codes derived from this instance's class name, then stores their string forms.
     */
    fun sortClassNameBytes() { sortedEntries = classNameCodes(this).also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Grows by one entry for every call to a labelled step method. It is never cleared here.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Starts empty. Each sort method replaces the whole list rather than adding to it.
     */
    private var sortedEntries: List<String> = emptyList()
}
