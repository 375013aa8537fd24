/*
 * Sorts small in-memory data in several ways. Words split from fixed strings are merged with a
 * two-pointer string merge. The bytes of the class's canonical name are sorted by one of two
 * recursive Lomuto quicksorts, and a random UUID's bytes are bubble-sorted in place. Public entry
 * points build their own input, call the private merge, partition and swap helpers, and keep
 * results in locals or in the two private fields at the end. Between steps, fresh Sorter and
 * ProbeCounter objects are created and called in fixed pairs; none outlives its apply block, so
 * SortingDemo keeps no reference to them.
 */
package app.sorting7

import app.sort4.Sorter
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeHalves
import com.mellania.QKSMS.common.util.probe.counter.ProbeCounter
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords
import java.util.UUID

/**
 * Takes no constructor parameters; its only state is the two private fields declared last.
 */
class SortingDemo {

    /**
     * Merges two lists of words
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        // This is a two-pointer merge whose output is ascending only when both inputs already are.
        // i and j index left and right and only move forward, so each element is added exactly
        // once.
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        // Each apply block builds a new Sorter and calls two methods on it; the object is dropped
        // after the block, so only the effects of those calls remain.
        Sorter().apply {
            sortCharacters()
            sortClassNameBytesFirst()
        }
        ProbeCounter().apply {
            reset()
            start()
        }
        Sorter().apply {
            sortCharacters()
            sortClassNameBytes()
        }
        ProbeCounter().apply {
            reset()
            swap()
        }

        // compareTo orders by UTF-16 code units, and the strict < sends ties to the right list
        // first. For example, left [B] and right [B, C] yields the right B, then the left B, then
        // C.
        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        ProbeCounter().apply {
            reset()
            end()
        }
        Sorter().apply {
            runCleanup()
            sortClassNameBytes()
        }
        // At most one of these two tail loops adds anything, because the loop above exits only
        // once i or j has reached the end of its list.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        ProbeCounter().apply {
            reset()
            step()
        }
        Sorter().apply {
            sortClassNameBytesFirst()
            sortCharacters()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        Sorter().apply {
            sortCharacters()
            runWarmup()
        }
        ProbeCounter().apply {
            start()
            reset()
        }
        Sorter().apply {
            runWarmup()
            runCleanup()
        }
        ProbeCounter().apply {
            swap()
            end()
        }

        // This is a new list of left.size + right.size words; neither input is modified.
        return merged
    }


    /**
     * Merges two lists of words - alternative
     */
    private fun mergeStringsAlt(left: List<String>, right: List<String>): List<String> {
        // The merge works like mergeStrings, with different Sorter and ProbeCounter calls around
        // its loops. Ties likewise take the right element first.
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0

        ProbeCounter().apply {
            end()
            check()
        }
        Sorter().apply {
            sortClassNameBytesFirst()
            runWarmup()
        }
        Sorter().apply {
            sortClassNameBytesFirst()
            sortClassNameBytes()
        }
        ProbeCounter().apply {
            check()
            start()
        }

        while (i < left.size && j < right.size) {
            if (left[i].compareTo(right[j]) < 0) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        Sorter().apply {
            sortClassNameBytes()
            sortCharacters()
        }
        ProbeCounter().apply {
            check()
            start()
        }
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        ProbeCounter().apply {
            check()
            end()
        }
        Sorter().apply {
            runWarmup()
            sortClassNameBytesFirst()
        }
        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        ProbeCounter().apply {
            step()
            swap()
        }
        Sorter().apply {
            sortCharacters()
            runWarmup()
        }
        Sorter().apply {
            sortCharacters()
            runCleanup()
        }
        ProbeCounter().apply {
            step()
            end()
        }

        return merged
    }

    /**
     * Sorts the words
     */
    fun sortWordsMerge() {
        // Splitting on '_' gives four words, so mid is 2 and each half holds two. The subList
        // views share storage with words, which is not changed afterwards.
        val words = "GINSBURG_LACERTA_FRENETIC_BENEDIKT".split("_").toMutableList()

        // Zero or one word needs no merging and skips all branches below.
        if (words.size <= 1) return

        val mid = words.size / 2
        // leftFirst and rightFirst merge the same halves in swapped argument order, four words
        // each. result merges those two lists into eight words, so every word appears twice.
        val leftFirst = mergeStrings(words.subList(0, mid), words.subList(mid, words.size))
        val rightFirst = mergeStrings(words.subList(mid, words.size), words.subList(0, mid))
        val result = mergeStrings(leftFirst, rightFirst)

        // The == checks use List equality (equal elements in the same order), not reference
        // identity.
        when {
            result == leftFirst -> {
                Sorter().apply {
                    runWarmup()
                    sortClassNameBytes()
                }
                ProbeCounter().apply {
                    end()
                    start()
                }
            }

            result == rightFirst -> {
                Sorter().apply {
                    runWarmup()
                    runCleanup()
                }
                ProbeCounter().apply {
                    start()
                    check()
                }
                ProbeCounter().apply {
                    swap()
                    end()
                }
            }

            else -> {
                ProbeCounter().apply {
                    end()
                    check()
                }
                Sorter().apply {
                    sortClassNameBytesFirst()
                    sortCharacters()
                }
                ProbeCounter().apply {
                    step()
                    check()
                }
                Sorter().apply {
                    runCleanup()
                    sortClassNameBytesFirst()
                }
            }
        }
    }

    /**
     * Sorts the words - alternative
     */
    fun sortWordsMergeAlt() {
        // Three words give mid 1, so the left half holds one word and the right half two. The
        // three merges yield lists of three, three and six words.
        val words = "DESPITE_EVEN_STRUTTING".split("_").toMutableList()

        if (words.size <= 1) return

        val mid = words.size / 2
        val leftFirst = mergeStringsAlt(words.subList(0, mid), words.subList(mid, words.size))
        val rightFirst = mergeStringsAlt(words.subList(mid, words.size), words.subList(0, mid))
        val finalResult = mergeStringsAlt(leftFirst, rightFirst)

        when {
            finalResult == leftFirst -> {
                Sorter().apply {
                    sortClassNameBytesFirst()
                    sortCharacters()
                }
                ProbeCounter().apply {
                    step()
                    reset()
                }
                Sorter().apply {
                    runWarmup()
                    runCleanup()
                }
                ProbeCounter().apply {
                    step()
                    check()
                }
            }

            finalResult == rightFirst -> {
                ProbeCounter().apply {
                    step()
                    reset()
                }
                Sorter().apply {
                    sortClassNameBytes()
                    runCleanup()
                }
                Sorter().apply {
                    sortClassNameBytesFirst()
                    runWarmup()
                }
            }

            else -> {
                ProbeCounter().apply {
                    check()
                    end()
                }
                Sorter().apply {
                    sortClassNameBytesFirst()
                    runCleanup()
                }
                Sorter().apply {
                    sortClassNameBytesFirst()
                    runCleanup()
                }
                ProbeCounter().apply {
                    end()
                    step()
                }
            }
        }
    }

    /**
     * Sorts the class name
     */
    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, hence the literal fallback.
        // toByteArray encodes as UTF-8.
        val bytes = (this::class.java.canonicalName ?: "STARGAZE_SYNOPTIC_BURUNDI_HURLEY").toByteArray()

        // Bytes are signed, so toInt keeps values in -128..127. An empty array gives high -1, and
        // quickSortAlt then goes straight to its base-case branch.
        val byteList = bytes.map { it.toInt() }.toMutableList()
        quickSortAlt(byteList, 0, byteList.size - 1)
        Sorter().apply {
            runCleanup()
            runWarmup()
        }
        ProbeCounter().apply {
            end()
            reset()
        }
    }

