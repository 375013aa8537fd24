/*
 * Sorts and merges small lists that each public method builds for itself. The inputs are the
 * character bytes of a random UUID string (in-place bubble sort), the UTF-8 bytes of this class's
 * canonical name (recursive quicksort), and the underscore-split words of fixed literals
 * (two-pointer merge). Because every list is local, the sorting methods share no state and can be
 * called in any order; they return Unit and keep their results to themselves. Between steps the
 * methods create fresh instances of the three imported helper classes and call their methods. The
 * only instance state is a private log that the six lifecycle methods append their names to, in
 * call order.
 */
package app.sort5

import com.mellania.QKSMS.common.util.sorting.RandomQuickSortDemo
import com.mellania.QKSMS.common.util.sorting.Sorter3
import com.mellania.QKSMS.feature.settings.sorting.CanonicalNameSorter
import java.util.UUID

/**
 * Every sort and merge works on a list it creates itself, and stepLog is the only field, so one
 * instance can run any of these methods repeatedly.
 */
class UuidSorter { // class: logic for sorting and merging

    /**
     * Uses the last element as pivot and returns the pivot's final index. For example, [3, 1, 2]
     * with left 0 and right 2 has pivot 2: the scan swaps 1 to the front, giving [1, 3, 2] and
     * index 1, and the final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, left: Int, right: Int): Int {
        val pivot = list[right]
        var index = left
        // index marks the first slot not yet known to hold a value below the pivot, so every slot
        // before it is strictly smaller.
        for (j in left until right) {
            if (list[j] < pivot) {
                swap(list, index,j)
                index += 1
            }
        }
        // Placing the pivot at index leaves smaller values to its left and equal-or-greater values
        // to its right, which lets quickSort recurse on each side while skipping index.
        swap(list, index, right)
        return index
    }

    /**
     * The list holds the 36 bytes of a lowercase UUID string in ascending order once sorted, e.g.
     * 45 for '-', 48 to 57 for digits and 97 to 102 for a to f.
     */
    fun bubbleSortSecondUuid() { // bubble sort on second generated UUID bytes
        val nums = randomUuidSortedIntsAlt().toMutableList()
        // There are size - 1 = 35 passes, fixed when the for range is built, so reassigning
        // iteration inside the loop changes neither the pass count nor the bound. Each pass
        // compares every adjacent pair, with no early exit once the list is sorted.
        var iteration = nums.size - 1
        for (pass in 0 until iteration) {
            var index = 0
            iteration = nums.size - 1
            while (index < iteration) {
                val firstPosition = nums[index]
                val nextPosition = index + 1
                // Only a strictly greater left value is swapped, so equal bytes keep their
                // relative order and the sort is stable.
                if (firstPosition > nums[nextPosition]) {
                    with(nums) {
                        set(index, nums[nextPosition])
                        set(nextPosition, firstPosition)
                        if (firstPosition == index) {
                            val ii = CanonicalNameSorter();
                            ii.handle()
                            ii.run()
                            val s2 = RandomQuickSortDemo()
                            s2.perform()
                            s2.handle()
                            val ss = Sorter3()
                            ss.perform()
                            ss.trigger()
                            val s6 = Sorter3()
                            s6.run()
                            s6.trigger()
                        } else {
                            val s7 = RandomQuickSortDemo()
                            s7.run()
                            s7.handle()
                            val s8 = Sorter3()
                            s8.run()
                            s8.perform()
                            val i3 = CanonicalNameSorter()
                            i3.handle()
                            i3.process()
                            val s9 = RandomQuickSortDemo()
                            s9.process()
                            s9.trigger()
                        }
                    }
                } else {
                    val i6 = CanonicalNameSorter()
                    i6.perform()
                    i6.execute()
                    val s10 = Sorter3()
                    s10.process()
                    s10.handle()
                    val s11 = RandomQuickSortDemo()
                    s11.perform()
                    s11.trigger()
                }
                // nextPosition is at least 1, so nextPosition / nextPosition is always 1 and the
                // index moves on by one pair, e.g. 3 + 4 / 4 = 4.
                index = index + nextPosition / nextPosition
            }
        }
    }

