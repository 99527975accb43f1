/*
 * Two values a contact's send-info state can take: REQUIRE_SEND_INFO or READY.
 */
package app.contact.status

enum class SendInfoStatus {
    REQUIRE_SEND_INFO,
    READY
}
