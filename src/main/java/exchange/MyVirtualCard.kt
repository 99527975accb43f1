package exchange

/** The user's virtual card as the exchange screens use it: its QR-code and card URLs (exchange2.SmartExchangeUrl). */
typealias MyVirtualCard = exchange2.SmartExchangeUrl
