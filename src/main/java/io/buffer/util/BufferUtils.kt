package io.buffer.util

import buffer.BufferedSource
import buffer.Options
import buffer.Segment
import java.io.EOFException

object BufferUtils
{
	@JvmField
	val HEX_DIGITS = "0123456789abcdef".toByteArray()

	// Compares bytes[1 until bytesLimit] with the segment chain from segmentPos, following next at
	// each segment end; bytes[0] is never checked here.
	fun rangeEquals(segment: Segment, segmentPos: Int,
		bytes: ByteArray, bytesLimit: Int): Boolean
	{
		var current = segment
		var pos = segmentPos
		var limit = current.limit
		var data = current.data
		var i = 1
		while (i < bytesLimit) {
			if (pos == limit) {
				current = current.next!!
				data = current.data
				pos = current.pos
				limit = current.limit
			}
			if (data[pos] != bytes[i])
				return false
			i++
			pos++
		}
		return true
	}

	/** Reads a line delimited by a `\n` or `\r\n` from this source.  */
	@Throws(EOFException::class)
	fun readUtf8Line(source: BufferedSource, newline: Long): String
	{
		// newline is the index of '\n', and a preceding '\r' is dropped too: "ab\r\n" with newline
		// 3 reads 2 bytes and skips 2. newline > 0 keeps byteAt from reading index -1.
		return if (newline > 0 &&
			source.byteAt(newline - 1) == '\r'.code.toByte()) {
			// Read everything until '\r\n', then skip the '\r\n'.
			val result = source.readUtf8(newline - 1L)
			source.skip(2L)
			result
		} else {
			// Read everything until '\n', then skip the '\n'.
			val result = source.readUtf8(newline)
			source.skip(1L)
			result
		}
	}

	// Returns the matched option index, or -1 when nothing matches. When selectTruncated is set
	// and the buffered bytes run out inside the trie, it returns -2.
	fun selectPrefix(source: BufferedSource, options: Options, selectTruncated: Boolean): Int
	{
		val head = source.head
		if (head == null) {
			return if(selectTruncated) -2 else -1
		}

		var segment: Segment? = head
		var data = head.data
		var pos = head.pos
		var limit = head.limit

		val trie = options.trie
		var node = 0
		var result = -1

		loop@ while(true) {
			// Each node begins with scanOrSelect and prefixIndex; a prefixIndex other than -1
			// records a shorter option already matched.
			val scanOrSelect = trie[node++]
			val prefixIndex = trie[node++]
			if (prefixIndex != -1) {
				result = prefixIndex
			}

			// All data consumed while still inside the trie.
			if (segment == null) break@loop

			var nextStep: Int
			if (scanOrSelect < 0) {
				// Scan: the next bytes must match a fixed run of trie entries.
				val scanEnd = node - scanOrSelect
				while (true) {
					val b = data[pos++].toInt() and 0xff
					if (b != trie[node++]) return result
					val scanComplete = node == scanEnd

					if (pos == limit) {
						segment = segment!!.next!!
						data = segment.data
						pos = segment.pos
						limit = segment.limit
						// Arriving back at head means every buffered segment has been read.
						if (segment === head) {
							if (!scanComplete) break@loop
							segment = null
						}
					}

					if (scanComplete) {
						nextStep = trie[node]
						break
					}
				}
			} else {
				// Select: pick the branch whose byte matches the next byte.
				val b = data[pos++].toInt() and 0xff
				val selectEnd = node + scanOrSelect
				while (true) {
					if (node == selectEnd) return result
					if (b == trie[node]) {
						// Branch targets sit scanOrSelect entries after their bytes.
						nextStep = trie[node + scanOrSelect]
						break
					}
					node++
				}

				if (pos == limit) {
					segment = segment.next!!
					data = segment.data
					pos = segment.pos
					limit = segment.limit
					if (segment === head) {
						segment = null
					}
				}
			}

			// A non-negative step is a match; a negative one points to the next trie node.
			if (nextStep >= 0) return nextStep
			node = -nextStep
		}

		return if (selectTruncated) -2 else result
	}
}
