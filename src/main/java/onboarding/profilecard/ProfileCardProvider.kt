/*
 * Observable state of an optional profile card for onboarding.
 */
package onboarding.profilecard

import observable.store.StateSource
import option.Option

interface ProfileCardProvider : StateSource<Option<ProfileCard>>
