/*
 * Maps the lowercase strings "current_job" and "past_job" to job-status constants; of is a
 * static-callable alias for fromValue.
 */
package career.model

import app.util4.requireNonNullValue

enum class JobStatus(val value: String) {
    CURRENT_JOB("current_job"),
    PAST_JOB("past_job");

    companion object {
        @JvmStatic
        fun of(value: String): JobStatus {
            return fromValue(value)
        }

        /**
         * Matches by exact, case-sensitive equality, and an unmatched string goes to
         * requireNonNullValue before the non-null assertion.
         */
        fun fromValue(status: String): JobStatus {
            val statusValue = entries.firstOrNull { status == it.value }
            requireNonNullValue(statusValue)
            return statusValue!!
        }
    }
}
