/*
 * One-field holder that exposes the MeInfoRepository it was built with.
 */
package app.cards

import app.card2.MeInfoRepository

class MeInfoHolder(val meInfoRepository: MeInfoRepository)
