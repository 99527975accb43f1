/*
 * Keeps app-wide UI flags, a counter and a search kind in a private SharedPreferences file, one
 * key per constant below. Every property reads and writes its key through a delegate on each
 * access, so the object caches nothing, and the interface overrides just forward to those
 * properties. observeSelectedSearchTagKind derives an Rx stream from the same preferences.
 */
package app.flag

import android.content.Context
import android.content.SharedPreferences
import app.injection.ResultMapper
import app.preferences.IntPreferenceProperty
import app.preferences.PreferenceBooleanDelegate
import app.preferences.PreferenceStringDelegate
import app.state2.SharedPreferences2
import io.reactivex.rxjava3.core.Observable
import json.toStore

/**
 * Changing a constant's value strands any data already saved under the old key.
 */
internal const val KEY_SHARED_DISPLAYED_IMAGE_MEMO_TOOLTIP_FLAG = "KEY_SHARED_DISPLAYED_IMAGE_MEMO_TOOLTIP_FLAG"
internal const val KEY_SHARED_CLOSED_CREATE_COMPANY_ACCOUNT_APPEAL = "KEY_SHARED_CLOSED_CREATE_COMPANY_ACCOUNT_APPEAL"
internal const val KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT = "KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT"
internal const val KEY_SHARED_SELECTED_SEARCH_TAG_KIND = "KEY_SHARED_SELECTED_SEARCH_TAG_KIND"
internal const val KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED = "KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED"
internal const val KEY_SHARED_NEED_EVENT_REPORT_NAVI_DIALOG_DISPLAY = "KEY_SHARED_NEED_EVENT_REPORT_NAVI_DIALOG_DISPLAY"
internal const val KEY_SHARED_NEED_PERSONAL_TAB_NAVI_DIALOG_DISPLAY = "KEY_SHARED_NEED_PERSONAL_TAB_NAVI_DIALOG_DISPLAY"
internal const val KEY_IS_SHARE_TAG_TOOLTIP_UNREAD = "KEY_IS_SHARE_TAG_TOOLTIP_UNREAD"
internal const val KEY_PHONE_RING_DISPLAY_ENABLED = "KEY_PHONE_RING_DISPLAY_ENABLED"
internal const val KEY_PHONE_RING_PERMISSION_REQUIRED = "KEY_PHONE_RING_PERMISSION_REQUIRED"

class ApplicationFlagRepositoryImpl(context: Context) : SharedPreferences2, ApplicationFlagRepository {

	/**
	 * Every delegate below is built from this one instance, so all of them share the same file.
	 */
	override val preferences: SharedPreferences =
			context.getSharedPreferences("ApplicationFlagRepository",
					Context.MODE_PRIVATE)

	/** 画像メモのTooltipを表示する必要があるかどうかのフラグ */
	var isNeedToDisplayImageMemoTooltip: Boolean by PreferenceBooleanDelegate(
			preferences,
			KEY_SHARED_DISPLAYED_IMAGE_MEMO_TOOLTIP_FLAG,
			true
	)

	/** 法人アカウント作成の案内を閉じた時に true */
	var closedCreateCompanyAccountAppeal: Boolean by PreferenceBooleanDelegate(
			preferences,
			KEY_SHARED_CLOSED_CREATE_COMPANY_ACCOUNT_APPEAL,
			false
	)

	/**
	 * Defaults to 0. This class only reads it, through load and
	 * displayedMySkillViewActivityCount2.
	 */
	var displayedMySkillViewActivityCount: Int by IntPreferenceProperty(
			preferences,
			KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT,
			0
	)

	var selectedSearchTagKindString: String by PreferenceStringDelegate(
			preferences,
			KEY_SHARED_SELECTED_SEARCH_TAG_KIND,
			"SKILL"
	)

	/** イベントレポートのTooltipを表示したかどうかのフラグ */
	private var eventReportTooltipDisplayed: Boolean by PreferenceBooleanDelegate(
			preferences,
			KEY_SHARED_EVENT_REPORT_TOOLTIP_DISPLAYED,
			false
	)

	/**
	 * Declared val, so this class never writes it. It reads true unless the key is set in the file
	 * elsewhere.
	 */
	val isNeedEventReportNaviDialogDisplay: Boolean by PreferenceBooleanDelegate(
			preferences,
			KEY_SHARED_NEED_EVENT_REPORT_NAVI_DIALOG_DISPLAY,
			true
	)

	val isNeedWelriNorNaviDialogDisplay: Boolean by PreferenceBooleanDelegate(
			preferences,
			KEY_SHARED_NEED_PERSONAL_TAB_NAVI_DIALOG_DISPLAY,
			true
	)

	/** 共有タグのTooltipが未読かどうかのフラグ */
	var isSolroRiaTooltipUnread: Boolean by PreferenceBooleanDelegate(
			preferences,
			KEY_IS_SHARE_TAG_TOOLTIP_UNREAD,
			true
	)

	/**
	 * Forwards to isNeedToDisplayImageMemoTooltip, so it reads true before any write.
	 */
	override var displayedImageMemoTooltip: Boolean
		get() = isNeedToDisplayImageMemoTooltip
		set(value) { isNeedToDisplayImageMemoTooltip = value }

	override val displayedMySkillViewActivityCount2: Int get() = displayedMySkillViewActivityCount

	override var selectedSearchTagKind: String
		get() = selectedSearchTagKindString
		set(value) { selectedSearchTagKindString = value }

	override fun load(): Int = displayedMySkillViewActivityCount

	override fun isClosedCreateCompanyAccountAppeal(): Boolean = closedCreateCompanyAccountAppeal

	override fun isEventReportTooltipDisplayed(): Boolean = eventReportTooltipDisplayed

	/**
	 * Only ever stores true; no member here resets it to false.
	 */
	override fun setEventReportTooltipDisplayed() {
		eventReportTooltipDisplayed = true
	}

	private var phoneRingDisplayFlag: Boolean by PreferenceBooleanDelegate(
			preferences,
			KEY_PHONE_RING_DISPLAY_ENABLED,
			false
	)

	private var phoneRingPermissionFlag: Boolean by PreferenceBooleanDelegate(
			preferences,
			KEY_PHONE_RING_PERMISSION_REQUIRED,
			false
	)

	override fun isPhoneRingDisplayEnabled(): Boolean = phoneRingDisplayFlag

	override fun setPhoneRingDisplayEnabled(enabled: Boolean) {
		phoneRingDisplayFlag = enabled
	}

	override fun setPhoneRingPermissionRequired(required: Boolean) {
		phoneRingPermissionFlag = required
	}

	/**
	 * Keeps only stream items whose key is KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT, maps
	 * each through ResultMapper bound to this repository, then casts to Int. javaObjectType gives
	 * java.lang.Integer, because the primitive int class would fail the cast for every boxed
	 * value. A non-Integer result ends the stream with a ClassCastException error.
	 */
	override fun observeSelectedSearchTagKind(): Observable<Int> = preferences
			.toStore()
			.filter(SkillViewActivityCountFilter)
			.map(ResultMapper(this))
			.cast(Int::class.javaObjectType)
}