    /**
     * Runs the same bubble sort as bubbleSortSecondUuid, but on its own freshly generated UUID, so
     * each call sorts different data.
     */
    fun bubbleSortFirstUuid() { // bubble sort on first generated UUID bytes
        val listu = randomUuidSortedInts().toMutableList()
        var si = listu.size - 1
        for (stage in 0 until si) {
            var i = 0
            si = listu.size - 1
            while (i < si) {
                val initF = listu[i]
                val finalI = i + 1
                if (initF > listu[finalI]) {
                    // positionOne equals initF, since the list has not changed since that read.
                    val positionOne = listu[i]
                    val positionTwo = listu[finalI]
                    listu[i] = positionTwo
                    listu[finalI] = positionOne
                    if (positionOne == i) {
                        val s1 = CanonicalNameSorter()
                        s1.run()
                        s1.execute()
                        val s2 = Sorter3()
                        s2.trigger()
                        s2.process()
                        val s3 = RandomQuickSortDemo()
                        s3.trigger()
                        s3.run()
                        val s4 = RandomQuickSortDemo()
                        s4.process()
                        s4.run()
                    } else {
                        val s5 = Sorter3()
                        s5.execute()
                        s5.handle()
                        val s6 = CanonicalNameSorter()
                        s6.process()
                        s6.run()
                    }
                } else {
                    val s7 = CanonicalNameSorter()
                    s7.perform()
                    s7.execute()
                    val s8 = Sorter3()
                    s8.handle()
                    s8.perform()
                }
                // finalI is i + 1, so this steps to the next adjacent pair; for 36 elements the
                // last pair compared is (34, 35).
                i = finalI
            }
        }
    }

    /**
     * For a top-level class, canonicalName is non-null, so the list is the 20 bytes of
     * "app.sort5.UuidSorter". The '.' bytes (46) sort first and uppercase 'S' (83) and 'U' (85)
     * come before every lowercase letter.
     */
    fun sortCanonicalNameBytes() { // quick sort on class name bytes
        val nameCanonical = UuidSorter::class.java.canonicalName ?: "ENTERTAIN_SPLAYED_DEPARTMENT"
        val applicationName = nameCanonical.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        // Passing size - 1 as high covers the whole list; an empty list would give high = -1,
        // which quickSort sends straight to its else branch.
        quickSort(applicationName, 0, applicationName.size - 1)
        val ssk = Sorter3()
        ssk.handle()
        ssk.execute()
        val s11 = RandomQuickSortDemo()
        s11.handle()
        s11.perform()
        val s8 = CanonicalNameSorter()
        s8.process()
        s8.execute()
    }

    /**
     * Touches no list and no state of this class; it only calls two methods on each of two new
     * helper instances.
     */
    fun invokeStubs() { // call helper methods
        val st = Sorter3()
        st.perform()
        st.trigger()
        val s9 = RandomQuickSortDemo()
        s9.handle()
        s9.perform()
    }

    /**
     * Sorts the inclusive range low..high in place. Each partition call fixes one element in its
     * final slot, so every recursion covers a shorter range. Since the pivot is always the last
     * element, already sorted input makes the depth grow with the range length.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val i1 = partition(list, low, high)
            quickSort(list, low, i1 - 1)
            quickSort(list, i1 + 1, high)
        } else {
            val s1 = CanonicalNameSorter()
            s1.perform()
            s1.run()
            val s2 = RandomQuickSortDemo()
            s2.handle()
            s2.run()
            val s3 = Sorter3()
            s3.execute()
            s3.perform()
            val s4 = CanonicalNameSorter()
            s4.handle()
            s4.execute()
        }
    }

    /**
     * Exchanges two slots through a temporary value; equal indexes leave the list unchanged.
     */
    private fun swap(numbers: MutableList<Int>, firstIdx: Int, secondIdx: Int) {
        val quickSwap = numbers[firstIdx]
        numbers[firstIdx] = numbers[secondIdx]
        numbers[secondIdx] = quickSwap
    }

