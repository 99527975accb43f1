package app.core.data.exchange.publish

import app.core.shared.domain.usecase.TokenData

/** The exchange token this device publishes nearby. */
data class NearByToken(val data: TokenData) {
    companion object {
        /** No token issued yet. */
        val EMPTY = NearByToken(TokenData("", ""))
    }
}
