package com.mellania.QKSMS.common.util.sorting7.tools

typealias Sorter = com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
