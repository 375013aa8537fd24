/*
 * Holds a set of sorting routines over strings, byte codes and integers, plus a private integer
 * list that an instance sorts in place. The word methods split a fixed underscore-separated string
 * into halves and merge them in both orders. They then merge those two results and branch on which
 * one the final list equals. The class-name methods turn a canonical class name into byte values
 * and quick-sort them, and the bubble sort works on the character codes of a random UUID. The
 * sample methods fill the shared list when it is empty, then pass it to a utility sort or reorder
 * it; finish and reset empty it again. Between these steps, fresh SortDemo, ByteSorter and Sorter2
 * objects are created and called, and their return values are not read.
 */
package com.mellania.QKSMS.feature.blocking.sorting5

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.randomInts
import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.shellSortItems
import com.mellania.QKSMS.common.util.sorting7.checks.Sorter2
import com.mellania.QKSMS.feature.blocking.layout.SortDemo
import com.mellania.QKSMS.feature.blocking.sorting.ByteSorter
import java.util.UUID

class QuickMergeSorter {

    /**
     * Two-pointer merge: it repeatedly appends the smaller head of a or b, so the result holds
     * a.size + b.size elements. The output is ordered only when both inputs already are; for
     * example, a = [B, D] and b = [C] give [B, C, D].
     */
    private fun mergeStrings(a: List<String>, b: List<String>): List<String> {
        var s = Sorter2()
        s.runFeatureChecks()
        s.quickSortClassNameAlt()
        val demo = SortDemo()
        demo.sortStrings()
        demo.touchAll()
        var q = ByteSorter()
        q.sortClassNameBytes()
        q.sortFirstWordList()
        val p = ByteSorter()
        p.sortSecondWordList()
        p.sortFirstWordList()
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        // String.compareTo compares UTF-16 code units, so uppercase letters sort before lowercase.
        // On a tie the else branch takes from b, so equal strings from b land ahead of those from
        // a.
        while (i < a.size && j < b.size) {
            val left = a[i]
            val right = b[j]
            if (left.compareTo(right) < 0) {
                result.add(left)
                i++
            } else {
                result.add(right)
                j++
            }
        }
        var alt = SortDemo()
        alt.touchAll()
        alt.sortStrings()
        var alt2 = Sorter2()
        alt2.bubbleSortRandom()
        alt2.runFeatureChecks()
        val n = ByteSorter()
        n.sortSecondWordList()
        n.bubbleSortUuidBytes()
        val sc2 = Sorter2()
        sc2.quickSortClassName()
        sc2.runFeatureChecks()
        // Only one of this tail loop and the one below adds anything, because the loop above stops
        // once either list is used up.
        while (i < a.size) {
            result.add(a[i])
            i++
        }
        val qk = ByteSorter()
        qk.runSecondaryChecks()
        qk.bubbleSortUuidBytes()
        val sorter = Sorter2()
        sorter.bubbleSortRandom()
        sorter.quickSortClassName()
        val d = SortDemo()
        d.runFeatureChecks()
        d.sortStrings()
        while (j < b.size) {
            result.add(b[j])
            j++
        }
        val tmp = SortDemo()
        tmp.sortStrings()
        tmp.touchAll()
        val r = ByteSorter()
        r.bubbleSortUuidBytes()
        r.sortFirstWordList()
        val t = Sorter2()
        t.quickSortClassName()
        t.runFeatureChecks()
        val u = SortDemo()
        u.runDemo()
        u.sortStrings()
        return result
    }

    /**
     * Uses the same merge and tie rule as mergeStrings, with only the surrounding calls changed,
     * so both return equal lists for the same inputs.
     */
    private fun mergeStringsAlt(a: List<String>, b: List<String>): List<String> {
        var s1 = SortDemo()
        s1.touchAll()
        s1.sortStrings()
        val s2 = ByteSorter()
        s2.runSecondaryChecks()
        s2.sortSecondWordList()
        val s3 = Sorter2()
        s3.runSortChecks()
        s3.runFeatureChecks()
        val result = ArrayList<String>()
        var i = 0
        var j = 0
        while (i < a.size && j < b.size) {
            val x = a[i]
            val y = b[j]
            if (x.compareTo(y) < 0) {
                result.add(x)
                i++
            } else {
                result.add(y)
                j++
            }
        }
        var s4 = SortDemo()
        s4.touchAll()
        s4.runDemo()
        val s5 = Sorter2()
        s5.quickSortClassNameAlt()
        s5.quickSortClassName()
        var e = ByteSorter()
        e.sortFirstWordList()
        e.bubbleSortUuidBytes()
        while (i < a.size) {
            result.add(a[i])
            i++
        }
        val f = Sorter2()
        f.runSortChecks()
        f.quickSortClassName()
        val g = ByteSorter()
        g.sortSecondWordList()
        g.runSecondaryChecks()
        val h = SortDemo()
        h.runDemo()
        h.quickSortClassNameAlt()
        while (j < b.size) {
            result.add(b[j])
            j++
        }
        val k = Sorter2()
        k.quickSortClassNameAlt()
        k.quickSortClassName()
        val k2 = ByteSorter()
        k2.sortSecondWordList()
        k2.runSecondaryChecks()
        val k3 = SortDemo()
        k3.runDemo()
        k3.sortStrings()
        val z = ByteSorter()
        z.sortClassNameBytes()
        z.bubbleSortUuidBytes()
        return result
    }

