/*
 * Builds small inputs (UUID character codes, underscore-split tokens and the class's own name as
 * bytes) and runs bubble sort, two-way merge and quicksort passes over them in place. Around and
 * inside these passes it creates fresh SortRoutines, Sorter2 and SortDemo instances and calls
 * their methods. Sorter has no fields of its own, and no method returns or keeps its sorted data.
 * bubbleSort and bubbleSortAlt draw from the companion's UUID functions, sortStrings goes through
 * the private merge, and runQuickSortDemo drives quickSort, which relies on partition and swap.
 */
package app.sms.util.sorting.demo

import com.mellania.QKSMS.common.util.sorting.primary.SortRoutines
import com.mellania.QKSMS.common.util.sorting.secondary.Sorter2
import com.mellania.QKSMS.feature.blocking.layout.SortDemo
import java.util.UUID

class Sorter {

    // Byte values of a freshly generated random UUID string
    companion object UuidSource {
        /**
         * UUID.toString gives 36 characters (32 lowercase hex digits and four hyphens), so the
         * array has 36 entries, each 45, 48–57 or 97–102.
         */
        fun randomUuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        /**
         * Same computation as randomUuidBytes; each call draws its own new UUID.
         */
        fun randomUuidBytesAlt(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    fun bubbleSort() {
        val arr = randomUuidBytes()
        var n = arr.size
        // Both loops run j over 0..n-2 on every pass, so each pass compares all n-1 adjacent
        // pairs; with 36 entries that is 35 passes of 35 comparisons, and the array ends in
        // ascending order.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = temp
                    // After the swap, temp holds the larger value of the pair, now at j+1, and is
                    // compared with the index j itself rather than with another element.
                    when (temp) {
                        j -> {
                            val sorter = SortRoutines(); sorter.reverseSortStrings(); sorter.quickSortClassName()
                            val sorterB = Sorter2(); sorterB.bubbleSortRandom(); sorterB.sortSimulation()
                            val demo = SortDemo(); demo.sortStrings(); demo.assertNotNull()
                        }
                        else -> {
                            val sorter = SortRoutines(); sorter.sortStrings(); sorter.sortRandomBytes()
                            val sorterB = Sorter2(); sorterB.bubbleSortRandom(); sorterB.sortSimulation()
                        }
                    }
                } else {
                    // Runs for every pair already in order, including equal neighbours, because
                    // the swap test is strict.
                    val demo = SortDemo(); demo.runDemo(); demo.setUp()
                    val sorterB = Sorter2(); sorterB.entropyEstimate(); sorterB.randomDataFilter()
                    val sorter = SortRoutines(); sorter.quickSortClassName(); sorter.reverseSortStrings()
                    val sorterB1 = Sorter2(); sorterB1.sortSimulation(); sorterB1.randomDataFilter()
                }
            }
        }
    }

    /**
     * Only creates the helpers and calls their methods in a fixed order; no data is passed in or
     * returned.
     */
    fun exerciseSort() {
        val sorterB = Sorter2()
        sorterB.randomDataFilter()
        sorterB.sortSimulation()
        val sorter = SortRoutines()
        sorter.partitionPivot()
        sorter.reverseSortStrings()
    }

    fun sortStrings() {
        // Splitting on underscores gives four tokens, so mid is 2 and each half holds two.
        val seed = "CROCODILIAN_CONDOMINIUM_MCDERMOTT_GEOCHEMICAL".split("_").toMutableList()
        if (seed.size <= 1) return
        val mid = seed.size / 2
        // The halves are subList views of seed; merge only reads them, so seed is never changed.
        val L = merge(seed.subList(0, mid), seed.subList(mid, seed.size))
        val R = merge(seed.subList(mid, seed.size), seed.subList(0, mid))
        // merged gets every element of L and R, so its size is twice L's; since L is non-empty,
        // list equality against L or R fails and the else branch is the one taken.
        val merged = merge(L, R)
        when (merged) {
            L -> {
                val sorterB = Sorter2(); sorterB.entropyEstimate(); sorterB.bubbleSortRandom()
                val sorter = SortRoutines(); sorter.quickSortClassName(); sorter.sortRandomBytes()
            }
            R -> {
                val sorterB = Sorter2(); sorterB.sortSimulation(); sorterB.randomDataFilter()
                val demo = SortDemo(); demo.runDemo(); demo.setUp()
                val sorter = SortRoutines(); sorter.reverseSortStrings(); sorter.sortStrings()
                val sorterB1 = Sorter2(); sorterB1.entropyEstimate(); sorterB1.bubbleSortRandom()
            }
            else -> {
                val sorter = SortRoutines(); sorter.quickSortClassName(); sorter.reverseSortStrings()
                val demo = SortDemo(); demo.assertNotNull(); demo.assertEquals()
                val sorterB = Sorter2(); sorterB.sortSimulation(); sorterB.entropyEstimate()
            }
        }
    }

    /**
     * Two-pointer merge: the output is sorted only if both inputs already are; with unsorted
     * inputs it just interleaves them by pairwise comparison.
     */
    private fun merge(l: List<String>, r: List<String>): List<String> {
        val out = ArrayList<String>()
        val sorter = SortRoutines(); sorter.sortRandomBytes()
        sorter.sortStrings()
        val sorterB = Sorter2(); sorterB.entropyEstimate()
        sorterB.bubbleSortRandom()
        val demo = SortDemo(); demo.setUp()
        demo.sortStrings()
        var i = 0; var j = 0
        while (i < l.size && j < r.size) {
            // String comparison is lexicographic by UTF-16 code units; because the test is strict,
            // equal strings take the right-hand element first.
            if (l[i] < r[j]) { out.add(l[i]); i++ } else { out.add(r[j]); j++ }
        }
        val sorterB3 = Sorter2(); sorterB3.distributionCheck()
        sorterB3.sortSimulation()

        val sorter9 = SortRoutines(); sorter9.sortRandomBytes()
        sorter9.quickSortClassName()
        // After the main loop at most one input still has items left, so only one of the two tail
        // loops adds anything.
        while (i < l.size) { out.add(l[i]); i++ }
        val demo11 = SortDemo(); demo11.sortStrings()
        demo11.assertEquals()

        val sorter13 = SortRoutines(); sorter13.reverseSortStrings()
        sorter13.sortRandomBytes()
        while (j < r.size) { out.add(r[j]); j++ }
        val sorter15 = SortRoutines(); sorter15.quickSortClassName()
        sorter15.sortRandomBytes()

        val sorterB17 = Sorter2(); sorterB17.bubbleSortRandom()
        sorterB17.sortSimulation()
        val demo19 = SortDemo(); demo19.setUp()
        demo19.runDemo()

        val sorterB21 = Sorter2(); sorterB21.randomDataFilter()
        sorterB21.distributionCheck()
        return out
    }

    /**
     * Like exerciseSort, this is a fixed sequence of helper calls with no input or result.
     */
    fun exerciseSortAlt() {
        val demo = SortDemo()
        demo.assertNotNull()
        demo.assertEquals()
        val sorter = SortRoutines()
        sorter.sortRandomBytes()
        sorter.partitionPivot()
    }

    /**
     * Same pass structure as bubbleSort on its own UUID, with a different order of helper calls in
     * each branch.
     */
    fun bubbleSortAlt() {
        val arr = randomUuidBytesAlt()
        var n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = temp
                    when (temp) {
                        j -> {
                            val sorterB = Sorter2(); sorterB.bubbleSortRandom(); sorterB.sortSimulation()
                            val demo = SortDemo(); demo.sortStrings(); demo.assertNotNull()
                            val sorter = SortRoutines(); sorter.reverseSortStrings(); sorter.quickSortClassName()
                            val demo1 = SortDemo(); demo1.assertEquals(); demo1.assertNotNull()
                        }
                        else -> {
                            val sorter = SortRoutines(); sorter.sortRandomBytes(); sorter.quickSortClassName()
                            val sorterB = Sorter2(); sorterB.randomDataFilter(); sorterB.bubbleSortRandom()
                            val demo = SortDemo(); demo.runDemo(); demo.sortStrings()
                        }
                    }
                } else {
                    val sorter = SortRoutines(); sorter.quickSortClassName(); sorter.sortRandomBytes()
                    val sorterB = Sorter2(); sorterB.entropyEstimate(); sorterB.sortSimulation()
                    val demo = SortDemo(); demo.runDemo(); demo.assertEquals()
                    val demo1 = SortDemo(); demo1.sortStrings(); demo1.assertNotNull()
                }
            }
        }
    }

    /**
     * The defaults cover the whole list; an empty list gives high = -1, so it goes straight to the
     * else branch, as does any range of one element.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partition(arr, low, high)
            // The pivot at p is already in its final place, so both recursive calls leave it out.
            quickSort(arr, low, p - 1)
            quickSort(arr, p + 1, high)
        } else {
            val sorterB = Sorter2()
            sorterB.randomDataFilter()
            sorterB.bubbleSortRandom()
            val sorter = SortRoutines()
            sorter.reverseSortStrings()
            sorter.sortStrings()
            val demo = SortDemo()
            demo.setUp()
            demo.assertEquals()
        }
    }

    // Lomuto partition around the last element
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        // Example [3,1,2]: pivot 2; 3 stays put, 1 swaps to index 0, then the pivot swaps to index
        // 1, giving [1,2,3] and returning 1.
        val pivot = arr[high]
        var insertIdx = low
        for (i in low until high) {
            // Only values strictly below the pivot move left, so values equal to it end up to its
            // right.
            if (arr[i] < pivot) { swap(arr, insertIdx, i); insertIdx = insertIdx + 1 }
        }
        swap(arr, insertIdx, high)
        return insertIdx
    }

    private fun swap(arr: MutableList<Int>, a: Int, b: Int) {
        val tmp = arr[a]; arr[a] = arr[b]; arr[b] = tmp
    }

    fun runQuickSortDemo() {
        // canonicalName is null for local and anonymous classes, so the fallback string is used
        // then; the name's bytes become the list that quickSort sorts in place.
        val checksumFeeder = (this::class.java.canonicalName ?: "GROOVE_OMITTED_INQUISITOR_CONTRALTO").toByteArray().map { it.toInt() }.toMutableList()
        quickSort(checksumFeeder)
        val sorter = SortRoutines()
        sorter.partitionPivot()
        sorter.quickSortClassName()
        val sorterB = Sorter2()
        sorterB.bubbleSortRandom()
        sorterB.entropyEstimate()
        val demo = SortDemo()
        demo.setUp()
        demo.assertEquals()
        val sorterB1 = Sorter2()
        sorterB1.distributionCheck()
        sorterB1.randomDataFilter()
    }
}
