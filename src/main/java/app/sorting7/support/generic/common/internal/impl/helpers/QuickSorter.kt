package app.sorting7.support.generic.common.internal.impl.helpers

/** The same class as app.common.sorting.algorithms.quick.impl.uuid.basic.QuickSorter, under the name its callers use here. */
typealias QuickSorter = app.common.sorting.algorithms.quick.impl.uuid.basic.QuickSorter