    /**
     * Lomuto partition of list[low..high] using the last element as pivot. Smaller values are
     * swapped to the front, and the pivot is then swapped into slot i and that index is returned.
     * Values equal to the pivot stay on its right. Example: [3, 1, 2] with low 0 and high 2 has
     * pivot 2; only 1 is smaller, so it is swapped to index 0, giving [1, 3, 2] with i = 1. The
     * final swap yields [1, 2, 3], and the method returns 1.
     */
    private fun partitionValues(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        var j = low
        while (j < high) {
            if (list[j] < pivot) {
                swapItems(list, i, j)
                i++
            }
            j++
        }
        swapItems(list, i, high)
        return i
    }

    /**
     * Same partition as partitionValues, except that it swaps through swapValues;
     * quickSortRecursive relies on it.
     */
    private fun partitionItems(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        var j = low
        while (j < high) {
            if (list[j] < pivot) {
                swapValues(list, i, j)
                i++
            }
            j++
        }
        swapValues(list, i, high)
        return i
    }

    /**
     * Both indices must lie within the list, or the list access throws. Passing a == b leaves the
     * list unchanged.
     */
    private fun swapValues(list: MutableList<Int>, a: Int, b: Int) {
        val tmp = list[a]
        list[a] = list[b]
        list[b] = tmp
    }

    private fun swapItems(list: MutableList<Int>, a: Int, b: Int) {
        val tmp = list[a]
        list[a] = list[b]
        list[b] = tmp
    }

