/*
 * Exercises buffer helpers: finding the segment that holds a byte of an okio snapshot, and line
 * reading, range comparison and trie prefix selection on a BufferedSource. The source helper
 * builds that source from a ring of Segments, one per string, so the data crosses segment ends.
 * The file-wide suppression lets the test use okio's internal SegmentedByteString type.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package io.buffer

import buffer.BufferedSource
import buffer.Options
import buffer.Segment
import io.buffer.util.BufferUtils
import io.buffer.util.SegmentIndexes
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BufferTest {
    private fun source(vararg parts: String): BufferedSource {
        val segments = parts.map { Segment(it.toByteArray(), 0, it.length) }
        // The last segment links back to the first, closing the ring.
        segments.forEachIndexed { i, s -> s.next = segments[(i + 1) % segments.size] }
        return BufferedSource(segments.first())
    }

    @Test
    fun segmentIndexFindsTheSegmentOfAByte() {
        val buffer = Buffer()
        // Three writes of 8192 bytes each fill three okio segments of that size, giving a
        // 24576-byte snapshot.
        repeat(3) { buffer.write(ByteArray(8192) { 7 }) }
        val snapshot = buffer.snapshot(3 * 8192)
        assertEquals(0, SegmentIndexes.segmentIndex(snapshot as okio.SegmentedByteString, 0))
        assertEquals(0, SegmentIndexes.segmentIndex(snapshot, 8191))
        // Offset 8191 is the last byte of segment 0 and 8192 the first of segment 1.
        assertEquals(1, SegmentIndexes.segmentIndex(snapshot, 8192))
        assertEquals(2, SegmentIndexes.segmentIndex(snapshot, 3 * 8192 - 1))
    }

    @Test
    fun linesAndRangesAcrossSegments() {
        // The CRLF is split between the second and third segments.
        val src = source("ab", "c\r", "\nde\n")
        assertTrue(BufferUtils.rangeEquals(src.head!!, 1, "abc\r".toByteArray(), 4))
        // The returned line omits the CR, though the CR sits in a different segment from its LF.
        assertEquals("abc", BufferUtils.readUtf8Line(src, 4))
        assertEquals("de", BufferUtils.readUtf8Line(src, 2))
    }

    @Test
    fun selectPrefixWalksTheTrie() {
        // one scan node matching "ab", then option 0; a select node for 'x' or 'y' in the second test
        val scan = Options(intArrayOf(-2, -1, 'a'.code, 'b'.code, 0))
        // "abz" still selects option 0 because only the prefix has to match; "ac" fails at its
        // second byte and gives -1.
        assertEquals(0, BufferUtils.selectPrefix(source("abz"), scan, false))
        assertEquals(-1, BufferUtils.selectPrefix(source("ac"), scan, false))
        val select = Options(intArrayOf(2, -1, 'x'.code, 'y'.code, 0, 1))
        assertEquals(1, BufferUtils.selectPrefix(source("y"), select, false))
        // A source with no segments and the flag true gives -2.
        assertEquals(-2, BufferUtils.selectPrefix(BufferedSource(null), select, true))
    }
}
