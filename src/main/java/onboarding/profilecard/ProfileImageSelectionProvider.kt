/*
 * Observable state of an optional profile image selection.
 */
package onboarding.profilecard

import observable.store.StateSource
import option.Option

interface ProfileImageSelectionProvider : StateSource<Option<ProfileImageSelection>>
