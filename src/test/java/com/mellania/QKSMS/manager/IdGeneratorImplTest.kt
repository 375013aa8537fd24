package com.mellania.QKSMS.manager

import app.model.Message
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IdGeneratorImplTest {

    @Test
    fun nextId_followsTheStoredMaximum_startsAtOneWhenEmpty_andReset() {
        Realm.init(RuntimeEnvironment.getApplication())
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { it.delete(Message::class.java) }
        assertEquals(1L, IdGeneratorImpl_Factory.newInstance().nextId())

        realm.executeTransaction { listOf(41L, 7L).forEach { id -> it.insertOrUpdate(Message().apply { this.id = id }) } }
        val generator = IdGeneratorImpl_Factory.create().get()
        assertEquals(listOf(42L, 43L), listOf(generator.nextId(), generator.nextId()))

        generator.reset()
        assertEquals(1L, generator.nextId())
    }
}
