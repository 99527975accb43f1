/*
 * Pairs the detected image's width and height with the card regions found in it.
 */
package net.dorviria.component.upload_card.ui.capture

data class DetectedResult(val width: Int, val height: Int, val regions: ArrayList<DetectedCardRegion>)
