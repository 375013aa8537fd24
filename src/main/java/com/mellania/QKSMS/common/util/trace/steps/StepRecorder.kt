package com.mellania.QKSMS.common.util.trace.steps

typealias StepRecorder = com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
