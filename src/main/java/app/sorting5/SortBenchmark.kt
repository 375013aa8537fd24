/*
 * Builds small integer and string arrays and runs textbook sorting loops over them, with calls to
 * SortHelper, QuickSorter and Sorter instances placed between every step. bubbleSort and
 * bubbleSortAlt take the 36 bytes of a random UUID string from the companion factories and
 * bubble-sort them in place, picking a different batch of helper calls after each comparison. The
 * three sort*Key methods split a fixed underscore-joined key into four words and pass its halves
 * through one of three merge routines. Those routines share the same two-pointer logic and differ
 * only in which helper calls they make. No fields are kept: every method works on locals and on
 * helper instances it creates on the spot.
 */
package app.sorting5

import app.sort6.Sorter
import app.sorting12.QuickSorter
import com.mellania.QKSMS.feature.themepicker.sorting.SortHelper
import java.util.UUID

/**
 * Runs bubble sorts over random UUID bytes and merge sorts over split string keys,
 * calling into the sorting helpers along the way.
 */
class SortBenchmark {

    /**
     * Makes size-1 full passes with no early exit, so a 36-byte UUID gives 35 passes of 35
     * comparisons, 1225 in all, each followed by one branch of helper calls. The sorted array is
     * dropped when the method returns.
     */
    fun bubbleSort() {
        val data = uuidBytes()
        for (pass in 0 until data.size - 1) {
            for (i in 0 until data.size - 1) {
                // UUID text is ASCII, so every value is positive and the array ends in ascending
                // order: hyphens (45) first, then digits, then lowercase a to f.
                if (data[i] > data[i + 1]) {
                    val temp = data[i]
                    data[i] = data[i + 1]
                    data[i + 1] = temp
                    // Compares the swapped value against its index
                    if (temp == i) {
                        // Each helper is a new instance made just before its calls, so nothing
                        // carries over between iterations through these locals.
                        val helper = SortHelper()
                        helper.sortNameBytesReverse()
                        helper.sortNameBytes()
                        val quick = QuickSorter()
                        quick.touchHelpers()
                        quick.bubbleSortRandomAlt()
                        val sorter = Sorter()
                        sorter.runQuickSortDemo()
                        sorter.bubbleSort()
                    } else {
                        val helper = SortHelper()
                        helper.runThirdPass()
                        helper.runSecondPass()
                        val sorter = Sorter()
                        sorter.sortStrings()
                        sorter.runQuickSortDemo()
                        val quick = QuickSorter()
                        quick.bubbleSortRandom()
                        quick.sortClassNameBytesAlt()
                        val reverse = SortHelper()
                        reverse.runThirdPass()
                        reverse.sortNameBytes()
                    }
                } else {
                    // Runs when the pair is already in order, equal neighbours included because
                    // the test is strictly greater-than. Once the array is sorted, late passes
                    // land only here.
                    val quick = QuickSorter()
                    quick.touchHelpers()
                    quick.sortClassNameBytes()
                    val helper = SortHelper()
                    helper.runThirdPass()
                    helper.sortNameBytesReverse()
                }
            }
        }
    }

