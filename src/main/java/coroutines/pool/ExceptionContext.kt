/*
 * Carries a Throwable as a coroutine context element, found through the single shared KEY
 * instance.
 */
package coroutines.pool

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

class ExceptionContext(@JvmField val cause: Throwable): CoroutineContext.Element
{
	class Key: CoroutineContext.Key<ExceptionContext>

	companion object {
		@JvmField val KEY = Key()
	}

	override val key: CoroutineContext.Key<*> get() = KEY

}
