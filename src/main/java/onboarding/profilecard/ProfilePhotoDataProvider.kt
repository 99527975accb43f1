/*
 * Observable state of optional profile photo data.
 */
package onboarding.profilecard

import observable.store.StateSource
import option.Option

interface ProfilePhotoDataProvider : StateSource<Option<ProfilePhotoData>>
