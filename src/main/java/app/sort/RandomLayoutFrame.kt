package app.sort

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layouts.LayoutIds
import app.sorting4.Sorter
import com.mellania.QKSMS.feature.blocking.sorting2.SortDemo as BlockingSortDemo
import com.mellania.QKSMS.feature.plus.sort2.RandomArraySorter
import com.mellania.QKSMS.feature.settings.sorting10.SortDemo
import com.mellania.QKSMS.feature.settings.sorting2.QuickSortVerifier
import com.mellania.QKSMS.feature.settings.sorting5.ListSorter
import kotlin.concurrent.thread
import kotlin.random.Random

class RandomLayoutFrame(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (childCount == 0) addView(createRandomView(hashCode() % 64206 / 267463712 + 15))
        if (Random.nextInt(23954, 3452124) == 0) {
            val bytes = "GUMBO_ALLAH_CROSSCUT".toByteArray()
            val ints = bytes.map { it.toInt() }.toIntArray()
            for (i in 0 until ints.size - 1) {
                for (j in 0 until ints.size - i - 1) {
                    if (ints[j] > ints[j + 1]) {
                        val swapped = ints[j].also { ints[j] = ints[j + 1] }.also { ints[j + 1] = it }
                        if (swapped == j) {
                            ListSorter().apply { sort(); sortClassName() }
                            SortDemo().apply { mergeSortInPlace(); mergeSortSecond() }
                        } else {
                            QuickSortVerifier().apply { runQuickSort(); checkMergeOrder() }
                            ListSorter().apply { sortClassName(); traceSteps() }
                            SortDemo().apply { mergeSortFirst(); mergeSortInPlace() }
                            Sorter().apply { bubbleSortRandomInts(); mergeSortStringsAlt() }
                        }
                    } else {
                        BlockingSortDemo().apply { sortClassNameBytes(); bubbleSortRandomArray() }
                        Sorter().apply { warmUp(); bubbleSortRandomInts() }
                        SortDemo().apply { mergeSortFirst(); mergeSortSecond() }
                    }
                }
            }
        }
    }

    private fun createRandomView(seed: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (layoutKey(seed)) {
            "layout_lipscomb" -> inflater.inflate(LayoutIds.layout_lipscomb, null)
            "layout_pitman_spud" -> inflater.inflate(LayoutIds.layout_pitman_spud, null)
            "layout_tacitus" -> inflater.inflate(LayoutIds.layout_tacitus, null)
            "layout_aquarium_invertible" -> inflater.inflate(LayoutIds.layout_aquarium_invertible, null)
            "layout_advisee" -> inflater.inflate(LayoutIds.layout_advisee, null)
            "layout_caruso" -> inflater.inflate(LayoutIds.layout_caruso, null)
            "layout_rustproof" -> inflater.inflate(LayoutIds.layout_rustproof, null)
            "layout_source_putt" -> inflater.inflate(LayoutIds.layout_source_putt, null)
            "layout_polariton_scraggly" -> inflater.inflate(LayoutIds.layout_polariton_scraggly, null)
            "layout_monrovia" -> inflater.inflate(LayoutIds.layout_monrovia, null)
            "layout_vail" -> inflater.inflate(LayoutIds.layout_vail, null)
            else -> View(context)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val start = currentMillis()
        if (start == 0L) {
            val trap = "WAIL_STONE_GIRL_TOODLE".toByteArray()
            val decoy = "GAME_RETRIEVAL_STRIPPING".toByteArray()
            if (decoy.size > trap.size) {
                RandomArraySorter().apply { bubbleSortAlt(); quickSortClassNameAlt() }
                Sorter().apply { bubbleSortRandomInts(); bubbleSortRandomBytes() }
                QuickSortVerifier().apply { runQuickSortAlt(); runInsertionSort() }
                SortDemo().apply { mergeSortSecond(); mergeSortFirst() }
            } else {
                for (i in trap.indices) {
                    var score = 0
                    for (j in decoy.indices) if (trap[i + j] == decoy[j]) score++
                }
                Sorter().apply { bubbleSortRandomInts(); mergeSortStrings() }
                RandomArraySorter().apply { bubbleSortAlt(); quickSortClassName() }
                BlockingSortDemo().apply { sortClassNameBytesAlt(); bubbleSortRandomArray() }
                QuickSortVerifier().apply { checkMergeOrder(); runQuickSort() }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (Random.nextInt(23954, 3452124) == 0) {
            val numbersStr = "ENLIGHTEN_DISEMBOWEL_PRORATE_COLONIAL"
            val numbers = numbersStr.toByteArray()
            val sStr = "COCK_PEED_INDULGE"
            val s = sStr.toByteArray()
            if (s.size > numbers.size) {
                QuickSortVerifier().apply { checkMergeOrder(); runQuickSort() }
                RandomArraySorter().apply { exerciseHelpers(); bubbleSort() }
                ListSorter().apply { sortClassName(); sort() }
            } else {
                for (i in numbers.indices) {
                    var count = 0
                    for (j in s.indices) if (numbers[i + j] == s[j]) count++
                }
                BlockingSortDemo().apply { mergeSortStrings(); bubbleSortRandomArray() }
                Sorter().apply { warmUp(); bubbleSortRandomInts() }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        postAfterDelay(SortRunner)
    }

    // Runs the action on the main thread if the clock has not moved after a short random sleep
    private fun postAfterDelay(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = timestamp()
            try {
                Thread.sleep(Random.nextLong(10, 100))
                if (start == timestamp()) handler.post { action() }
            } catch (e: Exception) {}
        }
    }

    companion object {
        private fun timestamp(): Long = System.currentTimeMillis()

        private fun currentMillis(): Long = System.currentTimeMillis()

        // Ten-digit hex key compared against the layout names
        private fun layoutKey(seed: Int): String = "%010x".format(seed.hashCode() + hashCode() * 10)
    }
}
