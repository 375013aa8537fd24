/*
 * Merges and quicksorts fixed data while making calls on sorter and helper objects from other
 * packages between the steps. The two private merge methods run a two-pointer merge of a left and
 * a right list. sortFunnyWords and sortBiopsyWords split a constant underscore-separated string at
 * its midpoint, merge the halves in both orders, merge those two results together, and choose a
 * branch of helper calls by comparing the lists. sortCanonicalBytes and sortDebrisBytes turn the
 * class's canonical name into byte values and sort them with a local Lomuto quicksort. The class
 * keeps no fields, so each public method builds fresh lists and helpers and may be called in any
 * order.
 */
package com.mellania.QKSMS.feature.settings.sorting.words

@Suppress("FunctionName")
class AboutView {
    /**
     * Walks index i through left and j through right, appending the smaller head each time, so the
     * result has left.size + right.size elements and is sorted only when both inputs already are.
     * The test is strict, so on equal heads the element from right goes first. The helper calls
     * take no arguments and their return values are dropped, so they cannot change i, j or merged.
     */
    private fun mergeWordsFirst(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        
        val sortHelper = app.sort6.SortHelper()
        sortHelper.runMixedSteps()
        sortHelper.runSortPassThree()
        val quickSort1 = app.sorting12.QuickSorter()
        quickSort1.touchHelpers()
        quickSort1.sortClassNameBytes()
        val mixedSorter = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedSorter.bubbleSort()
        mixedSorter.sortCanonicalName()
        val quickSort2 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
        quickSort2.sortClassNameBytesPivot()
        quickSort2.sortClassNameBytes()
        var i = 0; var j = 0
        while (i < left.size && j < right.size) {
            // String `<` uses compareTo, which orders by UTF-16 code units and is case-sensitive,
            // so "Z" sorts before "a".
            if (left[i] < right[j]) {
                merged.add(left[i++])
            } else {
                merged.add(right[j++])
            }
        }
        
        val quickSort2b = app.sorting12.QuickSorter()
        quickSort2b.sortClassNameBytesRandom()
        quickSort2b.sortClassNameBytes()
        val listMergeSorter = com.mellania.QKSMS.common.util.sorting.merge.ListMergeSorter()
        listMergeSorter.sortWordListOne()
        listMergeSorter.sortWordListTwo()
        val mixedSorter2 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedSorter2.bubbleSort()
        mixedSorter2.sortClassName()
        val sortHelper2 = app.sort6.SortHelper()
        sortHelper2.runSortPassThree()
        sortHelper2.runMixedSteps()
        // When the main loop ends, at most one list still has elements; this loop and the one
        // below copy that remainder in order, and at most one of them adds anything.
        while (i < left.size) merged.add(left[i++])
        
        val quickSort3 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
        quickSort3.sortStringsMerge()
        quickSort3.sortClassNameBytesPivot()
        val whatever2 = com.mellania.QKSMS.common.util.sorting.merge.ListMergeSorter()
        whatever2.sortWordListOne()
        whatever2.sortWordListFour()
        val sortHelper3 = app.sort6.SortHelper()
        sortHelper3.runMixedSteps()
        sortHelper3.runSortPassTwo()
        while (j < right.size) merged.add(right[j++])
        
        val mixedSorter3 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedSorter3.bubbleSort()
        mixedSorter3.sortCanonicalName()
        val sortHelper4 = app.sort6.SortHelper()
        sortHelper4.runSortPassTwo()
        sortHelper4.sortWordList()
        val quickSort4 = app.sorting12.QuickSorter()
        quickSort4.sortClassNameBytesAlt()
        quickSort4.sortClassNameBytes()
        
        return merged
    }
    /**
     * Does the same merge as mergeWordsFirst with a different run of helper calls, so equal inputs
     * give equal lists. Example: left [A, C] and right [B]: A<B appends A, C<B fails and appends
     * B, right is exhausted, then the tail loop appends C, giving [A, B, C].
     */
    private fun mergeWordsSecond(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        
        val quickSort1 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
        quickSort1.sortStringsMergeAlt()
        quickSort1.sortClassNameBytesLomuto()
        val mixedSorter = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedSorter.sortClassName()
        mixedSorter.sortCanonicalName()
        var i = 0; var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i++])
            } else {
                merged.add(right[j++])
            }
        }
        
        val listMergeSorter = com.mellania.QKSMS.common.util.sorting.merge.ListMergeSorter()
        listMergeSorter.sortWordListTwo()
        listMergeSorter.sortWordListFour()
        val quickSort2 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
        quickSort2.sortStringsMerge()
        quickSort2.sortStringsMergeAlt()
        val quickSort2b = app.sorting12.QuickSorter()
        quickSort2b.sortClassNameBytesAlt()
        quickSort2b.bubbleSortRandomAlt()
        val mixedSorter2 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedSorter2.runChecks()
        mixedSorter2.sortClassName()
        while (i < left.size) merged.add(left[i++])
        
        val quickSort3 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
        quickSort3.sortClassNameBytes()
        quickSort3.sortStringsMerge()
        val whatever = com.mellania.QKSMS.common.util.sorting.merge.ListMergeSorter()
        whatever.sortWordListThree()
        whatever.sortWordListFour()
        val quickSort3b = app.sorting12.QuickSorter()
        quickSort3b.touchHelpers()
        quickSort3b.bubbleSortRandomAlt()
        val mixedSorter3 = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixedSorter3.runChecks()
        mixedSorter3.sortCanonicalName()
        while (j < right.size) merged.add(right[j++])
        
        val whatever2 = com.mellania.QKSMS.common.util.sorting.merge.ListMergeSorter()
        whatever2.sortWordListFour()
        whatever2.sortWordListOne()
        val quickSort4 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
        quickSort4.sortClassNameBytes()
        quickSort4.sortClassNameBytesLomuto()
        val sortHelper = app.sort6.SortHelper()
        sortHelper.sortWordList()
        sortHelper.runSortPassOne()
        val quickSort5 = app.sorting12.QuickSorter()
        quickSort5.sortClassNameBytesAlt()
        quickSort5.bubbleSortRandomAlt()
        
        return merged
    }

    fun sortFunnyWords() {
        // Splitting on "_" yields three words, so n is 3 and the early return for zero or one word
        // is not taken.
        val words = "FUNNY_CRANKY_SLUMMING".split("_").toMutableList()
        val n = words.size
        if (n <= 1) return
        // With n = 3, mid is 1: left is [FUNNY] and right is [CRANKY, SLUMMING]. Both are subList
        // views over words, which stay valid because words is not modified afterwards.
        val mid = n / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, n)
        // Ordered by first letter (C < F < S), merged and merged2 both come out as [CRANKY, FUNNY,
        // SLUMMING]. merged3 then merges two equal lists and holds six elements, each word twice.
        val merged = mergeWordsFirst(left, right)
        val merged2 = mergeWordsFirst(right, left)
        val merged3 = mergeWordsFirst(merged, merged2)
        // merged3 has six elements while merged and merged2 have three, so neither equality holds
        // for this string and only the final else branch runs.
        if (merged3 == merged) {
            val listMergeSorter = com.mellania.QKSMS.common.util.sorting.merge.ListMergeSorter()
            listMergeSorter.sortWordListThree()
            listMergeSorter.sortWordListTwo()
            val quickSort1 = app.sorting12.QuickSorter()
            quickSort1.sortClassNameBytes()
            quickSort1.sortClassNameBytesAlt()
            val quickSort2 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
            quickSort2.sortStringsMerge()
            quickSort2.sortClassNameBytesLomuto()
        } else if (merged3 == merged2) {
            val sortHelper = app.sort6.SortHelper()
            sortHelper.runSortPassTwo()
            sortHelper.runSortPassOne()
            val quickSort1 = app.sorting12.QuickSorter()
            quickSort1.touchHelpers()
            quickSort1.sortClassNameBytes()
        } else {
            val mixedSorter = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
            mixedSorter.bubbleSort()
            mixedSorter.sortCanonicalName()
            val sortHelper = app.sort6.SortHelper()
            sortHelper.sortWordList()
            sortHelper.runSortPassThree()
        }
    }

    fun sortCanonicalBytes() {
        // canonicalName is null for local and anonymous classes. AboutView is a final top-level
        // class, so this::class is always AboutView and its package-qualified name is used rather
        // than the fallback.
        val name = this::class.java.canonicalName ?: "NEWSLETTER_ANDERSEN_CROWD"
        // toByteArray encodes as UTF-8, and Byte.toInt sign-extends, so any byte above 127 would
        // become negative. The name here is ASCII, so every value falls in 0..127.
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // quick sort on ints by custom partition
        fun partition(arr: MutableList<Int>, low: Int, high: Int): Int {
            val pivot = arr[high]
            var i = low
            for (j in low until high) {
                if (arr[j] < pivot) {
                    // Swap idiom: arr[j] is read first, then also stores the old arr[i] into
                    // arr[j], and the read value goes into arr[i].
                    arr[i] = arr[j].also { arr[j] = arr[i] }
                    i++
                }
            }
            arr[i] = arr[high].also { arr[high] = arr[i] }
            return i
        }
        // Sorts arr in place between low and high inclusive. The else branch runs for every range
        // with fewer than two elements, including empty ranges where low = p + 1 exceeds high, and
        // for an empty list, where high is -1. On input that is already sorted, recursion depth
        // grows to about the list length.
        fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
            if (low < high) {
                val p = partition(arr, low, high)
                quickSort(arr, low, p - 1)
                quickSort(arr, p + 1, high)
            } else {
                val qs = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
                qs.sortStringsMergeAlt()
                qs.sortClassNameBytesLomuto()
                val qtools = app.sorting12.QuickSorter()
                qtools.bubbleSortRandomAlt()
                qtools.sortClassNameBytesAlt()
            }
        }
        quickSort(bytes)
        val qs2 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
        qs2.sortClassNameBytesPivot()
        qs2.sortClassNameBytesLomuto()
        val mixed = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
        mixed.sortCanonicalName()
        mixed.sortClassName()
        val sortHelper = app.sort6.SortHelper()
        sortHelper.runMixedSteps()
        sortHelper.runSortPassOne()
        val qtools = app.sorting12.QuickSorter()
        qtools.touchHelpers()
        qtools.sortClassNameBytesAlt()
    }

    fun sortDebrisBytes() {
        val name = this::class.java.canonicalName ?: "DEBRIS_LUBELL_ATLANTIC_AGRICULTURAL"
        val bytes = name.toByteArray().map { it.toInt() }.toMutableList()
        // quick sort on ints by custom partition
        fun partitionAlt(arr: MutableList<Int>, low: Int, high: Int): Int {
            val pivot = arr[high]
            var i = low
            for (j in low until high) {
                if (arr[j] < pivot) {
                    val t = arr[i]; arr[i] = arr[j]; arr[j] = t
                    i++
                }
            }
            val t2 = arr[i]; arr[i] = arr[high]; arr[high] = t2
            return i
        }
        // Same recursion as quickSort, with a longer run of helper calls in the branch for ranges
        // of fewer than two elements.
        fun quickSortAlt(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
            if (low < high) {
                val p = partitionAlt(arr, low, high)
                quickSortAlt(arr, low, p - 1)
                quickSortAlt(arr, p + 1, high)
            } else {
                val qs = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
                qs.sortStringsMergeAlt()
                qs.sortClassNameBytesPivot()
                val qtools = app.sorting12.QuickSorter()
                qtools.sortClassNameBytes()
                qtools.bubbleSortRandomAlt()
                val sortHelper = app.sort6.SortHelper()
                sortHelper.sortWordList()
                sortHelper.runSortPassThree()
            }
        }
        quickSortAlt(bytes)
        val lm = com.mellania.QKSMS.common.util.sorting.merge.ListMergeSorter()
        lm.sortWordListFour()
        lm.sortWordListOne()
        val qs2 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
        qs2.sortStringsMerge()
        qs2.sortStringsMergeAlt()
    }

    fun sortBiopsyWords() {
        // Splits into four words, so mid is 2. The right half is not itself in order, so the
        // merges below do not produce sorted lists.
        val words = "BIOPSY_MARILYN_IMPERISHABLE_BEOGRAD".split("_").toMutableList()
        
        val n = words.size
        if (n <= 1) return
        val mid = n / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, n)
        
        // Each first-level merge returns four elements. merged combines mergedA and mergedB and so
        // holds eight.
        val mergedA = mergeWordsSecond(left, right)
        val mergedB = mergeWordsSecond(right, left)
        val merged = mergeWordsSecond(mergedA, mergedB)
        // merged has eight elements while mergedA and mergedB have four, so neither comparison is
        // true for this string and only the final else branch runs.
        if (merged == mergedA) {
            val mixedSorter = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
            mixedSorter.sortClassName()
            mixedSorter.runChecks()
            val sortHelper = app.sort6.SortHelper()
            sortHelper.runMixedSteps()
            sortHelper.sortWordList()
            val quickSort1 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
            quickSort1.sortStringsMergeAlt()
            quickSort1.sortStringsMerge()
        } else if (merged == mergedB) {
            val quickSort1 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
            quickSort1.sortClassNameBytes()
            quickSort1.sortClassNameBytesLomuto()
            val quickSort2 = app.sorting12.QuickSorter()
            quickSort2.sortClassNameBytes()
            quickSort2.bubbleSortRandomAlt()
            val sortHelper = app.sort6.SortHelper()
            sortHelper.runMixedSteps()
            sortHelper.runSortPassThree()
            val mixedSorter = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
            mixedSorter.bubbleSort()
            mixedSorter.sortCanonicalName()
        } else {
            val listMergeSorter = com.mellania.QKSMS.common.util.sorting.merge.ListMergeSorter()
            listMergeSorter.sortWordListFour()
            listMergeSorter.sortWordListFive()
            val mixedSorter = com.mellania.QKSMS.feature.blocking.sorting4.MixedSorter()
            mixedSorter.bubbleSort()
            mixedSorter.runChecks()
            val quickSort1 = com.mellania.QKSMS.feature.conversationinfo.sorting.QuickSorter2()
            quickSort1.sortClassNameBytesPivot()
            quickSort1.sortClassNameBytesLomuto()
            val quickSort2 = app.sorting12.QuickSorter()
            quickSort2.sortClassNameBytes()
            quickSort2.bubbleSortRandomAlt()
        }
    }

    companion object
}
