package app.sorting.quick.demo.core

typealias QuickSortDemo = app.sorting12.QuickSorter
