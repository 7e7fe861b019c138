/*
 * Checks ObjectPool with a minimal slot whose only state is a busy flag: tryAcquire succeeds once,
 * and collectContinuations clears the flag again. The pool starts with a two-entry slot array, so
 * the third acquire forces it to grow.
 */
package coroutines.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.Continuation

class ObjectPoolTest {
    class Slot : PoolSlot<Pool>() {
        var busy = false
        /**
         * also returns the old value after setting busy, so this is true only for a slot that was
         * free; the slot is busy afterwards either way.
         */
        override fun tryAcquire(pool: Pool): Boolean = !busy.also { busy = true }
        override fun collectContinuations(pool: Pool): Array<Continuation<Unit>?> {
            busy = false
            return EmptyResumes.EMPTY
        }
    }

    class Pool : ObjectPool<Slot>() {
        override fun createSlots(): Array<Slot?> = arrayOfNulls(2)
        override fun createSlot() = Slot()
    }

    @Test
    fun slotsAreHandedOutGrownAndTakenBack() {
        val pool = Pool()
        val a = pool.acquire()
        val b = pool.acquire()
        val c = pool.acquire()
        assertNotSame(a, b)
        // Three acquires on a two-entry array leave an array of 4, so the pool doubles it when
        // full.
        assertEquals(4, pool.slots!!.size)
        assertEquals(3, pool.inUse)
        pool.release(b)
        pool.release(a)
        pool.release(c)
        assertEquals(0, pool.inUse)
        // Once all are released, the next acquire gets slot a back rather than a new slot.
        assertSame(a, pool.acquire())
    }
}
