/*
 * Only keeps an ExchangeEventSink reference and declares no behaviour of its own.
 */
package app.ixvotro

import app.cytatia.ExchangeEventSink

class WelrerioVirtualCytaTiaStateHolder(
    val welrerioVirtualCytaTiaStateRepository: ExchangeEventSink
)
