package com.mellania.QKSMS.common.util.sorting.recorder

typealias StepRecorder = com.mellania.QKSMS.common.util.sorting.steps.StepRecorder
