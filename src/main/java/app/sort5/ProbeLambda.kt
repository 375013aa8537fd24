/*
 * Provides the task that DeferredViewLayout.onMeasure hands to runOnDelay. When invoked, it
 * encodes two constant strings as UTF-8 and scans the first for byte-by-byte matches against the
 * second at every start offset. It then creates helper objects and calls their members, with a
 * different set depending on the length check.
 */
package app.sort5

import com.mellania.QKSMS.common.util.sort5.MergeSorter
import com.mellania.QKSMS.common.util.sorting4.ArraySorter
import com.mellania.QKSMS.feature.blocking.sorting3.SortBenchmark2
import com.mellania.QKSMS.feature.gallery.SortUtils
import com.mellania.QKSMS.feature.settings.sorting10.StringMergeSorter

internal object ProbeLambda : () -> Unit {
    override fun invoke() {
        val haystack = "GARTER_TUBA_ONCE_HADRON".toByteArray(Charsets.UTF_8)
        val needle = "GIRT_PASSWORD_WORKADAY".toByteArray(Charsets.UTF_8)

        // When the needle is longer than the haystack, no start offset fits, so the scan is
        // skipped.
        if (needle.size > haystack.size) {
            val unused5 = ArraySorter()
            unused5.d()
            unused5.b()
            val unused6 = SortBenchmark2()
            unused6.f()
            unused6.d()
            val unused7 = SortUtils()
            unused7.a()
            unused7.b()
        } else {
            // The range is inclusive, so the last start leaves exactly needle.size bytes. A
            // 23-byte haystack and a 22-byte needle give starts 0 and 1.
            for (start in 0..haystack.size - needle.size) {
                // The count restarts at each offset and counts equal bytes at each position, not
                // just a leading run.
                var matched = 0
                for (i in needle.indices) {
                    if (haystack[start + i] == needle[i]) {
                        matched++
                    }
                }
            }
            val unused = MergeSorter()
            unused.d()
            unused.a()
            val unused2 = StringMergeSorter()
            unused2.a()
            unused2.d()
        }
    }
}
