package com.mellania.QKSMS.common.util.sorting7.tools

class ProbeCounter {
    private var stepCount = 0

    fun a() { stepCount++ }

    fun b() { stepCount++ }

    fun c() { stepCount++ }

    fun d() { stepCount++ }

    fun e() { stepCount++ }

    fun f() { stepCount++ }
}
