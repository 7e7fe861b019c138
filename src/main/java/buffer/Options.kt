package buffer

/** A prefix trie of byte strings, as BufferUtils.selectPrefix walks it. */
class Options(@JvmField val trie: IntArray)
