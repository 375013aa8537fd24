/*
 * A FrameLayout that, on attach, adds one child chosen by a hash lookup and then schedules
 * background work. Its measure, layout and draw callbacks each run a bubble sort over a byte array
 * that calls sorter classes along the way. The Clock companion supplies time reads that gate
 * whether each sorting block runs. The two posting helpers start a worker thread, test a time
 * condition there, and only then hand the action to the main looper. So the sorter calls from
 * onAttachedToWindow and onDraw run on the UI thread, if they are posted at all.
 */
package app.sort6

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sorting11.UuidSorter2
import app.ui.layouts.LayoutIds
import com.mellania.QKSMS.feature.backup.HashedLayoutView
import com.mellania.QKSMS.feature.compose.sorting.ComposeFrameLayout
import com.mellania.QKSMS.feature.compose.sorting.UuidSorter
import com.mellania.QKSMS.feature.notificationprefs.ListSorter
import com.mellania.QKSMS.feature.plus.PlusSorter
import com.mellania.QKSMS.feature.qkreply.QuickReplyFrameLayout
import com.mellania.QKSMS.feature.scheduled.ScheduledLayout
import com.mellania.QKSMS.feature.settings.QuickSorter
import com.mellania.QKSMS.feature.settings.sorting3.RandomUuidMergeSorter
import com.mellania.QKSMS.feature.settings.sorting7.DelayedLayoutView
import com.mellania.QKSMS.feature.widget.SortingDemo3
import kotlin.concurrent.thread
import kotlin.random.Random

