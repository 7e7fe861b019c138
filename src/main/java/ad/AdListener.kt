package ad

/** The same callback under the name some callers use. */
typealias AdListener = AdCallback
