/*
 * Lists web pages opened with a session as a sealed Parcelable hierarchy, each subclass fixing the
 * path string in its constructor call. Six variants are singletons: each writes one placeholder
 * int, and its creator reads that int back and returns the same object, so identity and equality
 * hold after unparceling. NewsEventAttended is the only variant with data. Its path embeds the
 * event id as a query parameter, and only the OnAirEventId is parceled, so the path is rebuilt
 * when read.
 */
package net.dorviria.domain.webView

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import net.dorviria.domain.onAir.OnAirEventId

/**
 * セッション付き外部リンクのデータソースを表します。
 */
sealed class SessionLink(val path: String) : Parcelable {

    /**
     * path is a fixed identifier handed to SessionLink; the object holds no other state.
     */
    object MailSettings : SessionLink("eight_users_me_properties_mail_options_edit") {

        /**
         * Returns the existing singleton rather than a new instance, so reference comparisons
         * still hold after a round trip.
         */
        class MailSettingsCreator : Parcelable.Creator<MailSettings> {
            override fun createFromParcel(source: Parcel): MailSettings {
                /* Skip the dummy value */
                source.readInt()
                return MailSettings
            }

            override fun newArray(size: Int) = arrayOfNulls<MailSettings>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            /* Dummy value, the singleton carries no state */
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MailSettings> = MailSettingsCreator()
    }

    /**
     * Follows the same singleton parcel pattern as MailSettings with its own path.
     */
    object NotificationSettings : SessionLink("eight_users_me_notification_option_edit") {

        class NotificationSettingsCreator : Parcelable.Creator<NotificationSettings> {
            override fun createFromParcel(source: Parcel): NotificationSettings {
                /* Skip the dummy value */
                source.readInt()
                return NotificationSettings
            }

            override fun newArray(size: Int) = arrayOfNulls<NotificationSettings>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            /* Dummy value, the singleton carries no state */
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSettings> = NotificationSettingsCreator()
    }

    /**
     * Same singleton pattern; only the path differs.
     */
    object CareerSummary : SessionLink("encourage_career_summary_entry") {

        class CareerSummaryCreator : Parcelable.Creator<CareerSummary> {
            override fun createFromParcel(source: Parcel): CareerSummary {
                /* Skip the dummy value */
                source.readInt()
                return CareerSummary
            }

            override fun newArray(size: Int) = arrayOfNulls<CareerSummary>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            /* Dummy value, the singleton carries no state */
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CareerSummary> = CareerSummaryCreator()
    }

    /**
     * Same singleton pattern; the desired region and job category variants below use paths that
     * extend this one.
     */
    object CareerSetting : SessionLink("career_setting") {

        class CareerSettingCreator : Parcelable.Creator<CareerSetting> {
            override fun createFromParcel(source: Parcel): CareerSetting {
                /* Skip the dummy value */
                source.readInt()
                return CareerSetting
            }

            override fun newArray(size: Int) = arrayOfNulls<CareerSetting>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            /* Dummy value, the singleton carries no state */
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CareerSetting> = CareerSettingCreator()
    }

    object CareerSettingDesiredRegion : SessionLink("career_setting_desired_region") {
        class CareerSettingDesiredRegionCreator : Parcelable.Creator<CareerSettingDesiredRegion> {
            override fun createFromParcel(source: Parcel): CareerSettingDesiredRegion {
                // Consumes the placeholder int written by writeToParcel so later reads from the
                // same parcel stay aligned.
                source.readInt()
                return CareerSettingDesiredRegion
            }

            override fun newArray(size: Int) = arrayOfNulls<CareerSettingDesiredRegion>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a placeholder int. Dropping it without also dropping the readInt in the
            // creator would shift every later read in the parcel by four bytes.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CareerSettingDesiredRegion> = CareerSettingDesiredRegionCreator()
    }

    object CareerSettingDesiredJobCategory : SessionLink("career_setting_desired_job_category") {
        class CareerSettingDesiredJobCategoryCreator : Parcelable.Creator<CareerSettingDesiredJobCategory> {
            override fun createFromParcel(source: Parcel): CareerSettingDesiredJobCategory {
                // Discards the placeholder int, mirroring writeToParcel below.
                source.readInt()
                return CareerSettingDesiredJobCategory
            }

            override fun newArray(size: Int) = arrayOfNulls<CareerSettingDesiredJobCategory>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Placeholder int paired with the readInt in the creator above.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CareerSettingDesiredJobCategory> = CareerSettingDesiredJobCategoryCreator()
    }

    /**
     * For an event id whose value is 42, the path is myhome_onair_events_attended?event_id=42; the
     * value is interpolated as is, with no URL encoding.
     */
    data class NewsEventAttended(val onAirEventId: OnAirEventId) :
        SessionLink("myhome_onair_events_attended?event_id=${onAirEventId.value}") {
        class NewsEventAttendedCreator : Parcelable.Creator<NewsEventAttended> {
            /**
             * Reads the id through OnAirEventId's parcelize creator. This matches writeToParcel,
             * which writes the id's fields directly, with no class name before them as
             * writeParcelable would add.
             */
            override fun createFromParcel(source: Parcel) = NewsEventAttended(
                parcelableCreator<OnAirEventId>().createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<NewsEventAttended>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Delegates to the id's own writeToParcel, so the parcel format here is exactly
            // OnAirEventId's format.
            onAirEventId.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewsEventAttended> = NewsEventAttendedCreator()
        }
    }
}
