/*
 * Sorts integer lists in place with a recursive quick sort built on a Lomuto partition. At each
 * empty or single-element range it calls methods on UuidSorter, QuickSorter and ScheduledSorter
 * instances. sortCanonicalNameBytes4 feeds the class's canonical name bytes through that sort.
 * sortCanonicalNameBytes instead stores classNameCodes output, sorted by quickSortItems, in the
 * data field. runPrimaryChecks and runSecondaryChecks pass data to isOrdered, so they see an empty
 * list until sortCanonicalNameBytes has run.
 */
package com.mellania.QKSMS.common.util.sort3

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.feature.conversationinfo.sorting.UuidSorter
import com.mellania.QKSMS.feature.scheduled.ScheduledSorter
import app.sorting12.QuickSorter

class QuickSortDemo {

    fun runChecks() {
        ScheduledSorter().run {
            runTertiaryChecks()
            runSecondaryChecks()
        }
        UuidSorter().run {
            runPrimaryChecks2()
            sortValues()
        }
    }

    fun runExtendedChecks() {
        UuidSorter().run {
            sortNames()
            runTertiaryChecks()
        }
        QuickSorter().run {
            sortClassNameBytesAlt()
            runPrimaryChecks()
        }
        ScheduledSorter().run {
            bubbleSortQuantum2()
            runSecondaryChecks()
        }
    }

    // Quick sort; the helper calls run once a range is down to a single element
    private fun quickSort(
        list: MutableList<Int>,
        low:  Int = 0,
        high: Int = list.size - 1
    ) {
        // The else branch also catches empty ranges (low > high), as when the pivot lands at an
        // end. An empty list starts with high = -1 and reaches it once.
        if(low<high)
        {
            val piv = partition(list, low, high)
            quickSort(list,low,piv-1)
            quickSort(list,piv+1,high)
        }
        else
        {
            UuidSorter().run {
                runPrimaryChecks2()
                sortClassNameBytes3()
            }
            QuickSorter().run {
                runSecondaryChecks()
                sortClassNameBytes()
            }
            ScheduledSorter().run {
                runSecondaryChecks()
                bubbleSortQuantum2()
            }
        }
    }

    /**
     * The last element is the pivot; smaller values are moved to the front and the pivot is
     * swapped in after them. For [3,1,2], pivot 2 swaps 1 forward to give [1,3,2], then swaps
     * positions 1 and 2 to give [1,2,3] and returns 1.
     */
    private fun partition(
        list: MutableList<Int>,
        low: Int,
        high: Int
    ):Int{
        val piv=list[high]

        var i=low

        // Values equal to the pivot are not moved, so they end up on its right.
        for(j in low until high){
            if(list[j]<piv){
                swap(list,i,j)
                i++
            }
        }
        swap(list,i,high)
        return i
    }

    private fun swap(arr:MutableList<Int>,i:Int,j:Int){
        val tmp=arr[i]
        arr[i]=arr[j]
        arr[j]=tmp
    }

    fun sortCanonicalNameBytes4() {
        // The fallback string is used only when canonicalName is null.
        val name = QuickSortDemo::class.java.canonicalName ?: "IMPRINT_CARDIOVASCULAR_SALVATORE_EXULTANT"
        val input = name.toByteArray().map { it.toInt() }.toMutableList()
        // The sorted list is local and is dropped after this call.
        quickSort(input)
        QuickSorter().run {
            touchHelpers()
            sortClassNameBytesAlt()
        }
        UuidSorter().run {
            sortClassNameBytes3()
            runPrimaryChecks2()
        }
        ScheduledSorter().run {
            runPrimaryChecks()
            runSecondaryChecks()
        }
    }

    companion object

    fun runPrimaryChecks(): Boolean = isOrdered(data)

    fun runSecondaryChecks(): Boolean = isOrdered(data)

    /**
     * Replaces data on each call, so later checks see the newest result.
     */
    fun sortCanonicalNameBytes() { data = classNameCodes(this).also { quickSortItems(it) } }

    private var data: List<Int> = emptyList()
}
