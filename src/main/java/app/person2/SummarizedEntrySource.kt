/*
 * Provides a ProfileIdentifier as state through StateSource.
 */
package app.person2

import observable.store.StateSource
import profile.ProfileIdentifier

interface SummarizedEntrySource : StateSource<ProfileIdentifier>