class PlaceholderLayout(context: Context) : FrameLayout(context) {
    companion object Clock {
        /**
         * The four properties have getters rather than stored values, so every access calls
         * System.currentTimeMillis() again and two reads of the same property can differ.
         */
        private val currentTime: Long get() = System.currentTimeMillis()
        private val startTime: Long get() = System.currentTimeMillis()
        private val lastTime: Long get() = System.currentTimeMillis()
        private val endTime: Long get() = System.currentTimeMillis()
        /**
         * For an Int, i.hashCode() is i itself, and the bare hashCode() is the companion object's
         * own, so the sum can wrap on Int overflow; %010x then gives lowercase hex digits
         * zero-padded to ten characters, e.g. a sum of 15 formats as 000000000f.
         */
        private fun formatHash(i: Int): String = "%010x".format(i.hashCode() + hashCode() * 10)
    }
    // Runs the action on the main thread only if a random count-up from zero reaches the current time.
    private fun postAfterDelay(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            // Each loop pass continues with probability one half, so reaching counter == t needs
            // t+1 consecutive true draws before the first false one, with t being the current time
            // in milliseconds.
            var counter = 0L
            try {
                val t = Clock.currentTime
                if (t >= 0L) {
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (counter == t) {
                            reached = true
                            break
                        }
                        counter++
                    }
                    // When the count falls short, require throws IllegalArgumentException; the
                    // empty catch swallows it, so handler.post is skipped and the thread ends
                    // without any effect.
                    require(reached)
                }
                // Posting from the worker onto the main looper makes the action run on the UI
                // thread, some time after the calling callback has returned.
                handler.post(action)
            } catch (skip: Exception) {
            }
        }
    }
    // Runs the action on the main thread only if the clock reads the same after a short random sleep.
    private fun postIfIdle(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                val startTime = Clock.startTime
                // nextLong excludes its upper bound, so the sleep lasts 10 to 99 ms.
                Thread.sleep(Random.nextLong(10L, 100L))
                // Clock.startTime is read again here after the sleep, so the action posts only if
                // both reads, at least 10 ms apart, return the same millisecond.
                if (startTime == Clock.startTime) handler.post(action)
            } catch (skip: Exception) { }
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val inflater = LayoutInflater.from(context)
        // Worked: hashCode() % 64206 lies strictly between -64206 and 64206, and integer division
        // by 267463712 truncates any such value to 0, so index is always 15.
        val index = hashCode() % 64206 / 267463712 + 15
        // The view is built on every attach, even though the check below keeps it only while the
        // layout has no child.
        val view = inflater.createChildView(index)
        // Only the first attach adds the child, so repeated attach cycles keep one child.
        if (childCount == 0) addView(view)
        postIfIdle {
            val first = "CYANATE_JORGENSON_UNIPOLAR".toByteArray()
            val second = "MOOD_WOMBAT_DEGENERACY_GLACIER".toByteArray()
            // first encodes to 26 bytes and second to 30, so with these literals this test holds
            // and the first branch is the one taken.
            if (second.size > first.size) {
                val sorter1 = SortingDemo3()
                sorter1.sortCanonicalNameAlt()
                sorter1.sortCanonicalNameAscending()
                val sorter2 = RandomUuidMergeSorter()
                sorter2.sortGainesvilleWords()
                sorter2.bubbleSort()
                val sorter3 = UuidSorter()
                sorter3.sortCanonicalNameAlt()
                sorter3.sortBytesAlt()
                val sorter4 = UuidSorter2()
                sorter4.runMergeSort()
                sorter4.sortClassNameBytes()
            } else {
                for (i in first.indices) {
                    var matches = 0
                    for (j in second.indices) {
                        if (first[i + j] == second[j]) {
                            matches++
                        }
                    }
                }
                val sorter5 = RandomUuidMergeSorter()
                sorter5.sortGainesvilleWords()
                sorter5.sortAssailantWords()
                val sorter6 = UuidSorter2()
                sorter6.bubbleSortRandomBytes()
                sorter6.sortClassNameBytes()
                val sorter7 = QuickSorter()
                sorter7.runFirstSortSteps()
                sorter7.runSortSteps()
                val sorter8 = UuidSorter()
                sorter8.sortBytes()
                sorter8.sortBytesAlt()
            }
        }
    }
    /**
     * formatHash output contains only the digits 0–9 and the letters a–f, while every key below
     * contains other letters, so the lookup falls through to else and returns a plain View; the
     * inflate branches pass a null root, so no parent layout params are generated for those views.
     */
    private fun LayoutInflater.createChildView(i: Int): View {
        val context = this@PlaceholderLayout.context
        return when (Clock.formatHash(i)) {
            "layout_turpitude_subpoena" -> inflate(LayoutIds.layout_turpitude_subpoena, null)
            "PrecludeConduceLayout" -> ComposeFrameLayout(context)
            "layout_milliwatt" -> inflate(LayoutIds.layout_milliwatt, null)
            "ResidualEllisDisciplinaryLayout" -> app.sorting12.LazyInflatingFrameLayout(context)
            "FullertonDrupeLayout" -> app.sorting3.DeferredFrameLayout(context)
            "PirouettingHeathkitLayout" -> QuickReplyFrameLayout(context)
            "JuvenileOctaviaCursorLayout" -> HashedLayoutView(context)
            "UlyssesMaliciousLayout" -> app.sorting13.PlaceholderLayout(context)
            "OnceScreamIrreclaimableLayout" -> DelayedLayoutView(context)
            "RummyInsofarAssortLayout" -> app.sort.RandomLayoutFrame(context)
            "OutermostValeUnderlingLayout" -> ScheduledLayout(context)
            else -> View(context)
        }
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The sorting block runs only when this clock read returns 0, since
        // System.currentTimeMillis() counts milliseconds since the epoch.
        if (Clock.endTime == 0L) {
            // The 32 bytes give 496 comparisons (31 + 30 + … + 0), because each outer pass i
            // shortens the inner range by one as the largest remaining value settles at the end;
            // every comparison triggers one sorter group, so the number of sorter calls follows
            // the comparison count.
            val secondary = "MACEDON_YORKTOWN_SUCROSE_BELLBOY".toByteArray().map { b -> b.toInt() }.toIntArray()
            for (i in secondary.indices) {
                for (j in 0 until secondary.size - i - 1) {
                    if (secondary[j] > secondary[j + 1]) {
                        val temp = secondary[j]
                        secondary[j] = secondary[j + 1]
                        secondary[j + 1] = temp
                        // temp is the byte value just moved to j + 1, and it is compared with the
                        // index j here, not with another element.
                        if (temp == j) {
                            val sorter14 = RandomUuidMergeSorter()
                            sorter14.bubbleSort()
                            sorter14.sortAssailantWords()
                            val sorter15 = UuidSorter2()
                            sorter15.runMergeSort()
                            sorter15.bubbleSortRandomBytes()
                        } else {
                            val sorter16 = QuickSorter()
                            sorter16.sortClassNameWithFallback()
                            sorter16.sortClassNameWithFallbackTwo()
                            val sorter17 = UuidSorter2()
                            sorter17.runMergeSort()
                            sorter17.sortClassNameBytes()
                        }
                    } else {
                        // This group runs for each pair already in order, so on a mostly sorted
                        // array it runs far more often than the swap branches.
                        val sorter6 = UuidSorter()
                        sorter6.sortBytes()
                        sorter6.sortWords()
                        val sorter7 = ListSorter()
                        sorter7.runMergeSortAlt()
                        sorter7.sortClassNameBytesAlt()
                        val sorter8 = SortingDemo3()
                        sorter8.sortCanonicalNameAlt()
                        sorter8.sortCanonicalNameAscending()
                        val sorter9 = RandomUuidMergeSorter()
                        sorter9.sortLabialWords()
                        sorter9.bubbleSort()
                    }
                }
            }
        }
    }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Same gate as in onMeasure, through a different Clock getter that reads the current time
        // in the same way.
        if (Clock.lastTime == 0L) {
            // The 34 bytes give 33 + 32 + … + 0 = 561 comparisons, and each comparison runs one of
            // the three sorter groups below.
            val tertiary = "HUNDREDTH_GIMLET_SENTENCE_ALMAGEST".toByteArray().map { b -> b.toInt() }.toIntArray()
            for (i in tertiary.indices) {
                for (j in 0 until tertiary.size - i - 1) {
                    if (tertiary[j] > tertiary[j + 1]) {
                        val temp = tertiary[j]
                        tertiary[j] = tertiary[j + 1]
                        tertiary[j + 1] = temp
                        // The branch depends on whether the swapped-forward value equals its old
                        // index j, the same test used in onMeasure.
                        if (temp == j) {
                            val sorter10 = ListSorter()
                            sorter10.bubbleSortUuidAlt()
                            sorter10.sortClassNameBytes()
                            val sorter11 = QuickSorter()
                            sorter11.sortClassNameWithFallback()
                            sorter11.runSecondSortSteps()
                        } else {
                            val sorter12 = QuickSorter()
                            sorter12.runSortSteps()
                            sorter12.sortClassNameWithFallback()
                            val sorter13 = RandomUuidMergeSorter()
                            sorter13.sortGainesvilleWords()
                            sorter13.sortAssailantWords()
                            val sorter14 = SortingDemo3()
                            sorter14.sortCanonicalNameDescending()
                            sorter14.sortCanonicalNameAlt()
                            val sorter15 = UuidSorter2()
                            sorter15.churn()
                            sorter15.sortClassNameBytes()
                        }
                    } else {
                        // This group runs for each comparison that needs no swap.
                        val sorter6 = ListSorter()
                        sorter6.runMergeSortAlt()
                        sorter6.sortClassNameBytesAlt()
                        val sorter7 = QuickSorter()
                        sorter7.sortClassNameWithFallback()
                        sorter7.runSortSteps()
                        val sorter8 = SortingDemo3()
                        sorter8.sortCanonicalNameAlt()
                        sorter8.sortCanonicalNameDescending()
                        val sorter9 = UuidSorter2()
                        sorter9.runMergeSort()
                        sorter9.bubbleSortRandomBytes()
                    }
                }
            }
        }
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // onDraw can run on every frame, and each call starts a new thread through postAfterDelay,
        // so threads accumulate as the view redraws.
        postAfterDelay {
            // Again 34 bytes, so 561 comparisons, each choosing one of the three sorter groups
            // below by swap and by value-versus-index.
            val secondary = "DATA_MONASTERY_ERASTUS_PARENTHESIS".toByteArray().map { b -> b.toInt() }.toIntArray()
            for (i in secondary.indices) {
                for (j in 0 until secondary.size - i - 1) {
                    if (secondary[j] > secondary[j + 1]) {
                        val temp = secondary[j]
                        secondary[j] = secondary[j + 1]
                        secondary[j + 1] = temp
                        if (temp == j) {
                            val sorter14 = RandomUuidMergeSorter()
                            sorter14.sortAssailantWords()
                            sorter14.sortGainesvilleWords()
                            val sorter15 = ListSorter()
                            sorter15.bubbleSortUuid()
                            sorter15.sortClassNameBytes()
                            val sorter16 = SortingDemo3()
                            sorter16.sortCanonicalNameAscending()
                            sorter16.sortCanonicalNameAlt()
                            val sorter17 = UuidSorter2()
                            sorter17.sortClassNameBytes()
                            sorter17.bubbleSortRandomBytes()
                        } else {
                            val sorter18 = UuidSorter2()
                            sorter18.sortClassNameBytes()
                            sorter18.bubbleSortRandomBytes()
                            val sorter19 = PlusSorter()
                            sorter19.sortClassName()
                            sorter19.bubbleSort()
                            val sorter20 = RandomUuidMergeSorter()
                            sorter20.sortAssailantWords()
                            sorter20.sortGainesvilleWords()
                            val sorter21 = UuidSorter()
                            sorter21.sortBytes()
                            sorter21.sortCanonicalNameAlt()
                        }
                    } else {
                        // This group runs for each pair that needs no swap.
                        val sorter10 = UuidSorter2()
                        sorter10.sortClassNameBytes()
                        sorter10.churn()
                        val sorter11 = PlusSorter()
                        sorter11.churn()
                        sorter11.bubbleSort()
                    }
                }
            }
        }
    }
}
