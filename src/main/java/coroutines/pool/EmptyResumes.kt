/*
 * Shares one zero-length array of nullable continuations for empty resume lists.
 */
package coroutines.pool

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField

@Suppress("ObjectPropertyName")
object EmptyResumes {
	@JvmField
	val EMPTY: Array<Continuation<Unit>?> = emptyArray()
}
