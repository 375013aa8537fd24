package app.core.main.sorting.quick.impl.detail.helper

/** The same class as app.common.sorting.algorithms.quick.impl.uuid.basic.QuickSorter, under the name its callers use here. */
typealias QuickSorter = app.common.sorting.algorithms.quick.impl.uuid.basic.QuickSorter
