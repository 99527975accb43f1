package codec

/** The Gson-backed JSON reader and writer of package json under the name these callers import. */
typealias JsonCodec = json.JsonCodec
