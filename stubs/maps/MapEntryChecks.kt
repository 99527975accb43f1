// Stand-in for Guava's internal map-entry null check (the one its immutable maps run on each entry).
package maps

object MapEntryChecks {

    @JvmStatic
    fun checkEntryNotNull(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}
