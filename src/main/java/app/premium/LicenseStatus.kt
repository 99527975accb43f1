/*
 * Maps license integers 1 to 4 to statuses, grouped as premium or expired.
 */
package app.premium

enum class LicenseStatus(val rawValue : Int){
    PREMIUM(1),
    TMP_PREMIUM(2),
    EXPIRED(3),
    FAILED(4) ;

    companion object {
        @JvmStatic
        fun of(value: Int):  LicenseStatus = when(value) {
            1 -> PREMIUM
            2 -> TMP_PREMIUM
            3 -> EXPIRED
            4 -> FAILED
            else -> throw IllegalArgumentException("undefined : $value")
        }

    }

    val isPremium :Boolean by lazy {
        this == PREMIUM || this == TMP_PREMIUM
    }
    /**
     * EXPIRED and FAILED count here, so no status is both premium and expired.
     */
    val isExpired:Boolean by lazy {
        this == EXPIRED || this == FAILED
    }
}
