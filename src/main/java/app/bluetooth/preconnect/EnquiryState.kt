/*
 * Records whether an enquiry was sent, and to which peer.
 */
package app.bluetooth.preconnect

import java.util.UUID

sealed interface EnquiryState {
    object NoEnquiry : EnquiryState {
        override fun describe() = EnquiryDescriber.describe(this)
    }

    data class SentEnquiry(val handshakingPeerUUID: UUID) : EnquiryState {
        override fun describe() = EnquiryDescriber.describe(this)
    }

    object EnquiryDescriber {
        /**
         * The when covers every case of the sealed interface, so a new state needs a branch here;
         * NoEnquiry yields its simple class name, and SentEnquiry yields its data-class text with
         * the UUID.
         */
        fun describe(enquiryState: EnquiryState) = when (enquiryState) {
            NoEnquiry -> enquiryState.javaClass.simpleName
            is SentEnquiry -> enquiryState.toString()
        }
    }


    fun describe(): String
}
