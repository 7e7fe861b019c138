/*
 * A continuation that discards every result, whether success or failure, and reports the empty
 * coroutine context.
 */
package coroutines.pool

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object NoOpContinuation: Continuation<Any?>
{
	@JvmField
	val EMPTY_CONTEXT = EmptyCoroutineContext

    override val context: CoroutineContext get() = EMPTY_CONTEXT

    override fun resumeWith(result: Result<Any?>) {}
}
