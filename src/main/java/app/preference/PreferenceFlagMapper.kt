package app.preference

import android.content.SharedPreferences
import app.flag.ApplicationFlagRepository
import mc.h_2

/** Maps a change of the event report tooltip key to the stored flag: whether the tooltip has been displayed. */
class PreferenceFlagMapper(private val flags: ApplicationFlagRepository) : h_2<Pair<SharedPreferences, String>, Boolean> {
    override fun apply(change: Pair<SharedPreferences, String>): Boolean = flags.isEventReportTooltipDisplayed()
}