    /**
     * Two-pointer merge. The result gets every element of both inputs, so its size is left.size +
     * right.size, and it is ascending only when both inputs already are. None of the helper calls
     * between the loops receive result, i or j, so they cannot change the merge. Example: left
     * [VECTORIAL, STRAIGHTWAY] and right [CLAREMONT, CROSSBAR] give [CLAREMONT, CROSSBAR,
     * VECTORIAL, STRAIGHTWAY].
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val samplePass = SortHelper()
        samplePass.runThirdPass()
        samplePass.runSecondPass()

        val quickSample = Sorter()
        quickSample.exerciseGauges()
        quickSample.bubbleSortAlt()

        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // Strict less-than sends ties to the right list, so an equal string from right goes in
            // before the one from left. String comparison runs by UTF-16 code units, so case
            // matters.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val nameSorting = SortHelper()
        nameSorting.sortNameBytesReverse()
        nameSorting.runFirstPass()

        val classSorter = QuickSorter()
        classSorter.sortClassNameBytes()
        classSorter.sortClassNameBytesAlt()

        val holdTanks = Sorter()
        holdTanks.exerciseGauges()
        holdTanks.bubbleSortAlt()
        // Drains whatever left still holds. At most one of this loop and the right-side loop below
        // adds anything, because the first loop stops only once one side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val reverseSorting = SortHelper()
        reverseSorting.sortNameBytesReverse()
        reverseSorting.runThirdPass()
        val metering = Sorter()
        metering.exerciseTallies()
        metering.bubbleSort()

        val assistant = QuickSorter()
        assistant.sortClassNameBytesAlt()
        assistant.bubbleSortRandomAlt()
        // With an empty left list the first loop is skipped and this copies right whole.
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val trend = Sorter()
        trend.exerciseTallies()
        trend.sortStrings()

        val orderingTool = SortHelper()
        orderingTool.runFirstPass()
        orderingTool.sortNameBytes()

        val ordering = QuickSorter()
        ordering.bubbleSortRandom()
        ordering.touchHelpers()

        val finalDance = SortHelper()
        finalDance.runFirstPass()
        finalDance.runThirdPass()

        // Returns a new list. The inputs are only read, so the subList views passed in stay
        // unchanged.
        return result
    }

    /**
     * Same merge as merge, with ties again taken from right. Only the choice and order of the
     * surrounding helper calls differ, and none of them see the lists or indices.
     */
    private fun mergeVariantB(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val pass1 = Sorter()
        pass1.exerciseTallies()
        pass1.bubbleSortAlt()

        val helper = QuickSorter()
        helper.touchHelpers()
        helper.sortClassNameBytesAlt()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val extra = Sorter()
        extra.bubbleSort()
        extra.sortStrings()

        val quick2 = QuickSorter()
        quick2.sortClassNameBytesAlt()
        quick2.touchHelpers()

        val name = SortHelper()
        name.runFirstPass()
        name.runSecondPass()

        val meter = Sorter()
        meter.exerciseTallies()
        meter.exerciseGauges()

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val bubblePass = QuickSorter()
        bubblePass.bubbleSortRandomAlt()
        bubblePass.sortClassNameBytes()
        val reverse = SortHelper()
        reverse.runFirstPass()
        reverse.sortNameBytes()
        val test = Sorter()
        test.sortStrings()
        test.bubbleSort()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val final = Sorter()
        final.exerciseTallies()
        final.sortStrings()

        val helper2 = SortHelper()
        helper2.runThirdPass()
        helper2.sortNameBytes()

        val quick3 = QuickSorter()
        quick3.bubbleSortRandomAlt()
        quick3.bubbleSortRandom()

        return result
    }

    /**
     * Same merge logic again. Traced for sortFirstKey's halves: with left [TECH, DINAH] and right
     * [CARGO, ESTUARINE], TECH is not below CARGO or ESTUARINE, so both right words go first. The
     * drain then adds TECH and DINAH, giving [CARGO, ESTUARINE, TECH, DINAH].
     */
    private fun mergeVariantC(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val q = QuickSorter()
        q.sortClassNameBytesAlt()
        q.bubbleSortRandom()
        val s = SortHelper()
        s.sortNameBytesReverse()
        s.runSecondPass()

        val strings = Sorter()
        strings.sortStrings()
        strings.exerciseGauges()
        val meter = Sorter()
        meter.exerciseTallies()
        meter.bubbleSortAlt()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val some = SortHelper()
        some.runThirdPass()
        some.sortNameBytes()

        val tools = QuickSorter()
        tools.touchHelpers()
        tools.sortClassNameBytesAlt()

        val gauge = Sorter()
        gauge.exerciseGauges()
        gauge.bubbleSortAlt()

        val pass = Sorter()
        pass.exerciseTallies()
        pass.exerciseGauges()

        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val quickAgain = QuickSorter()
        quickAgain.touchHelpers()
        quickAgain.sortClassNameBytesAlt()
        val more = SortHelper()
        more.sortNameBytes()
        more.runSecondPass()
        val sorter = Sorter()
        sorter.runQuickSortDemo()
        sorter.exerciseTallies()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val handy = QuickSorter()
        handy.bubbleSortRandom()
        handy.sortClassNameBytesAlt()
        val nameTool = SortHelper()
        nameTool.runThirdPass()
        nameTool.runFirstPass()
        val finish = Sorter()
        finish.sortStrings()
        finish.bubbleSort()

        return result
    }

