package app.flag

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Observable

/**
 * The app-wide flags kept in one preferences file (ApplicationFlagRepositoryImpl).
 */
interface ApplicationFlagRepository {
    val preferences: SharedPreferences

    /** True while the image memo tooltip still has to be shown. */
    var displayedImageMemoTooltip: Boolean

    /** How often the skill view screen has been shown. */
    val displayedMySkillViewActivityCount2: Int

    var selectedSearchTagKind: String

    /** Emits the skill view count each time it is stored. */
    fun observeSelectedSearchTagKind(): Observable<Int>

    fun load(): Int

    fun isClosedCreateCompanyAccountAppeal(): Boolean

    fun isEventReportTooltipDisplayed(): Boolean

    /** Stores that the event report tooltip has been shown. */
    fun setEventReportTooltipDisplayed()

    /** True while the caller-ID overlay on incoming calls is switched on. */
    fun isPhoneRingDisplayEnabled(): Boolean

    fun setPhoneRingDisplayEnabled(enabled: Boolean)

    fun setPhoneRingPermissionRequired(required: Boolean)
}
