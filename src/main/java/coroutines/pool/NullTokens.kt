/*
 * Holds one shared Symbol, created with the name NULL.
 */
package coroutines.pool

import common.Symbol
import kotlin.jvm.JvmField

@Suppress("ObjectPropertyName")
object NullTokens {
	@JvmField
	val NULL_TOKEN = Symbol("NULL")
}
