package com.mellania.QKSMS.common.util.sorting.helpers

typealias Sorter = com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
