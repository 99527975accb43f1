package app.preference

import android.content.SharedPreferences
import app.flag.ApplicationFlagRepository
import io.reactivex.rxjava3.functions.Function

/** Maps a change of the event report tooltip key to the stored flag: whether the tooltip has been displayed. */
class PreferenceFlagMapper(private val flags: ApplicationFlagRepository) : Function<Pair<SharedPreferences, String>, Boolean> {
    override fun apply(change: Pair<SharedPreferences, String>): Boolean = flags.isEventReportTooltipDisplayed()
}
