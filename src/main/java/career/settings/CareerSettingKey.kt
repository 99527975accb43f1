/*
 * Career setting keys, each paired with a fixed lowercase string value.
 */
package career.settings

enum class CareerSettingKey(val value: String) {
    JOB_CHANGE_INTENTION_SET("job_change_intention_set"),

    JOB_CHANGE_INTENTION_UPDATE("job_change_intention_update"),

    CAREER_SETTINGS_DIALOG("career_settings_dialog")
}
