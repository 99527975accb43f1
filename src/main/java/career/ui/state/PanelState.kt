/*
 * Two-value state of a panel, either open or closed.
 */
package career.ui.state

enum class PanelState { OPEN, CLOSE }
