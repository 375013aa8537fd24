package com.mellania.QKSMS.common.util.sorting.trace

typealias StepRecorder = com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
