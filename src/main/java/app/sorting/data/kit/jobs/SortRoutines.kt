package app.sorting.data.kit.jobs

typealias SortRoutines = app.sort6.Sorter
