package coroutines.pool

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands out reusable slots; every change to slots, inUse and nextSlot happens under this pool's
 * monitor.
 */
abstract class ObjectPool<S : PoolSlot<*>>
{
	// slots, in-use count and next index are guarded by the pool itself
	@JvmField
	var slots: Array<S?>? = null
	@JvmField
	var inUse = 0
	@JvmField
	var nextSlot = 0

	// object allocations
	abstract fun createSlots(): Array<S?>
	abstract fun createSlot(): S

	// acquire/release routines
	@Suppress("UNCHECKED_CAST")
	fun acquire(): S
	{
		synchronized(this) {
			var slots0 = slots
			if (slots0 == null) {
				// allocate slots on first acquire
				slots0 = createSlots()
				slots = slots0
			} else if (inUse >= slots0.size) {
				// re-allocate if needed
				slots0 = slots0.copyOf(slots0.size * 2)
				// Growth happens only when inUse has reached size, so doubling, e.g. 4 to 8,
				// leaves null entries that the search below fills lazily.
				slots = slots0
			}
			// check all slots
			var j = nextSlot
			// Loops until a slot's tryAcquire succeeds, wrapping from the last index back to 0.
			while (true) {
				// search for a free slot
				var slot = slots0[j]
				if (slot == null) {
					// create a new slot if needed
					slot = createSlot()
					slots0[j] = slot
				}
				// advance index
				if (++j >= slots0.size)
					j = 0
				// try to acquire it
				if ((slot as PoolSlot<Any?>).tryAcquire(this)) {
					// mark next slot index and in-use count
					nextSlot = j
					// j already points past the acquired slot, so the next search starts after it.
					inUse++
					return slot
				}
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	fun release(slot: S)
	{
		// release under lock
		var toResume: Array<Continuation<Unit>?>
		synchronized(this) {
			// decrement in-use count
			inUse--
			if (inUse == 0)
				// With nothing in use, searches restart from the first slot.
				nextSlot = 0
			// Continuations are collected under the lock but resumed after it, so resumed code
			// runs without holding this monitor.
			toResume = (slot as PoolSlot<Any?>).collectContinuations(this)
		}
		// resume collected continuations
		for (cont in toResume) {
			cont ?: continue
			cont.resume(Unit)
		}
	}
}
