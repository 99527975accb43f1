/*
 * View data for one company connection, whose status maps to an integer code.
 */
package app.viewitem

data class CompanyConnectionViewItem(val id: String, val status: ConnectionStatus, val group: String, val companyName: String) {
    enum class ConnectionStatus(val value: Int) {
        INACTIVE(0),
        ACTIVE(1)
    }
}