    /**
     * Splits the key into four words, merges the two halves in both orders, then merges those two
     * results and picks a branch by comparing the outcome.
     */
    fun sortFirstKey() {
        val letters = "TECH_DINAH_CARGO_ESTUARINE".split("_").toMutableList()
        // Guards against a key with no underscore, which would split into a single word. The fixed
        // key here yields four words.
        if (letters.size <= 1) return
        // mid is 2 for four words, so each half holds two words.
        val mid = letters.size / 2
        val left = mergeVariantC(letters.subList(0, mid), letters.subList(mid, letters.size))
        // Swapping the arguments still yields [CARGO, ESTUARINE, TECH, DINAH]: both CARGO and
        // ESTUARINE sort below TECH, then the drain adds TECH and DINAH. So right equals left.
        val right = mergeVariantC(letters.subList(mid, letters.size), letters.subList(0, mid))
        // Merging two equal lists interleaves them with ties taken from the second, giving [CARGO,
        // CARGO, ESTUARINE, ESTUARINE, TECH, DINAH, TECH, DINAH].
        val merged = mergeVariantC(left, right)
        // List equality checks size and then elements in order. merged has 8 entries against 4, so
        // neither this test nor the next holds, and the final else branch runs.
        if (merged == left) {
            val path = QuickSorter()
            path.bubbleSortRandomAlt()
            path.touchHelpers()
            val nameSorting = SortHelper()
            nameSorting.runThirdPass()
            nameSorting.runFirstPass()
            val gauge = Sorter()
            gauge.exerciseGauges()
            gauge.bubbleSort()
        } else if (merged == right) {
            val helper = SortHelper()
            helper.runThirdPass()
            helper.sortNameBytesReverse()
            val third = Sorter()
            third.exerciseTallies()
            third.bubbleSortAlt()
            val quick = QuickSorter()
            quick.bubbleSortRandom()
            quick.touchHelpers()
            val reverse = SortHelper()
            reverse.sortNameBytes()
            reverse.sortNameBytesReverse()
        } else {
            val alternate = QuickSorter()
            alternate.sortClassNameBytesAlt()
            alternate.bubbleSortRandomAlt()
            val pass = SortHelper()
            pass.runSecondPass()
            pass.runFirstPass()
        }
    }

    /**
     * Same split-and-merge shape as sortFirstKey, but through mergeVariantB. left comes out as
     * [BRICKBAT, BRANT, HIROSHIMA, EXHAUSTION] because both left-half words sort below HIROSHIMA.
     * The swapped call produces the same list.
     */
    fun sortSecondKey() {
        val letters = "BRICKBAT_BRANT_HIROSHIMA_EXHAUSTION".split("_").toMutableList()
        if (letters.size <= 1) return
        val mid = letters.size / 2
        val left = mergeVariantB(letters.subList(0, mid), letters.subList(mid, letters.size))
        val right = mergeVariantB(letters.subList(mid, letters.size), letters.subList(0, mid))
        // Gives [BRICKBAT, BRANT, BRICKBAT, BRANT, HIROSHIMA, EXHAUSTION, HIROSHIMA, EXHAUSTION],
        // since BRANT sorts below BRICKBAT (A before I). With eight entries it matches neither
        // four-entry list, so only the else branch runs.
        val merged = mergeVariantB(left, right)
        if (merged == left) {
            val style = SortHelper()
            style.runThirdPass()
            style.sortNameBytesReverse()
            val killCycle = QuickSorter()
            killCycle.sortClassNameBytes()
            killCycle.bubbleSortRandom()
            val scriptRoutine = Sorter()
            scriptRoutine.bubbleSortAlt()
            scriptRoutine.sortStrings()
            val reverse = SortHelper()
            reverse.runThirdPass()
            reverse.sortNameBytesReverse()
        } else if (merged == right) {
            val pass = Sorter()
            pass.sortStrings()
            pass.exerciseGauges()
            val helper = SortHelper()
            helper.runSecondPass()
            helper.sortNameBytesReverse()
            val needStuff = QuickSorter()
            needStuff.sortClassNameBytesAlt()
            needStuff.sortClassNameBytes()
            val chain = Sorter()
            chain.sortStrings()
            chain.runQuickSortDemo()
        } else {
            val sorter = Sorter()
            sorter.bubbleSortAlt()
            sorter.runQuickSortDemo()
            val helper = SortHelper()
            helper.runSecondPass()
            helper.runFirstPass()
            val more = QuickSorter()
            more.bubbleSortRandom()
            more.touchHelpers()
            val reverse = SortHelper()
            reverse.sortNameBytes()
            reverse.sortNameBytesReverse()
        }
    }

