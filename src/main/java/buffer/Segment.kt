package buffer

/** A run of bytes data[pos until limit], linked into a circular list of segments. */
class Segment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField var limit: Int) {
    @JvmField
    var next: Segment? = null
}
