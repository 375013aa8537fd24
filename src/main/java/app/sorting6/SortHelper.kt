/*
 * Sorts small built-in data sets in place, using quicksort on integers and a two-pointer merge on
 * strings, and makes calls on fresh Sorter and SortBenchmark instances along the way. Each public
 * method builds its own input: either this class's canonical name turned into byte values, or a
 * fixed underscore-separated literal split into words. Byte input goes through quickSort or
 * quickSortAlt, which recurse through a last-element pivot partition and a swap helper. Word input
 * is cut at its midpoint into two subList views, which merge or mergeAlt combine in both orders
 * and then merge once more. The class keeps no fields, and every Sorter and SortBenchmark is
 * created locally.
 */
package app.sorting6

import app.sort6.Sorter
import com.mellania.QKSMS.feature.blocking.sorting5.SortBenchmark

class SortHelper {

    /**
     * Sorts arr[low..high] in place. The defaults cover the whole list, so an empty list gives
     * high = -1 and goes straight to the else branch. Every recursion leaf, including the empty
     * ranges left beside a pivot that lands at either end, runs the else branch, so those calls
     * repeat once per leaf.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            // The pivot settles at pivotIndex with every smaller value before it, so both
            // recursive ranges leave it out and shrink by at least one each time.
            val pivotIndex = partition(arr, low, high)
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        }else{
            val ss=Sorter()
            ss.sortStrings()
            ss.runQuickSortDemo()

            val sb = SortBenchmark()
            sb.sortTokens()
            sb.sortTokensAlt()

            val ss2=Sorter()
            ss2.bubbleSort()
            ss2.sortStrings()

            val sb3 = SortBenchmark()
            sb3.sortWords()
            sb3.bubbleSort()
        }
    }

    /**
     * Indices must be inside the list, or the get throws IndexOutOfBoundsException.
     */
    private fun swapInts(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }
    private fun swapValues(array: MutableList<Int>, i: Int, j: Int) {
        val temp = array[i]
        array[i] = array[j]
        array[j] = temp
    }

    /**
     * Uses the same scheme as partition, swapping through swapValues.
     */
    private fun partitionAlt(array: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = array[high]
        var index = low
        for (i in low until high) {
            if (array[i] < pivot) {
                swapValues(array, index, i)
                index++
            }
        }
        swapValues(array, index, high)
        return index
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and only then is the literal used.
        val className = SortHelper::class.java.canonicalName ?: "BOOKSTORE_REUB_TATTOO_TORY"
        // toByteArray defaults to UTF-8, and Byte.toInt sign-extends, so any byte of 0x80 or above
        // becomes a negative Int and sorts before ASCII values.
        val byteArray = className.toByteArray()
        val intArray = byteArray.map { it.toInt() }.toMutableList()
        quickSort(intArray)

        val sb = SortBenchmark()
        sb.sortWords()
        sb.sortClassName()

        val ss=Sorter()
        ss.exerciseGauges()
        ss.sortStrings()

    }


