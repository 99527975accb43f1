/*
 * Holds the click handler for an app bar's back navigation icon.
 */
package composable.bars

class ToolbarNavigation(val onClick: () -> Unit)
