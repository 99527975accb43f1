package lib.app.common.domain.model

/** enums.Timeframe (the job-change timing: UNKNOWN, SOON, IN_THREE_MONTHS, IN_SIX_MONTHS) under the name the timing picker imports. */
typealias JobChangeIntentionTiming = enums.Timeframe