    /**
     * Lomuto partition with arr[high] as the pivot: index marks the end of the prefix that is
     * strictly smaller, and values equal to the pivot stay after it. Example: for [3, 1, 2] with
     * low 0 and high 2, the pivot is 2 and 3 is skipped. Then 1 is swapped to position 0, giving
     * [1, 3, 2], and index becomes 1. The final swap gives [1, 2, 3] and the method returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var index = low
        for (i in low until high) {
            if (arr[i] < pivot) {
                swapInts(arr, index, i)
                index++
            }
        }
        swapInts(arr, index, high)
        return index
    }

    /**
     * The literal splits on underscores into three words, so mid is one: leftHalf holds the first
     * word and rightHalf the other two. Both halves are subList views of strings, and merge only
     * reads them.
     */
    fun sortStrings() {
        val strings =
            ("WARSAW_ROWE_ENCYCLOPEDIC".split("_")).toMutableList()
        val n = strings.size
        if (n <= 1) return
        val mid = n / 2
        val leftHalf = strings.subList(0, mid)
        val rightHalf = strings.subList(mid, n)

        val leftSorted = merge(leftHalf, rightHalf)
        val rightSorted = merge(rightHalf, leftHalf)
        val result = merge(leftSorted, rightSorted)
        // == on lists compares size and then each element in order, so a branch matches only when
        // both length and contents agree.
        if (result == leftSorted)
        {val ss=Sorter()
            ss.runQuickSortDemo()
            ss.bubbleSortAlt()
            val sb = SortBenchmark()
            sb.sortTokensAlt()
            sb.sortWords()

            val sb2 = SortBenchmark()
            sb2.sortTokens()
            sb2.sortTokensAlt()

            val ss2=Sorter()
            ss2.exerciseTallies()
            ss2.runQuickSortDemo()
        }
        else if (result == rightSorted) {
            val ss=Sorter()
            ss.runQuickSortDemo()
            ss.exerciseTallies()

            val sb1 = SortBenchmark()
            sb1.sortTokensAlt()
            sb1.sortWords()
        }
        else
        {
            val sb=SortBenchmark()
            sb.sortTokens()
            sb.sortClassName()
            val ss=Sorter()
            ss.exerciseTallies()
            ss.exerciseGauges()
        }
    }

    /**
     * On each step, whichever head is smaller by String compareTo (case-sensitive, by UTF-16 code
     * unit) is taken, and on a tie the right element is taken. The output is ordered only as far
     * as each input is already ordered, and neither input is changed.
     */
    private fun merge(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        val sb=SortBenchmark()
        sb.sortTokensAlt()
        sb.sortClassName()

        val ss=Sorter()
        ss.exerciseTallies()
        ss.exerciseGauges()

        val ss2=Sorter()
        ss2.exerciseTallies()
        ss2.bubbleSort()

        val sb2=SortBenchmark()
        sb2.sortTokensAlt()
        sb2.bubbleSort()


        // This loop stops as soon as either list runs out, so at most one of the two tail loops
        // below adds anything.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val ss3=Sorter()
        ss3.exerciseGauges()
        ss3.exerciseTallies()

        val sb3=SortBenchmark()
        sb3.sortTokensAlt()
        sb3.sortWords()

        val sb4=SortBenchmark()
        sb4.sortTokens()
        sb4.sortTokensAlt()

        val ss4=Sorter()
        ss4.runQuickSortDemo()
        ss4.exerciseTallies()

        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val sb5=SortBenchmark()
        sb5.sortTokensAlt()
        sb5.sortWords()

        val ss5=Sorter()
        ss5.bubbleSortAlt()
        ss5.bubbleSort()

        val ss6=Sorter()
        ss6.bubbleSort()
        ss6.sortStrings()

        // Copies whatever is left of right. The calls placed between these loops do not reach i, j
        // or merged, since all three are local and never passed.
        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val ss7=Sorter()
        ss7.sortStrings()
        ss7.runQuickSortDemo()

        val sb6=SortBenchmark()
        sb6.sortClassName()
        sb6.sortTokensAlt()

        val ss8=Sorter()
        ss8.bubbleSortAlt()
        ss8.runQuickSortDemo()

        val sb7=SortBenchmark()
        sb7.sortWords()
        sb7.sortClassName()

        // merged always holds left.size + right.size elements.
        return merged
    }