    /**
     * Recursively sorts list[low..high] in place around each pivot index, which is already in its
     * final slot, so neither side includes it. The recursion goes as deep as n on input that is
     * already sorted, because each split then peels off one element.
     */
    private fun quickSortRange(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionValues(list, low, high)
            quickSortRange(list, low, pi - 1)
            quickSortRange(list, pi + 1, high)
        }
        else {
            val qs = ByteSorter()
            qs.sortClassNameBytes()
            qs.sortSecondWordList()

            val r = Sorter2()
            r.quickSortClassNameAlt()
            r.quickSortClassName()

        }
    }

    /**
     * Same recursion as quickSortRange but through partitionItems, with different calls made on
     * each range of size one or less.
     */
    private fun quickSortRecursive(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val pi = partitionItems(list, low, high)
            quickSortRecursive(list, low, pi - 1)
            quickSortRecursive(list, pi + 1, high)
        } else {
            val um = ByteSorter()
            um.bubbleSortUuidBytes()
            um.sortFirstWordList()
            val r = SortDemo()
            r.runDemo()
            r.sortStrings()
        }
    }

    /**
     * Quick sort over the byte values of [QuickMergeSorter] canonical name using range-based helpers.
     */
    fun quickSortClassName() {
        // canonicalName is null for local and anonymous classes, so the literal stands in then.
        // toByteArray encodes as UTF-8, and toInt keeps the sign, so any byte at or above 0x80
        // becomes a negative number.
        val name = (QuickMergeSorter::class.java.canonicalName ?: "FORMOSA_ANSI_LYING").toByteArray().map { it.toInt() }.toMutableList()
        // An empty list would pass high = -1, which goes straight to the else branch without
        // touching the list.
        quickSortRange(name, 0, name.size - 1)
        val r = ByteSorter()
        r.sortClassNameBytes()
        r.runSecondaryChecks()
        val q = SortDemo()
        q.sortStrings()
        q.runDemo()
        val r2 = Sorter2()
        r2.runSortChecks()
        r2.runFeatureChecks()
        val s = Sorter2()
        s.quickSortClassName()
        s.quickSortClassNameAlt()
    }

    /**
     * Splits one literal into words and merges its halves in both orders, then merges those two
     * results and picks a branch by comparing.
     */
    fun mergeSortWords() {
        // Splitting on underscores yields four words here, so n is 4 and mid is 2.
        val source = "WRITE_CROQUET_PUFFY_FIDUCIARY".split("_").toMutableList()
        val n = source.size
        if (n <= 1) return
        val mid = n / 2
        // split halves
        val left = source.subList(0, mid)
        // subList returns views backed by source, so left covers indices 0 and 1 and right covers
        // 2 and 3 without copying.
        val right = source.subList(mid, n)
        // a takes left as the first argument and b takes right first, so on ties their contents
        // can differ. c merges both and holds a.size + b.size elements.
        val a = mergeStrings(left, right)
        val b = mergeStrings(right, left)
        val c = mergeStrings(a, b)
        // On lists, == compares contents element by element in order, not identity.
        if (c == a) {
            var checkSort = Sorter2()
            checkSort.runFeatureChecks()
            checkSort.runSortChecks()
            val smoke = SortDemo()
            smoke.touchAll()
            smoke.sortStrings()
        } else if (c == b) {
            var checkSort = Sorter2()
            checkSort.bubbleSortRandom()
            checkSort.quickSortClassNameAlt()
            val smoke2 = ByteSorter()
            smoke2.sortFirstWordList()
            smoke2.bubbleSortUuidBytes()
            val smoke3 = SortDemo()
            smoke3.sortStrings()
            smoke3.runFeatureChecks()
            val smoke5 = SortDemo()
            smoke5.runFeatureChecks()
            smoke5.sortStrings()
        } else {
            var checkSort = Sorter2()
            checkSort.quickSortClassNameAlt()
            checkSort.runSortChecks()
            var smoke4 = ByteSorter()
            smoke4.sortClassNameBytes()
            smoke4.runSecondaryChecks()
            val smoke6 = SortDemo()
            smoke6.sortStrings()
            smoke6.quickSortClassNameAlt()
            val smokeAlt = SortDemo()
            smokeAlt.runFeatureChecks()
            smokeAlt.touchAll()
        }
    }

    /**
     * Unlike the other public methods, this one reads neither samples nor any local data; it only
     * creates SortDemo, Sorter2 and ByteSorter objects and calls two methods on each.
     */
    fun runSelfCheck() {
        val demo = SortDemo()
        demo.touchAll()
        demo.runDemo()
        val sorter = Sorter2()
        sorter.quickSortClassNameAlt()
        sorter.bubbleSortRandom()
        val probe = ByteSorter()
        probe.sortFirstWordList()
        probe.sortClassNameBytes()
        val probe2 = ByteSorter()
        probe2.sortFirstWordList()
        probe2.sortSecondWordList()
    }


    fun mergeSortWordsAlt() {
        // The literal splits into three words, so split is 1. That gives a one-word left half and
        // a two-word right half.
        val word = "CONSTRUAL_SAUNA_YELLOWSTONE".split("_").toMutableList()
        val len = word.size
        if (len <= 1) return
        val split = len / 2
        val left = word.subList(0, split)
        val right = word.subList(split, len)
        // Runs the same sequence as mergeSortWords, but uses mergeStringsAlt for the merges.
        val a = mergeStringsAlt(left, right)
        val b = mergeStringsAlt(right, left)
        val c = mergeStringsAlt(a, b)
        if (c == a) {
            val checker = SortDemo()
            checker.runFeatureChecks()
            checker.quickSortClassNameAlt()
            val q = ByteSorter()
            q.runSecondaryChecks()
            q.sortFirstWordList()
            val s = Sorter2()
            s.bubbleSortRandom()
            s.runSortChecks()
            val x = ByteSorter()
            x.bubbleSortUuidBytes()
            x.sortSecondWordList()
        } else if (c == b) {
            val checker2 = Sorter2()
            checker2.quickSortClassName()
            checker2.runSortChecks()
            val q2 = ByteSorter()
            q2.sortFirstWordList()
            q2.sortClassNameBytes()
            val n = SortDemo()
            n.touchAll()
            n.runDemo()
        } else {
            val checker3 = Sorter2()
            checker3.quickSortClassNameAlt()
            checker3.quickSortClassName()
            val q3 = ByteSorter()
            q3.sortFirstWordList()
            q3.bubbleSortUuidBytes()
            val z = SortDemo()
            z.runFeatureChecks()
            z.quickSortClassNameAlt()
            val alt = SortDemo()
            alt.runDemo()
            alt .runFeatureChecks()
        }
    }


    /**
     * Plain bubble sort of the 36 UUID character codes. It always makes n - 1 full passes with no
     * early exit and no shrinking bound, so it runs (n - 1)² comparisons.
     */
    fun bubbleSortRandomArray() {
        val arr = randomIntArray()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // After the swap, tmp is the larger value, now at j + 1, and it is compared
                    // here against the index j, not against another element.
                    if (tmp == j) {
                        val s = Sorter2()
                        s.quickSortClassNameAlt()
                        s.bubbleSortRandom()
                        val t = ByteSorter()
                        t.sortSecondWordList()
                        t.sortClassNameBytes()
                        val q = SortDemo()
                        q.sortStrings()
                        q.runDemo()
                        val r = ByteSorter()
                        r.sortFirstWordList()
                        r.sortClassNameBytes()
                    }
                    else {
                        val x = SortDemo()
                        x.sortStrings()
                        x.quickSortClassNameAlt()
                        val y = ByteSorter()
                        y.sortSecondWordList()
                        y.runSecondaryChecks()
                        val z = Sorter2()
                        z.quickSortClassNameAlt()
                        z.runFeatureChecks()
                    }
                }
                else {
                    val t = SortDemo()
                    t.runFeatureChecks()
                    t.sortStrings()
                    val q = Sorter2()
                    q.runFeatureChecks()
                    q.bubbleSortRandom()
                    val r = ByteSorter()
                    r.runSecondaryChecks()
                    r.bubbleSortUuidBytes()
                    val n = Sorter2()
                    n.runFeatureChecks()
                    n.quickSortClassNameAlt()
                }
            }
        }
    }

    companion object {
        /**
         * A random UUID string is 36 ASCII characters: lowercase hex digits and four hyphens. Each
         * one maps to a single UTF-8 byte, giving 36 positive ints in the ranges 45, 48–57 and
         * 97–102. Being in the companion, it can be called without an instance.
         */
        fun randomIntArray(): IntArray {
            val fixture = UUID.randomUUID().toString()
            return fixture.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /**
     * Same steps as quickSortClassName, but it sorts through quickSortRecursive and partitionItems
     * instead of the range-based helpers.
     */
    fun quickSortClassNameAlt() {
        // The fallback literal differs from quickSortClassName's, so the two can sort different
        // bytes when canonicalName is null.
        val name = (QuickMergeSorter::class.java.canonicalName ?: "FRASER_PIDDLE_FORFEITURE").toByteArray().map { it.toInt() }.toMutableList()
        quickSortRecursive(name, 0, name.size - 1)
        val w = ByteSorter()
        w.runSecondaryChecks()
        w.sortClassNameBytes()
        val r = SortDemo()
        r.sortStrings()
        r.touchAll()
        val t = Sorter2()
        t.bubbleSortRandom()
        t.runSortChecks()
        val a = ByteSorter()
        a.sortClassNameBytes()
        a.sortSecondWordList()
    }

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun a() = bubbleSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with selection sort, filling them first when empty. */
    fun b() = selectionSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with bubble sort, filling them first when empty. */
    fun bubbleSort() = a()

    /** Sorts [samples] with insertion sort, filling them first when empty. */
    fun c() = insertionSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with shell sort, filling them first when empty. */
    fun d() = shellSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun e() = mergeSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun f() = quickSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Empties [samples]. */
    fun finish() {
        // Once the list is empty, the next sample method that fills before sorting refills it from
        // uuidCodes. verify does not refill, so it sees the empty list.
        samples.clear()
    }

    /** Sorts [samples] with heap sort, filling them first when empty. */
    fun heapSort() = heapSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /** Sorts [samples] with insertion sort, filling them first when empty. */
    fun insertionSort() = c()

    /** Sorts [samples] with merge sort, filling them first when empty. */
    fun mergeSort() = e()

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSort() = f()

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSortRecursive() = f()

    /** Empties [samples]. */
    fun reset() = finish()

    /** Sorts [samples] into descending order. */
    fun reverse() {
        // apply returns the same list it fills, so values is samples itself and both steps below
        // change the shared state.
        val values = samples.apply { if (isEmpty()) addAll(uuidCodes()) }
        values.sort()
        // Reversing after an ascending sort leaves samples in descending order, so a later verify
        // reports on that order.
        values.reverse()
    }

    /** Sorts [samples] with selection sort, filling them first when empty. */
    fun selectionSort() = b()

    /** Shuffles [samples] into a random order, filling them first when empty. */
    fun shuffle() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.shuffle()

    /** Sorts [samples] with the standard library sort, filling them first when empty. */
    fun sortAscending() = samples.apply { if (isEmpty()) addAll(uuidCodes()) }.sort()

    /** Sorts sixteen random numbers with the standard library sort. */
    fun sortIntegers() = randomInts().sort()

    /** Whether [samples] are in order. */
    fun verify(): Boolean = isOrdered(samples)

    /**
     * The only state here, shared by every sample method and owned by each instance. It is
     * declared last, but property initializers run during construction, so it exists before any
     * method can be called. Note that the public no-argument quickSortRecursive and the private
     * three-argument one are separate overloads, chosen by arity.
     */
    private val samples = mutableListOf<Int>()
}
