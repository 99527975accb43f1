/*
 * Specializes the latest-value holder to the profile send state.
 */
package onboarding.profilecard

import app.state2.LatestValueHolder

class SendStateStore : LatestValueHolder<SendState>()
