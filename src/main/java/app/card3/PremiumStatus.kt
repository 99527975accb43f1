package app.card3

/**
 * Two-valued status, stored as fenbeRaStatus in SequentialFenbeRa.
 */
enum class PremiumStatus {
    PREMIUM,
    NO_PREMIUM
}
