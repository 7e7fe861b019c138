/*
 * Reads walk the segment ring from head. consume advances the head's pos and drops each segment
 * once it is empty, so byteAt indexes from the current front, while readUtf8 and skip shrink the
 * buffer.
 */
package buffer

import java.io.EOFException

/** Bytes held in a circular list of segments starting at [head]; reads consume from the front. */
class BufferedSource(@JvmField var head: Segment?) {

    fun byteAt(pos: Long): Byte {
        var s = head ?: throw IndexOutOfBoundsException("pos=$pos")
        var offset = pos
        // Skips whole segments. For example, with segments of 3 and 5 readable bytes, pos 4 moves
        // to the second segment at offset 1.
        while (offset >= s.limit - s.pos) {
            offset -= s.limit - s.pos
            s = s.next!!
            // Coming back to head means pos lies past every readable byte.
            if (s === head) throw IndexOutOfBoundsException("pos=$pos")
        }
        return s.data[s.pos + offset.toInt()]
    }

    fun readUtf8(byteCount: Long): String {
        val out = ByteArray(byteCount.toInt())
        var i = 0
        while (i < out.size) {
            val s = head ?: throw EOFException()
            val n = minOf(out.size - i, s.limit - s.pos)
            System.arraycopy(s.data, s.pos, out, i, n)
            i += n
            // consume must run after each copy, so that the next iteration sees the following
            // segment as head.
            consume(n.toLong())
        }
        return String(out, Charsets.UTF_8)
    }

    fun skip(byteCount: Long) {
        var left = byteCount
        while (left > 0) {
            val s = head ?: throw EOFException()
            val n = minOf(left, (s.limit - s.pos).toLong())
            consume(n)
            left -= n
        }
    }

    // Advances the head segment by n bytes, unlinking it once it is empty.
    private fun consume(n: Long) {
        val s = head!!
        s.pos += n.toInt()
        if (s.pos == s.limit) {
            if (s.next === s || s.next == null) {
                head = null
            } else {
                var last = s.next!!
                while (last.next !== s) last = last.next!!
                last.next = s.next
                head = s.next
            }
        }
    }
}
