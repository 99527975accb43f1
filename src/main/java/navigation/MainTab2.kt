package navigation

/**
 * The four main tabs; their declaration order sets each ordinal.
 */
enum class MainTab2 {
    CARD_EXCHANGE,
    NEWS,
    CONTACTS,
    MY_PAGE;
}