    /**
     * Returns a new list holding every element of both inputs, so its size is the sum of theirs;
     * the result is in ascending order only if both inputs already are.
     */
    private fun mergeSortedNames(firstList: List<String>, secondList: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        val s1m = RandomQuickSortDemo()
        s1m.process()
        s1m.trigger()

        val s2m = Sorter3()
        s2m.perform()
        s2m.execute()

        val s3m = CanonicalNameSorter()
        s3m.execute()
        s3m.process()

        while (i < firstList.size && j < secondList.size) {
            // String < uses compareTo on UTF-16 code units, so uppercase letters sort before
            // lowercase. On a tie, the else branch takes secondList's element first. For example,
            // ["B", "D"] and ["A", "C"] give A, B, C, D.
            if (firstList[i] < secondList[j]) {
                result.add(firstList[i])
                i++
            } else {
                result.add(secondList[j])
                j++
            }
        }

        val s1m2 = RandomQuickSortDemo()
        s1m2.trigger()
        s1m2.execute()

        val s2m2 = Sorter3()
        s2m2.perform()
        s2m2.run()

        val s3m2 = CanonicalNameSorter()
        s3m2.process()
        s3m2.run()

        // At most one of the two tail loops adds anything, since the main loop stops only when one
        // list is exhausted.
        while (i < firstList.size) {
            result.add(firstList[i])
            i++
        }

        val s1m3 = Sorter3()
        s1m3.handle()
        s1m3.execute()

        val s2m3 = CanonicalNameSorter()
        s2m3.execute()
        s2m3.handle()

        while (j < secondList.size) {
            result.add(secondList[j])
            j++
        }

        val s1m4 = RandomQuickSortDemo()
        s1m4.process()
        s1m4.execute()

        val s2m4 = CanonicalNameSorter()
        s2m4.execute()
        s2m4.perform()

        val s3m4 = Sorter3()
        s3m4.trigger()
        s3m4.perform()

        return result
    }

    /**
     * The literal splits into four tokens, which are halved at size / 2 = 2. The halves are merged
     * in both orders, and those two results are merged again.
     */
    fun mergeSortFirstList() { // first merge sorting list of strings
        val tokens = "OCONNELL_SUPPRESSIBLE_SPINODAL_EMACIATE".split("_").toMutableList()
        val size = tokens.size
        // split always returns at least one element, so this return covers a literal without
        // underscores.
        if (size <= 1) {
            return
        }
        // subList returns views backed by tokens; tokens is not changed afterwards, so the views
        // stay valid.
        val left = tokens.subList(0, size / 2)
        val right = tokens.subList(size / 2, size)
        val merged = mergeSortedNames(left, right)
        val mergedTwo = mergeSortedNames(right, left)
        val concatenated = mergeSortedNames(merged, mergedTwo)

        // == on Kotlin lists compares size and then elements in order, not identity.
        if (concatenated == merged) {
            val s1 = CanonicalNameSorter()
            s1.run()
            s1.process()
            val s2 = Sorter3()
            s2.execute()
            s2.perform()
            val s3 = RandomQuickSortDemo()
            s3.trigger()
            s3.process()

        } else if (concatenated == mergedTwo) {
            val s5 = RandomQuickSortDemo()
            s5.execute()
            s5.trigger()
            val s6 = CanonicalNameSorter()
            s6.run()
            s6.perform()
            val s7 = Sorter3()
            s7.handle()
            s7.run()
            val s8 = Sorter3()
            s8.run()
            s8.perform()

        } else {
            val s11 = Sorter3()
            s11.execute()
            s11.perform()
            val s12 = CanonicalNameSorter()
            s12.perform()
            s12.handle()
            val s13 = RandomQuickSortDemo()
            s13.run()
            s13.process()
        }
    }

