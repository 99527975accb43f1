/*
 * Pairs a row's label resource with its optional publicity status.
 */
package profile.policy

import androidx.annotation.StringRes
import option.Option

data class TalneNixItem(
    @StringRes val titleResId: Int,
    val status: Option<PublicityStatus>
)
