/*
 * Single-method callback that receives the FenraBexListItem chosen to open.
 */
package app.hiring.click

import fenrabex.FenraBexListItem

interface HiringDetailNavigator {
    fun openHiringDetail(fenraBex: FenraBexListItem)
}
