/*
 * Maps numeric entry-status codes to enum constants and back; only SET_AS_FIRST_PROFILE counts as
 * authorized.
 */
package mycard

enum class MyCardEntryStatus(val statusCode: Int) {
    BEFORE_UPLOAD(10),
    REQUEST_REUPLOAD(11),
    BEFORE_THUMBNAIL(20),
    BEFORE_SEND_ENTRY(30),
    SENT_ENTRY(31),
    FINISHED_ENTRY(32),
    SET_AS_FIRST_PROFILE(40);
    val isAuthorized: Boolean get() = statusCode == SET_AS_FIRST_PROFILE.statusCode

    /** The same check, for the callers that call it. */
    @JvmName("isAuthorizedStatus")
    fun isAuthorized(): Boolean = isAuthorized
    companion object {
        @JvmStatic
        fun of(value: Int): MyCardEntryStatus {
            // Linear search over entries, so an unknown code such as 12 throws
            // IllegalArgumentException instead of returning null.
            return entries.firstOrNull { it.statusCode == value }
                ?: throw IllegalArgumentException("Unexpected code ($value) is given.")
        }
    }
}
