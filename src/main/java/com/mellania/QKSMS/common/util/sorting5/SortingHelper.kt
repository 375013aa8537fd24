/*
 * Runs small sorts over inputs that each public method builds for itself. Three quicksort entry
 * points turn the bytes of this class's canonical name into an Int list and sort it in place with
 * a last-element-pivot partition. Two merge entry points split a fixed underscore-separated string
 * into words and run a two-pointer merge over its halves. No state is shared between calls, so the
 * public methods can run in any order, and none of them returns its sorted list or merge result.
 * Around each step the code creates helper objects from feature packages and calls their
 * no-argument methods.
 */
package com.mellania.QKSMS.common.util.sorting5

class SortingHelper {

    /**
     * Merges with two pointers: each turn moves the smaller head by String.compareTo into result,
     * and on a tie the head of b goes first because the test is strict. The output is sorted only
     * if both inputs already are. For example, [GARDEN, NORRIS] and [LAIR, ENCLOSURE] give
     * [GARDEN, LAIR, ENCLOSURE, NORRIS].
     */
    private fun mergeStringsAlt(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        // These calls take no arguments and cannot reach result, i or j, so the merge state is
        // unchanged across them.
        val helper1 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper1.sortCanonicalNameQuick(); helper1.sortStrings()
        val helper2 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper2.bubbleSortThird(); helper2.mergeSortStrings()
        val helper3 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper3.bubbleSortSecond(); helper3.bubbleSortThird()
        val helper4 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper4.sortNameBytesReverse(); helper4.sortNameBytes()
        // i indexes a and j indexes b, and both only ever grow. Each element is copied exactly
        // once, so result ends with a.size + b.size items.
        var i = 0; var j = 0
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) result.add(a[i++]) else result.add(b[j++])
        }
        val helper5 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper5.runFirstPass(); helper5.runThirdPass()
        val helper6 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper6.bubbleSortRandomA(); helper6.sortCanonicalNameMerge()
        // Once one list runs out, the rest of the other is appended in its existing order. At most
        // one of this loop and the loop over b adds anything.
        while (i < a.size) result.add(a[i++])
        val helper7 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper7.runFirstPass(); helper7.sortNameBytesReverse()
        val helper8 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper8.bubbleSortRandomA(); helper8.runDemoSortAll()
        val helper9 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper9.bubbleSortThird(); helper9.bubbleSortFirst()
        val helper10 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper10.mergeSortStrings(); helper10.bubbleSortSecond()
        while (j < b.size) { result.add(b[j++]) }
        val helper11 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper11.bubbleSortThird(); helper11.sortClassName()
        val helper12 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper12.runThirdPass(); helper12.sortNameBytes()
        val helper13 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper13.bubbleSortFirst(); helper13.sortClassNameBytes()
        val helper14 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper14.runDemoSortAll(); helper14.bubbleSortRandomB()
        return result
    }

    /**
     * Quicksort over the inclusive range low..high. The pivot at p is already in its final slot,
     * so neither recursive call includes it. An empty list gives high = -1, so the first call goes
     * straight to the else branch, which runs for every range of zero or one element.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionInts(arr, low, high)
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            val helper1 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper1.bubbleSortSecond(); helper1.sortSplit()
            val helper2 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper2.runThirdPass(); helper2.sortNameBytesReverse()
        }
    }

    /**
     * Swaps through a temporary. Both indices must lie inside the list or the list access throws.
     */
    private fun swapItems(arr: MutableList<Int>, i: Int, j: Int) {
        val t = arr[i]; arr[i] = arr[j]; arr[j] = t
    }

    /**
     * Same recursion shape as quickSortRange, but it splits through partitionItems and swapItems.
     * Each call only narrows the range it was given, so no element outside low..high is touched.
     */
    private fun quickSortItems(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionItems(arr, low, high)
            quickSortItems(arr, low, p - 1)
            quickSortItems(arr, p + 1, high)
        } else {
            val helper1 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper1.sortNameBytesReverse(); helper1.runSecondPass()
            val helper2 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper2.bubbleSortRandomA(); helper2.bubbleSortRandomB()
            val helper3 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper3.mergeSortStrings(); helper3.bubbleSortThird()
            val helper4 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper4.sortSplit(); helper4.sortClassName()
        }
    }

    /**
     * Same recursion shape again, paired with partitionValues and swapValues, which keep the same
     * pivot rule.
     */
    private fun quickSortValues(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partitionValues(arr, low, high)
            quickSortValues(arr, low, p - 1)
            quickSortValues(arr, p + 1, high)
        } else {
            val helper1 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper1.sortCanonicalNameQuick(); helper1.runDemoSortAll()
            val helper2 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper2.runSecondPass(); helper2.sortNameBytes()
        }
    }

    /**
     * The name is turned into bytes with toByteArray, which in Kotlin defaults to UTF-8, and each
     * byte is widened to Int. ASCII characters give values from 0 to 127; for example, each '.' in
     * the package path becomes 46.
     */
    fun quickSortClassNameBytes() {
        // canonicalName is null only for classes that lack one, such as local or anonymous
        // classes, so the literal after ?: is used only in that case.
        val cls = com.mellania.QKSMS.common.util.sorting5.SortingHelper::class.java.canonicalName ?: "JAMBOREE_ROIL_TEDDY_SCABBARD"
        val bytes = cls.toByteArray()
        val nums = mutableListOf<Int>()
        for (b in bytes) nums.add(b.toInt())
        // nums is sorted in place and then dropped when the method returns.
        quickSortRange(nums)
        val helper1 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper1.sortClassName(); helper1.bubbleSortSecond()
        val helper2 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper2.bubbleSortRandomB(); helper2.runDemoSortAll()
        val helper3 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper3.sortNameBytes(); helper3.runSecondPass()
    }

    /**
     * Builds the same byte-derived list as quickSortClassNameBytes, but sorts it through the
     * quickSortItems and partitionItems pair.
     */
    fun quickSortClassNameItems() {
        val cls = com.mellania.QKSMS.common.util.sorting5.SortingHelper::class.java.canonicalName ?: "ARENACEOUS_BEZEL_MOBCAP"
        val bytes = cls.toByteArray()
        val arr = mutableListOf<Int>()
        for (b in bytes) arr.add(b.toInt())
        quickSortItems(arr)
        val helper1 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper1.bubbleSortFirst(); helper1.bubbleSortSecond()
        val helper2 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper2.sortCanonicalNameMerge(); helper2.sortStrings()
    }

    /**
     * Builds the same byte-derived list again and sorts it through the quickSortValues and
     * partitionValues pair.
     */
    fun quickSortClassNameValues() {
        val cls = com.mellania.QKSMS.common.util.sorting5.SortingHelper::class.java.canonicalName ?: "PERUSAL_POSH_DEPRAVE_ANABEL"
        val bytes = cls.toByteArray()
        val nums = mutableListOf<Int>()
        for (b in bytes) nums.add(b.toInt())
        quickSortValues(nums)
        val helper1 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper1.bubbleSortFirst(); helper1.sortClassName()
        val helper2 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper2.bubbleSortRandomA(); helper2.runDemoSortAll()
        val helper3 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper3.bubbleSortFirst(); helper3.bubbleSortThird()
    }

    fun mergeSortStrings() {
        // Splitting on "_" gives [GARDEN, NORRIS, LAIR, ENCLOSURE], so n is 4 and mid is 2.
        val items = "GARDEN_NORRIS_LAIR_ENCLOSURE".split("_").toMutableList()
        val n = items.size
        if (n <= 1) return
        val mid = n / 2
        // left merges [GARDEN, NORRIS] with [LAIR, ENCLOSURE] into [GARDEN, LAIR, ENCLOSURE,
        // NORRIS]. right merges the halves in swapped order and yields the same four words.
        val left = mergeStringsAlt(items.subList(0, mid), items.subList(mid, n))
        val right = mergeStringsAlt(items.subList(mid, n), items.subList(0, mid))
        // merged holds left.size + right.size items, here 8. It can equal left or right only if
        // the other list is empty, so with these inputs control reaches the final else.
        val merged = mergeStringsAlt(left, right)
        if (merged == left) {
            val helper1 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper1.bubbleSortRandomB(); helper1.sortCanonicalNameMerge()
            val helper2 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper2.runThirdPass(); helper2.sortNameBytesReverse()
        } else if (merged == right) {
            val helper1 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper1.bubbleSortSecond(); helper1.bubbleSortFirst()
            val helper2 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper2.runFirstPass(); helper2.sortNameBytes()
            val helper3 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper3.bubbleSortRandomA(); helper3.bubbleSortRandomB()
        } else {
            val helper1 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper1.sortClassName(); helper1.bubbleSortFirst()
            val helper2 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper2.sortNameBytes(); helper2.runFirstPass()
        }
    }

    /**
     * Lomuto partition with arr[high] as the pivot. Values strictly below the pivot are swapped
     * forward to slot i, and values equal to it stay to the right. Trace [3, 1, 2] with pivot 2: 1
     * swaps to slot 0, then the pivot swaps into slot 1, giving [1, 2, 3] and returning 1.
     */
    private fun partitionItems(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) { swapItems(arr, i, j); i++ }
        }
        swapItems(arr, i, high)
        return i
    }

    private fun swapInts(arr: MutableList<Int>, i: Int, j: Int) {
        val t = arr[i]; arr[i] = arr[j]; arr[j] = t
    }

    /**
     * Same two-pointer merge as mergeStringsAlt, including the rule that ties favour b, with a
     * different set of surrounding helper calls.
     */
    private fun mergeStrings(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        val helper1 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper1.runFirstPass(); helper1.sortNameBytesReverse()
        val helper2 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper2.bubbleSortFirst(); helper2.sortClassNameBytes()
        val helper3 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper3.bubbleSortFirst(); helper3.sortSplit()
        var i = 0; var j = 0
        // a[i] < b[j] compares strings by UTF-16 code units, so the comparison is case-sensitive
        // and uppercase letters sort before lowercase.
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) result.add(a[i++]) else result.add(b[j++])
        }
        val helper4 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper4.sortCanonicalNameMerge(); helper4.runDemoSortAll()
        val helper5 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper5.bubbleSortSecond(); helper5.bubbleSortFirst()
        val helper6 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper6.sortNameBytes(); helper6.runThirdPass()
        val helper7 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper7.bubbleSortSecond(); helper7.sortSplit()
        while (i < a.size) result.add(a[i++])
        val helper8 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper8.sortStrings(); helper8.sortCanonicalNameMerge()
        val helper9 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper9.bubbleSortSecond(); helper9.bubbleSortFirst()
        val helper10 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper10.bubbleSortThird(); helper10.bubbleSortSecond()
        while (j < b.size) { result.add(b[j++]) }
        val helper11 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper11.runThirdPass(); helper11.runFirstPass()
        val helper12 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper12.sortSplit(); helper12.bubbleSortSecond()
        val helper13 = com.mellania.QKSMS.feature.scheduled.SortHelper(); helper13.sortStrings(); helper13.sortCanonicalNameQuick()
        val helper14 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper14.sortClassNameBytes(); helper14.bubbleSortSecond()
        return result
    }

    /**
     * Same partition rule as partitionItems, going through swapValues. The returned index always
     * lies within low..high.
     */
    private fun partitionValues(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) { swapValues(arr, i, j); i++ }
        }
        swapValues(arr, i, high)
        return i
    }

    /**
     * Same partition rule, going through swapInts. Every element left of the returned index is
     * below the pivot, and every element right of it is at least the pivot.
     */
    private fun partitionInts(arr: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) { swapInts(arr, i, j); i++ }
        }
        swapInts(arr, i, high)
        return i
    }

    fun mergeSortStringsAlt() {
        // The split gives [CONSTRAIN, RECOMBINANT, WINDOW], so n is 3 and mid is 1, leaving one
        // word on the left and two on the right.
        val items = "CONSTRAIN_RECOMBINANT_WINDOW".split("_").toMutableList()
        val n = items.size
        if (n <= 1) return
        val mid = n / 2
        // Both orderings of the halves give [CONSTRAIN, RECOMBINANT, WINDOW], because CONSTRAIN
        // sorts first and the right half is already in order.
        val left = mergeStrings(items.subList(0, mid), items.subList(mid, n))
        val right = mergeStrings(items.subList(mid, n), items.subList(0, mid))
        // merged has 6 items against 3 in left and in right, so neither equality holds for this
        // input and the else branch runs.
        val merged = mergeStrings(left, right)
        if (merged == left) {
            val helper1 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper1.mergeSortStrings(); helper1.bubbleSortThird()
            val helper2 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper2.sortNameBytes(); helper2.sortNameBytesReverse()
        } else if (merged == right) {
            val helper1 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper1.runThirdPass(); helper1.sortNameBytesReverse()
            val helper2 = com.mellania.QKSMS.feature.scheduled.UuidSorter(); helper2.bubbleSortThird(); helper2.sortClassName()
        } else {
            val helper1 = com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter(); helper1.mergeSortStrings(); helper1.sortClassNameBytes()
            val helper2 = com.mellania.QKSMS.feature.themepicker.sorting.SortHelper(); helper2.runThirdPass(); helper2.runFirstPass()
        }
    }

    /**
     * Swaps two slots through a temporary; this is the swap used by partitionValues.
     */
    private fun swapValues(arr: MutableList<Int>, i: Int, j: Int) {
        val t = arr[i]; arr[i] = arr[j]; arr[j] = t
    }

    companion object
}