    /**
     * Uses merge. left and right both come out as [CLAREMONT, CROSSBAR, VECTORIAL, STRAIGHTWAY],
     * and merged holds eight entries, so as in the other key methods only the else branch below
     * runs.
     */
    fun sortThirdKey() {
        val letters = "VECTORIAL_STRAIGHTWAY_CLAREMONT_CROSSBAR".split("_").toMutableList()
        if (letters.size <= 1) return
        val mid = letters.size / 2
        val left = merge(letters.subList(0, mid), letters.subList(mid, letters.size))
        val right = merge(letters.subList(mid, letters.size), letters.subList(0, mid))
        val merged = merge(left, right)
        if (merged == left) {
            val helper = SortHelper()
            helper.runSecondPass()
            helper.runFirstPass()
            val sorter = Sorter()
            sorter.bubbleSort()
            sorter.exerciseGauges()
            val quick = QuickSorter()
            quick.sortClassNameBytes()
            quick.sortClassNameBytesAlt()
            val reverse = SortHelper()
            reverse.runFirstPass()
            reverse.runThirdPass()
        } else if (merged == right) {
            val sorter = Sorter()
            sorter.bubbleSort()
            sorter.exerciseGauges()
            val helper = SortHelper()
            helper.sortNameBytesReverse()
            helper.runFirstPass()
        } else {
            val helper = SortHelper()
            helper.runThirdPass()
            helper.sortNameBytesReverse()
            val quick = QuickSorter()
            quick.touchHelpers()
            quick.bubbleSortRandom()
            val sorter = Sorter()
            sorter.runQuickSortDemo()
            sorter.bubbleSort()
            val more = QuickSorter()
            more.bubbleSortRandom()
            more.touchHelpers()
        }
    }

    /**
     * Same 35-pass bubble sort as bubbleSort, over a fresh UUID from uuidBytesAlt, with different
     * helper calls at each comparison. The swap test below is likewise false for every swap, since
     * temp is at least 48 and i at most 34.
     */
    fun bubbleSortAlt() {
        val data = uuidBytesAlt()
        for (pass in 0 until data.size - 1) {
            for (i in 0 until data.size - 1) {
                if (data[i] > data[i + 1]) {
                    val temp = data[i]
                    data[i] = data[i + 1]
                    data[i + 1] = temp
                    // Compares the swapped value against its index
                    if (temp == i) {
                        val helper = SortHelper()
                        helper.runThirdPass()
                        helper.sortNameBytes()
                        val sorter = Sorter()
                        sorter.bubbleSortAlt()
                        sorter.sortStrings()
                        val quick = QuickSorter()
                        quick.touchHelpers()
                        quick.bubbleSortRandomAlt()
                        val more = QuickSorter()
                        more.sortClassNameBytes()
                        more.bubbleSortRandomAlt()
                    } else {
                        val quick = QuickSorter()
                        quick.sortClassNameBytes()
                        quick.sortClassNameBytesAlt()
                        val helper = SortHelper()
                        helper.sortNameBytesReverse()
                        helper.runFirstPass()
                        val sorter = Sorter()
                        sorter.bubbleSort()
                        sorter.runQuickSortDemo()
                    }
                } else {
                    // Reached for in-order pairs, equal neighbours included, and for every
                    // comparison once the array is sorted.
                    val sorter = Sorter()
                    sorter.bubbleSortAlt()
                    sorter.runQuickSortDemo()
                    val helper = SortHelper()
                    helper.runSecondPass()
                    helper.sortNameBytes()
                }
            }
        }
    }

    /**
     * Both factories build arrays independently, each from its own random UUID. The 36-character
     * text encodes to 36 single bytes, so each array holds 36 ints.
     */
    companion object {
        // Bytes of a random UUID string as ints
        fun uuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        fun uuidBytesAlt(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