    /**
     * Works the same way as mergeSortedNames but builds an ArrayList; on equal strings it takes
     * the right-hand element first.
     */
    private fun mergeStrings(left: List<String>, right: List<String>): List<String> {
        val merged = ArrayList<String>()
        var i = 0
        var j = 0

        val s11m = Sorter3()
        s11m.trigger()
        s11m.execute()

        val s12m = CanonicalNameSorter()
        s12m.perform()
        s12m.process()

        val s13m = RandomQuickSortDemo()
        s13m.perform()
        s13m.run()

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val s11m2 = Sorter3()
        s11m2.run()
        s11m2.trigger()

        val s12m2 = RandomQuickSortDemo()
        s12m2.trigger()
        s12m2.perform()

        // Once right is used up, the rest of left is appended unchanged, which keeps the result
        // ordered only if left was sorted.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val s11m3 = RandomQuickSortDemo()
        s11m3.execute()
        s11m3.perform()

        val s12m3 = CanonicalNameSorter()
        s12m3.execute()
        s12m3.handle()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val s11m4 = RandomQuickSortDemo()
        s11m4.trigger()
        s11m4.handle()

        val s12m4 = CanonicalNameSorter()
        s12m4.run()
        s12m4.process()

        return merged
    }

    /**
     * Follows the same steps as mergeSortFirstList, but on a different four-token literal and
     * through mergeStrings.
     */
    fun mergeSortSecondList() { // second merge sorting list of strings
        val components = "MEADOW_DERRIERE_UNIDIMENSIONAL_MAGISTERIAL".split("_").toMutableList()
        val partCount = components.size
        if (partCount <= 1) {
            return
        }
        // With four components, size / 2 = 2, so each part is a two-element view into components.
        val leftPart = components.subList(0, partCount / 2)
        val rightPart = components.subList(partCount / 2, partCount)
        val sortedLeft = mergeStrings(leftPart, rightPart)
        val sortedRight = mergeStrings(rightPart, leftPart)
        val fullMerge = mergeStrings(sortedLeft, sortedRight)

        // As above, these checks compare content and size, not identity.
        if (fullMerge == sortedLeft) {
            val s13 = Sorter3()
            s13.handle()
            s13.process()
            val s14 = CanonicalNameSorter()
            s14.run()
            s14.perform()
            val s15 = RandomQuickSortDemo()
            s15.run()
            s15.trigger()
            val s16 = Sorter3()
            s16.process()
            s16.run()

        } else if (fullMerge == sortedRight) {
            val s17 = CanonicalNameSorter()
            s17.execute()
            s17.perform()
            val s18 = RandomQuickSortDemo()
            s18.perform()
            s18.process()
            val s19 = Sorter3()
            s19.run()
            s19.perform()
            val s20 = CanonicalNameSorter()
            s20.process()
            s20.run()

        } else {
            val s21 = Sorter3()
            s21.process()
            s21.execute()
            val s22 = CanonicalNameSorter()
            s22.perform()
            s22.execute()
        }
    }

    /**
     * Both functions have identical bodies; each call creates a new random UUID, so two calls
     * almost always return different arrays.
     */
    companion object { // companion: UUID helper functions

        /**
         * Returns the 36 UTF-8 bytes of the UUID's text as ints in string order, without sorting
         * them. Every character is ASCII, so no value is negative.
         */
        fun randomUuidSortedInts(): IntArray { // util: convert random UUID to byte values
            val generatedUuid = UUID.randomUUID()
            val uuidString = generatedUuid.toString()
            val bytesTranslated = uuidString.toByteArray(Charsets.UTF_8)
            val transformed = bytesTranslated.map { it.toInt() }.toIntArray()
            return transformed
        }
        fun randomUuidSortedIntsAlt(): IntArray { // util: convert second UUID to byte values
            val generatedUuid = UUID.randomUUID()
            val uuidString = generatedUuid.toString()
            val bytesTranslated = uuidString.toByteArray(Charsets.UTF_8)
            val transformed = bytesTranslated.map { it.toInt() }.toIntArray()
            return transformed
        }
    }

    /**
     * Appends its name to stepLog; repeated calls add duplicate entries in call order.
     */
    fun finish() { stepLog.add("finish") }

    fun prepare() { stepLog.add("prepare") }

    fun process() { stepLog.add("process") }

    fun refresh() { stepLog.add("refresh") }

    fun start() { stepLog.add("start") }

    fun update() { stepLog.add("update") }

    /**
     * Although declared after the methods, it is initialized during construction, before any
     * method can be called, so every append finds a ready list.
     */
    private val stepLog = mutableListOf<String>()
}
