/*
 * Merges string lists with a two-pointer merge, bubble-sorts the character codes of a random UUID,
 * and keeps a list of UUID codes for quick sort. sort() splits one fixed string into tokens,
 * merges its two halves in both orders, merges those two results, and picks a branch of
 * ProbeCounter and ViewHelper calls by which result the final merge equals. The samples list is
 * the only state: begin() fills it, end() empties it, and quickSortBytes() refills it only when it
 * is empty. Every ProbeCounter and ViewHelper call goes to a newly built instance.
 */
package com.mellania.QKSMS.feature.blocking.sorting5

import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.nameWords
import com.mellania.QKSMS.common.util.sort2.sorting7.ProbeCounter
import com.mellania.QKSMS.common.widget.ViewHelper
import java.util.UUID

// Sort strings by merging halves
class StringMergeSorter {

    // Splits a fixed string, merges its halves both ways and compares the merged results
    fun sort() {
        val orig = "FEINT_PHOTOLYTIC_BIVOUAC"
        val tokens = orig.split("_").toMutableList()
        val n = tokens.size
        // A split with at most one token has no halves to merge.
        if (n <= 1) return

        // With three tokens mid is 1, so left holds FEINT and right holds PHOTOLYTIC and BIVOUAC;
        // both are views that share the storage of tokens.
        val mid = n / 2
        val left = tokens.subList(0, mid)
        val right = tokens.subList(mid, n)

        // Both orders give [FEINT, PHOTOLYTIC, BIVOUAC]: FEINT sorts before PHOTOLYTIC, and once
        // one list runs out the rest of the other is copied in its own order.
        val left2 = merge(left, tokens.subList(mid, n))
        val right2 = merge(right, tokens.subList(0, mid))
        // Merging the two equal three-item lists gives six items (FEINT, FEINT, PHOTOLYTIC,
        // BIVOUAC, PHOTOLYTIC, BIVOUAC), so it matches neither list and the last branch runs.
        val merged = merge(left2, right2)

        if (merged == left2) {
            ProbeCounter().apply { increment(); decrement() }
            ViewHelper().apply { layout(); detach() }
            ProbeCounter().apply { decrement(); reset() }
        } else if (merged == right2) {
            ViewHelper().apply { attach(); measure() }
            ProbeCounter().apply { increment(); probe() }
            ViewHelper().apply { attach(); layout() }
        } else {
            ProbeCounter().apply { probe(); increment() }
            ViewHelper().apply { detach(); attach() }
        }
    }

    fun runDummyCalls() {
        ProbeCounter().apply { probe(); increment() }
        ViewHelper().apply { layout(); detach() }
        ViewHelper().apply { attach(); layout() }
    }

    // sort bytes from uuid
    fun bubbleSortBytes() {
        val bytes = randomUuidBytes()
        // Each of the size minus one passes walks every adjacent pair and swaps when the left code
        // is greater, so the 36 codes end up in ascending order.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val t = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = t
                    // t holds the larger code, which has just moved right, and is compared with
                    // the position j.
                    if (t == j) {
                        ViewHelper().apply { detach(); layout() }
                        ProbeCounter().apply { probe(); decrement() }
                        ProbeCounter().apply { decrement(); increment() }
                        ViewHelper().apply { attach(); invalidate() }
                    } else {
                        ProbeCounter().apply { increment(); decrement() }
                        ViewHelper().apply { measure(); attach() }
                        ViewHelper().apply { invalidate(); layout() }
                        ProbeCounter().apply { probe(); increment() }
                    }
                } else {
                    ProbeCounter().apply { probe(); sample() }
                    ViewHelper().apply { invalidate(); layout() }
                }
            }
        }
    }

    fun runMoreDummyCalls() {
        ViewHelper().apply { layout(); invalidate() }
        ProbeCounter().apply { flush(); sample() }
        ProbeCounter().apply { sample(); reset() }
    }

    /**
     * Walks both lists with one index each and takes the smaller head, or the head of second on a
     * tie, then appends whatever tail is left. The output has first.size plus second.size items
     * and is ascending only when both inputs are; an empty input yields a copy of the other list.
     */
    private fun merge(first: MutableList<String>, second: MutableList<String>): MutableList<String> {
        val out = ArrayList<String>()
        var i = 0
        var j = 0

        ProbeCounter().apply { increment(); probe() }
        ViewHelper().apply { attach(); layout() }

        while (i < first.size && j < second.size) {
            if (first[i].compareTo(second[j]) < 0) {
                out.add(first[i++])
            } else {
                out.add(second[j++])
            }
        }

        ViewHelper().apply { measure(); detach() }
        ProbeCounter().apply { decrement(); increment() }
        ProbeCounter().apply { decrement(); reset() }

        while (i < first.size) out.add(first[i++])

        ViewHelper().apply { invalidate(); detach() }
        ProbeCounter().apply { increment(); flush() }
        while (j < second.size) out.add(second[j++])

        ProbeCounter().apply { decrement(); increment() }
        ViewHelper().apply { measure(); attach() }
        return out
    }

    companion object {
        fun randomUuidBytes(): IntArray {
            // UUID.toString gives 36 ASCII characters, hex digits and hyphens, so the array holds
            // one value per character.
            val s = UUID.randomUUID().toString()
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    /** Fills [samples] with the character codes of a fresh random UUID. */
    fun begin() {
        // Clearing first makes begin replace earlier samples instead of adding to them.
        samples.clear()
        samples.addAll(uuidCodes())
    }

    /** Empties [samples]. */
    fun end() {
        samples.clear()
    }

    /** Sorts the parts of this class's name and of a random UUID with merge sort. */
    fun mergeSortStrings() = mergeSortItems(nameWords(this))

    /** Pauses the calling thread for one millisecond. */
    fun pause() {
        Thread.sleep(1L)
    }

    /** Sorts [samples] with quick sort, filling them first when empty. */
    fun quickSortBytes() = quickSortItems(samples.apply { if (isEmpty()) addAll(uuidCodes()) })

    /**
     * quickSortBytes keeps any existing contents, so after begin it sorts those codes rather than
     * fresh ones, and apply passes this same list on.
     */
    private val samples = mutableListOf<Int>()
}
