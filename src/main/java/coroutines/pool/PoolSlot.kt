/*
 * Declares how a slot is claimed by a pool and which continuations it returns on release.
 */
package coroutines.pool

import kotlin.coroutines.Continuation

abstract class PoolSlot<F>
{
	abstract fun tryAcquire(pool: F): Boolean
	abstract fun collectContinuations(pool: F): Array<Continuation<Unit>?>
}