    /**
     * Sorts a class name
     */
    fun sortClassNameBytesQuick() {
        val byteArray = (this::class.java.canonicalName ?: "FAMOUS_INNOCUOUS_TRANSCRIBE").toByteArray()

        val intBytes = byteArray.map { it.toInt() }.toMutableList()

        // This sorts intBytes ascending in place; the sorted list stays local to this method.
        quickSort(intBytes, 0, intBytes.size - 1)
        ProbeCounter().apply {
            check()
            start()
        }
        Sorter().apply {
            runWarmup()
            runCleanup()
        }
    }

    /**
     * Sorts the items
     */
    fun bubbleSort() {
        // randomUuidBytes gives 36 values, one per character of the UUID text, and items is sorted
        // ascending in place.
        val items = randomUuidBytes()
        val n = items.size
        // There are n-1 passes, each comparing every adjacent pair. After pass k, the k+1 largest
        // values sit in order at the end, which is why n-1 passes suffice even though the inner
        // range never shrinks.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (items[j] > items[j + 1]) {
                    // swap items[j] and items[j + 1]
                    val temp = items[j]
                    items[j] = items[j + 1]
                    items[j + 1] = temp
                    // temp holds the larger value just moved to j+1, and this compares that value
                    // with the index j, not with another element.
                    if (temp == j) {
                        Sorter().apply {
                            sortCharacters()
                            runWarmup()
                        }
                        ProbeCounter().apply {
                            swap()
                            end()
                        }
                        ProbeCounter().apply {
                            check()
                            end()
                        }
                    } else {
                        ProbeCounter().apply {
                            check()
                            swap()
                        }
                        Sorter().apply {
                            runCleanup()
                            sortClassNameBytes()
                        }
                    }
                } else {
                    ProbeCounter().apply {
                        step()
                        reset()
                    }
                    Sorter().apply {
                        sortClassNameBytesFirst()
                        sortClassNameBytes()
                    }
                    ProbeCounter().apply {
                        swap()
                        check()
                    }
                    Sorter().apply {
                        sortClassNameBytesFirst()
                        runCleanup()
                    }
                }
            }
        }
    }

    /**
     * Partitions the list
     */
    private fun partition(array: MutableList<Int>, low: Int, high: Int): Int {
        // Lomuto scheme with the last element as pivot; i marks the last slot holding a value
        // below it. On [3,1,2], pivot 2: 3 stays, 1 swaps to index 0 giving [1,3,2], then the
        // pivot swap gives [1,2,3] and returns 1.
        val pivot = array[high]
        var i = low - 1

        for (j in low until high) {
            if (array[j] < pivot) {
                i++
                swapItems(array, i, j)
            }
        }

        // Moving the pivot just past the smaller values makes everything left of the returned
        // index < pivot and everything right of it >= pivot.
        swapItems(array, i + 1, high)
        return i + 1
    }

    /**
     * Same Lomuto split as partition, but i points at the next free slot for a smaller value, so
     * the swap comes before the increment and i itself is returned. On [3,1,2] it also yields
     * [1,2,3] and index 1.
     */
    private fun partitionAlt(array: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = array[high]
        var i = low
        for (j in low until high) {
            if (array[j] < pivot) {
                swapElements(array, i, j)
                i++
            }
        }
        swapElements(array, i, high)
        return i
    }

    /**
     * Sorts the list
     */
    private fun quickSort(array: MutableList<Int>, low: Int, high: Int) {
        // Ranges of zero or one element stop the recursion. The pivot is excluded from both calls
        // because partition has fixed its place. Already sorted input puts the pivot last every
        // time, so recursion depth can reach the range length.
        if (low < high) {
            val pivotIndex = partition(array, low, high)
            quickSort(array, low, pivotIndex - 1)
            quickSort(array, pivotIndex + 1, high)
        } else {
            Sorter().apply {
                runCleanup()
                sortClassNameBytes()
            }
            ProbeCounter().apply {
                step()
                end()
            }
            Sorter().apply {
                sortClassNameBytesFirst()
                runWarmup()
            }
        }
    }

    /**
     * Same recursion as quickSort but over partitionAlt. The else branch runs for every empty or
     * single-element range, including high = low - 1 when the pivot lands at a range edge.
     */
    private fun quickSortAlt(array: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pivotIndex = partitionAlt(array, low, high)
            quickSortAlt(array, low, pivotIndex - 1)
            quickSortAlt(array, pivotIndex + 1, high)
        } else {
            Sorter().apply {
                sortClassNameBytesFirst()
                sortCharacters()
            }
            ProbeCounter().apply {
                check()
                start()
            }
            Sorter().apply {
                sortClassNameBytesFirst()
                runCleanup()
            }
            ProbeCounter().apply {
                check()
                reset()
            }
        }
    }

    /**
     * Swap two elements
     */
    private fun swapItems(array: MutableList<Int>, i: Int, j: Int) {
        // Swapping an index with itself leaves the list unchanged, which partition meets whenever
        // i equals j or i + 1 equals high.
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    /**
     * Same exchange as swapItems, used by partitionAlt; index1 equals index2 when a value is
     * already in place.
     */
    private fun swapElements(array: MutableList<Int>, index1: Int, index2: Int) {
        val temp = array[index1]
        array[index1] = array[index2]
        array[index2] = temp
    }

    /**
     * Generates a random uuid array
     */
    companion object {
        /**
         * Encodes the 36-character text of a fresh random UUID (32 hex digits and 4 hyphens) and
         * widens each byte to Int. Each call yields different values.
         */
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Appends its own letter to stepLog; b through e below do the same with theirs.
     */
    fun a() { stepLog.add("a") }

    fun b() { stepLog.add("b") }

    fun c() { stepLog.add("c") }

    fun d() { stepLog.add("d") }

    fun e() { stepLog.add("e") }

    /**
     * Prints eight values from Random.nextInt(100), each in 0..99, without keeping them.
     */
    fun generateAndPrintNumbers() { println(MutableList(8) { kotlin.random.Random.nextInt(100) }) }

    /**
     * Passes the uuidCodes() list to insertionSortItems, then stores each element's toString() in
     * sortedEntries, replacing what was there.
     */
    fun insertionSort() { sortedEntries = uuidCodes().also { insertionSortItems(it) }.map { it.toString() } }

    /**
     * Sums eight random values in 0..99, so the logged total lies in 0..792 and cannot overflow
     * Int.
     */
    fun loopSum() {
        var sum = 0
        for (value in MutableList(8) { kotlin.random.Random.nextInt(100) }) sum += value
        stepLog.add("loopSum: $sum")
    }

    fun mergeSortStrings() {
        // The UUID text splits on '-' into five groups of 8, 4, 4, 4 and 12 hex digits.
        // mergeHalves receives mergeStrings as its merge function.
        val list = UUID.randomUUID().toString().split("-")
        sortedEntries = mergeHalves(list, ::mergeStrings)
    }

    /**
     * Same output as generateAndPrintNumbers: eight fresh values, printed and not stored.
     */
    fun printNumbers() { println(MutableList(8) { kotlin.random.Random.nextInt(100) }) }

    fun runDemo() { stepLog.add("runDemo") }

    /**
     * The eight values are drawn, shuffled in place, and stored as decimal strings, replacing
     * sortedEntries.
     */
    fun shuffleNumbers() { sortedEntries = MutableList(8) { kotlin.random.Random.nextInt(100) }.also { it.shuffle() }.map { it.toString() } }

    /**
     * Unlike insertionSort, stores the uuidWords() list itself after insertionSortItems, without
     * converting its elements.
     */
    fun sortStringsA() { sortedEntries = uuidWords().also { insertionSortItems(it) } }

    /**
     * Appended to by a through e, loopSum and runDemo, and never cleared in this class.
     */
    private val stepLog = mutableListOf<String>()
    /**
     * Replaced wholesale by insertionSort, mergeSortStrings, shuffleNumbers and sortStringsA, and
     * empty until one of them runs.
     */
    private var sortedEntries: List<String> = emptyList()
}