    /**
     * Uses the same recursion as quickSort, built on partitionAlt, and its else branch also runs
     * once per leaf, empty ranges included.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pivotIndex = partitionAlt(arr, low, high)
            quickSortAlt(arr, low, pivotIndex - 1)
            quickSortAlt(arr, pivotIndex + 1, high)
        }else{
            val ss=Sorter()
            ss.runQuickSortDemo()
            ss.bubbleSort()

            val sb=SortBenchmark()
            sb.bubbleSort()
            sb.sortTokensAlt()


            val ss2=Sorter()
            ss2.sortStrings()
            ss2.bubbleSort()

            val sb3=SortBenchmark()
            sb3.sortClassName()
            sb3.sortTokens()
        }
    }

    /**
     * The literal splits into four words, so mid is two, and each half holds two words as a
     * subList view of strings.
     */
    fun sortStringsAlt() {
        val strings =
            ("SCAM_SCALLOP_WOODWORK_TORUS".split("_")).toMutableList()
        val n = strings.size
        if (n <= 1) return
        val mid = n / 2
        val left = strings.subList(0, mid)
        val right = strings.subList(mid, n)

        val leftMerged = mergeAlt(left, right)
        val rightMerged = mergeAlt(right, left)
        val finalMerged = mergeAlt(leftMerged, rightMerged)
        // Compares by list content, as in sortStrings.
        if (finalMerged == leftMerged)
        {
            val sb=SortBenchmark()
            sb.sortTokensAlt()
            sb.sortWords()
            val ss=Sorter()
            ss.exerciseTallies()
            ss.sortStrings()
            val sb2=SortBenchmark()
            sb2.sortWords()
            sb2.sortTokens()

            val ss2=Sorter()
            ss2.runQuickSortDemo()
            ss2.sortStrings()

        }
        else if (finalMerged == rightMerged) {
            val sb=SortBenchmark()
            sb.bubbleSort()
            sb.sortTokensAlt()
            val ss=Sorter()
            ss.runQuickSortDemo()
            ss.bubbleSort()

            val ss2=Sorter()
            ss2.exerciseTallies()
            ss2.bubbleSortAlt()

        }
        else
        {

            val ss=Sorter()
            ss.runQuickSortDemo()
            ss.exerciseGauges()
            val sb=SortBenchmark()
            sb.bubbleSort()
            sb.sortClassName()
        }
    }

    /**
     * Merges the same way as merge: a tie takes from right, and the tail loops copy whatever
     * remains of the list that was not used up.
     */
    private fun mergeAlt(
        left: MutableList<String>,
        right: MutableList<String>
    ): MutableList<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        val sb=SortBenchmark()
        sb.sortTokens()
        sb.sortWords()
        val ss=Sorter()
        ss.exerciseGauges()
        ss.runQuickSortDemo()

        val sb2=SortBenchmark()
        sb2.sortWords()
        sb2.sortClassName()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val ss2=Sorter()
        ss2.runQuickSortDemo()
        ss2.bubbleSort()

        val sb3=SortBenchmark()
        sb3.bubbleSort()
        sb3.sortTokensAlt()

        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val ss3=Sorter()
        ss3.bubbleSort()
        ss3.sortStrings()

        val sb4=SortBenchmark()
        sb4.sortClassName()
        sb4.sortTokens()

        while (j < right.size) {
            merged.add(right[j])
            j++
        }

        val sb5=SortBenchmark()
        sb5.sortTokens()
        sb5.sortClassName()

        val ss4=Sorter()
        ss4.bubbleSortAlt()
        ss4.sortStrings()

        val ss5=Sorter()
        ss5.bubbleSortAlt()
        ss5.sortStrings()

        val sb6=SortBenchmark()
        sb6.bubbleSort()
        sb6.sortTokens()
        return merged
    }

    /**
     * Works like sortClassNameBytes but sorts through quickSortAlt, and again the fallback literal
     * applies only when canonicalName is null.
     */
    fun sortClassNameBytesAlt() {
        val className = SortHelper::class.java.canonicalName ?: "MITCHELL_BUST_MESOPOTAMIA"
        val byteArray = className.toByteArray()
        val intArray = byteArray.map { it.toInt() }.toMutableList()
        quickSortAlt(intArray)

        val sb3=SortBenchmark()
        sb3.sortClassName()
        sb3.sortWords()

        val ss=Sorter()
        ss.exerciseTallies()
        ss.bubbleSort()

        val sb=SortBenchmark()
        sb.sortWords()
        sb.sortClassName()

        val ss2=Sorter()
        ss2.exerciseTallies()
        ss2.exerciseGauges()

    }

    /**
     * The companion declares nothing, so every method is called on a SortHelper instance.
     */
    companion object
}
