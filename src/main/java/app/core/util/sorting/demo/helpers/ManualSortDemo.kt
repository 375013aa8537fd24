package app.core.util.sorting.demo.helpers

/** The same class as app.sorting4.SortDemo, under the name its callers use here. */
typealias ManualSortDemo = app.sorting4.SortDemo
