/*
 * Wraps one SharedPreferences store and a Gson instance behind typed accessors. Most settings are
 * properties delegated to per-type delegates, each bound to a fixed key string and a default.
 * Structured values such as user status, CSV download status and room member IDs are stored as
 * JSON strings and converted with Gson on every access. The keyed methods take a
 * SharedPreferenceKey and use its enum constant name as the storage key, so those constant names
 * must stay equal to the keys already stored on devices.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.contact.ContactSortOrder
import app.json2.fromJson
import app.ocr.LegacyOCRResult
import app.preferences.SharedPreferenceKey.SHARED_KEY_CHECK_ROOM_MEMBERS_LIST
import app.preferences.SharedPreferenceKey.SHARED_KEY_CSV_DOWNLOAD_STATUS
import app.preferences.SharedPreferenceKey.SHARED_KEY_SHARED_CONTACT_SORT_ORDER
import app.preferences.SharedPreferenceKey.SHARED_KEY_SHOW_PREMIUM_RECOMMENDATION_STATE
import app.preferences.SharedPreferenceKey.SHARED_KEY_USER_STATUS
import app.scan.ScanType
import csvdownload.CsvDownloadStatus
import hometab.ReadyState
import app.util4.AppVersion
import json.getStringPref
import json.observeAsFlow
import json.putStringPref
import json.removePref
import mycard.UserStatus
import com.google.gson.Gson

class AppPreferences(val sharedPreferences: SharedPreferences, val gson: Gson) {

    /** The same store under the name some callers use. */
    val preferences: SharedPreferences get() = sharedPreferences

    /**
     * Defaults to true, so a store that has never written this key reads as a temporary user.
     */
    var isTemporaryUser: Boolean by BooleanPreferenceProperty(sharedPreferences, "SHARED_KEY_TEMPORARYUSER", true)

    var isDataSynced: Boolean by BooleanPreferenceProperty(sharedPreferences, "SHARED_KEY_DATA_SYNCED", false)

    /**
     * Reads -1 until a status has been written.
     */
    var lastAllSyncStatus: Int by IntPreferenceProperty(sharedPreferences, "SHARED_KEY_LAST_ALL_SYNC_STATUS", -1)

    var nikkeiCookie: String? by NikkeiCookiePreference(sharedPreferences)

    /**
     * setApplicationVersion stores AppVersion.toString(), so any reader that parses this string
     * must accept that format as well as the "4.0.0" default.
     */
    var applicationVersionRaw: String by StringPreferenceProperty(sharedPreferences, "SHARED_KEY_LAST_VERSION", "4.0.0")

    fun setApplicationVersion(applicationVersion: AppVersion) {
        applicationVersionRaw = applicationVersion.toString()
    }

    var dbVersion: Long by LongPreferenceProperty(sharedPreferences, "SHARED_KEY_LAST_DATABASE_VERSION", 0L)

    var personId: Long by LongPreferenceProperty(sharedPreferences, "SHARED_KEY_PERSON_ID", -1L)

    var lastSyncDateTime: Long by LongPreferenceProperty(sharedPreferences, "SHARED_KEY_LAST_SYNC_DATETIME", 0L)

    var lastUptime: Long by LongPreferenceProperty(sharedPreferences, "SHARED_KEY_LAST_UPTIME", 0L)

    /**
     * Holds the JSON for TalteTecState, written by CareerRecommendsPreferences; the empty default
     * makes that parser return its default state. TalteTecFilter compares against this key string
     * literally, so renaming the key here stops that filter from matching.
     */
    var talteTec: String by StringPreferenceProperty(sharedPreferences, "SHARED_KEY_FIRST_PROFILE_SETTING_STATE", "")

    var cardCheckListFilterModeRow: String by StringPreferenceProperty(sharedPreferences, "SHARED_KEY_CHECK_FRIEND_LIST_FILTER_MODE", "ALL")

    // 対話相手のpersonId
    var displayingChatRoomId: Long by LongPreferenceProperty(sharedPreferences, "SHARED_KEY_DISPLAY_MESSAGE_SENDER_PERSON_ID", -1L)

    var isSendInviteMail: Boolean by BooleanPreferenceProperty(sharedPreferences, "SHARED_KEY_INVITE", false)

    var isContactsSyncEnabled: Boolean by BooleanPreferenceProperty(sharedPreferences, "SHARED_CONTACTS_SYNC", false)

    var chatTemplate: String by StringPreferenceProperty(sharedPreferences, "SHARED_KEY_CHAT_TEMPLATE", "")

    // initial value is `false`
    var isTookPhotoOfBusinessCard: Boolean by BooleanPreferenceProperty(sharedPreferences, "SHARED_KEY_TOOK_PHOTO_OF_BUSINESS_CARD", false)

    var csvDownloadableCount: Int by IntPreferenceProperty(sharedPreferences, "SHARED_KEY_CSV_DOWNLOADABLE_COUNT", -1)

    var isStudentBusinessCardCreationFlow: Boolean by BooleanPreferenceProperty(sharedPreferences, "SHARED_KEY_STUDENT_BUSINESS_CARD_CREATION_FLOW", false)

    var deviceUuid: String by StringPreferenceProperty(sharedPreferences, "SHARED_KEY_UUID", "")

    var isFailedToSendFcmToken: Boolean by BooleanPreferenceProperty(sharedPreferences, "SHARED_KEY_FAILED_TO_SEND_FCM_TOKEN", false)

    var lastSendingNotificationVersion: Int by IntPreferenceProperty(sharedPreferences, "SHARED_KEY_LAST_SENDING_NOTIFICATION_VERSION", 0)

    var receiveScoutMessageState: Int by IntPreferenceProperty(sharedPreferences, "SHARED_KEY_RECEIVE_SCOUT_MESSAGE_STATE", -1)

    // integer from app.scan.ScanType
    var lastSelectedCameraActivityNavigationItemForFriendCardRaw: Int by IntPreferenceProperty(
        sharedPreferences,
        "SHARED_KEY_LAST_SELECTED_CAMERA_ACTIVITY_NAVIGATION_ITEM_FOR_FRIEND_CARD",
        ScanType.QUICK_SCAN.value
    )

    var firstStartState: Boolean by BooleanPreferenceProperty(sharedPreferences, "SHARED_KEY_FIRST_START", true)

    var isNeedToCreateCompanyAccountItem: Boolean by BooleanPreferenceProperty(
        sharedPreferences,
        "SHARED_KEY_DISPLAYED_CREATE_COMPANY_ACCOUNT_ITEM",
        false
    )

    var isNeedToTutorial: Boolean by BooleanPreferenceProperty(sharedPreferences, "SHARED_KEY_TUTORIAL", false)

    var myPagePremiumPromoteTooltipDateTime: String by StringPreferenceProperty(sharedPreferences, "SHARED_KEY_MY_PAGE_PREMIUM_PROMOTE_TOOLTIP_DATETIME", "")

    /**
     * The "[]" default lets a JSON reader see an empty array instead of an empty string.
     */
    var eventsInfo: String by StringPreferenceProperty(sharedPreferences, "SHARED_KEY_EVENTS_INFO", "[]")

    var monthlyCardCaptureCount: String by StringPreferenceProperty(sharedPreferences, "SHARED_KEY_MONTHLY_CARD_CAPTURE_COUNT", "")

    var lastStoreReviewAppealDate: Long by LongPreferenceProperty(sharedPreferences, "SHARED_KEY_LAST_STORE_REVIEW_APPEAL_DATE", 0L)

    // NOTE: Keyを`enum`で指定する場合は`observe`
    fun observe(key: SharedPreferenceKey, getter: AppPreferences.() -> Any?) =
        sharedPreferences.observeAsFlow(key.name) { getter(this) }

    /**
     * Returns null in two cases: the key is absent, or parsing throws. Any exception is swallowed,
     * so corrupt stored JSON reads as "no status" instead of crashing the caller.
     */
    fun getUserStatus(): UserStatus? {
        val sharedKeyUserStatus = SharedPreferenceKey.SHARED_KEY_USER_STATUS
        val json = sharedPreferences.getStringPref(key = sharedKeyUserStatus.name) ?: return null
        return try {
            fromJson(json, gson, UserStatus::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * An absent key and a stored null both come back as "", so callers never receive null.
     */
    internal fun getString(key: SharedPreferenceKey): String {
        return sharedPreferences.getString(key.name, "") ?: ""
    }

    internal fun putString(key: SharedPreferenceKey, value: String?) {
        sharedPreferences.putStringPref(key = key.name, value = value)
    }

    fun remove(key: SharedPreferenceKey) {
        sharedPreferences.removePref(key = key.name)
    }

    fun getInt(key: SharedPreferenceKey, defaultValue: Int): Int {
        return sharedPreferences.getInt(key.name, defaultValue)
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background.
     */
    internal fun putInt(key: SharedPreferenceKey, value: Int) {
        sharedPreferences.edit().putInt(key.name, value).apply()
    }

    /**
     * Falls back to phase None with a null second argument when fromJson yields null. Unlike
     * getUserStatus, the call is not wrapped in try/catch here.
     */
    fun getCsvDownloadStatus(): CsvDownloadStatus =
        fromJson(
                getString(SHARED_KEY_CSV_DOWNLOAD_STATUS),
                gson,
                CsvDownloadStatus::class.java
            )
            ?: CsvDownloadStatus(
                CsvDownloadStatus.CsvDownloadPhase.None,
                null
            )

    /**
     * A non-null result is stored as JSON, and null removes the key, so no JSON text for null is
     * written. The key is a literal string, not a SharedPreferenceKey constant.
     */
    fun setOcrResult(ocrResult: LegacyOCRResult?) {
        ocrResult?.run {
            sharedPreferences.putStringPref(key = "SHARED_KEY_OCR_RESULT", value = gson.toJson(ocrResult))
        }
            ?: sharedPreferences.removePref(key = "SHARED_KEY_OCR_RESULT")
    }

    /**
     * The whole array is parsed on each get and replaced on each set. For example, setting
     * arrayOf(3L, 5L) stores "[3,5]". An absent or null parse gives an empty array.
     */
    var checkRoomMembersList: Array<Long>
        get() =
        fromJson(
            getString(SHARED_KEY_CHECK_ROOM_MEMBERS_LIST),
            gson,
            Array<Long>::class.java
        ) ?: arrayOf()

        set(list) {
        // The setter uses the same enum name that the getter reads through getString.
        val v = SHARED_KEY_CHECK_ROOM_MEMBERS_LIST.name
        sharedPreferences.putStringPref(key = v, value = gson.toJson(list))
    }

    // 共有された名刺ソート順を取得
    fun getSharedContactSortOrder(): ContactSortOrder {
        // EXCHANGED_DATE's int value is the default when nothing is stored. The int is mapped back
        // through ContactSortOrder.fromValue.
        val sharedContactSortOrderValue = getInt(SHARED_KEY_SHARED_CONTACT_SORT_ORDER, ContactSortOrder.EXCHANGED_DATE.value)
        return ContactSortOrder.fromValue(sharedContactSortOrderValue)
    }

    fun setUserStatus(userStatus: UserStatus?) {
        // A non-null status is serialised with its explicit class, and null is passed to
        // putStringPref unchanged.
        sharedPreferences.putStringPref(key = SHARED_KEY_USER_STATUS.name, value = userStatus?.let { gson.toJson(it, UserStatus::class.java) })
    }

    /**
     * プレミアムレコメンドの表示状態を取得する（範囲外の値ならShowedOrNotReady）
     */
    fun getShowPremiumRecommendationState(): ReadyState {
        val defaultValue = ReadyState.ShowedOrNotReady
        // The state is stored as an enum ordinal, so reordering ReadyState entries changes the
        // meaning of values already saved.
        val rawValue = getInt(SHARED_KEY_SHOW_PREMIUM_RECOMMENDATION_STATE, defaultValue.ordinal)
        return ReadyState.entries.getOrElse(rawValue) { defaultValue }
    }

    companion object {

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences {
            // MODE_PRIVATE limits the file to this app. Within a process, the same name returns
            // the same cached SharedPreferences instance.
            return context.getSharedPreferences("EightST", Context.MODE_PRIVATE)
        }
    }
}
