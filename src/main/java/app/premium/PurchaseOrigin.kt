/*
 * Maps stored origin integers 1 to 4 to purchase sources. Other values throw
 * IllegalArgumentException.
 */
package app.premium

enum class PurchaseOrigin(val rawValue : Int) {
    PREMIUMTICKET(1) ,
    APPLE(2),
    GOOGLE(3),
    COMPANY(4);

    companion object {
        @JvmStatic
        fun of(value: Int):  PurchaseOrigin = when (value){
            1 -> PREMIUMTICKET
            2 -> APPLE
            3 -> GOOGLE
            4 -> COMPANY
            else -> throw IllegalArgumentException("undefined : $value")
        }
    }

    /**
     * True for PREMIUMTICKET and COMPANY, false for APPLE and GOOGLE.
     */
    val isTicketOrCompany : Boolean by lazy {
        (this == PREMIUMTICKET || this == COMPANY)
    }

}
