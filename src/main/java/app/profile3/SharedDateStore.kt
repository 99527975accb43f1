package app.profile3

import app.preferences.AppPreferences
import java.time.format.DateTimeFormatter

/**
 * Where the my page keeps when its premium promotion tooltip was last shown: a local date-time
 * written and read with dateFormatter in AppPreferences.myPagePremiumPromoteTooltipDateTime.
 */
class SharedDateStore(val sharedPreferences: AppPreferences) {
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
}
