/*
 * Pairs the recent people source with the Context that the mapper uses to look up strings.
 */
package app.recommend

import android.content.Context
import app.recommendation.RecentPeopleSource

class RecentlyAccessedCardSource(
    val recentlyAccessedCardLocalRepository: RecentPeopleSource,
    val context: Context
)
