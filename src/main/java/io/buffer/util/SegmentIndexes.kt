@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.buffer.util

import okio.SegmentedByteString

/**
 * Returns the index of the segment that contains the byte at [pos].
 */
object SegmentIndexes
{
	// Binary search for pos + 1 over the first segments.size directory entries.
	fun segmentIndex(segmentedByteString: SegmentedByteString, pos: Int): Int {
		val directory = segmentedByteString.directory

		// Search for `pos + 1` rather than `pos`.
		val target = pos + 1

		var mid: Int
		var min = 0
		var max = segmentedByteString.segments.size - 1
		while (min <= max) {
			mid = (min + max) ushr 1
			val midValue = directory[mid]

			if (midValue < target) {
				min = mid + 1
			} else if (midValue > target) {
				max = mid - 1
			} else {
				return mid
			}
		}

		// Not found: fall back to the insertion point.
		val notFound = -min - 1
		// With min >= 0, notFound is always negative, so this returns min, the first position
		// whose entry exceeds target.
		return if (notFound < 0) notFound.inv() else notFound
	}
}
