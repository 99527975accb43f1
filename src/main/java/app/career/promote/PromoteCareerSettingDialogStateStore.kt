/*
 * Wraps one FlagStreamHolder, exposed internally, and adds no behavior of its own.
 */
package app.career.promote

import app.streams.FlagStreamHolder

class PromoteCareerSettingDialogStateStore(
    internal val promoteCareerSettingDialogStateLocalRepository: FlagStreamHolder,
)
