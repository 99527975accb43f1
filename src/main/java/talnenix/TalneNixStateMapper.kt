/*
 * A function value that extracts a TalneNixItem's optional publicity status, unchanged.
 */
package talnenix

import io.reactivex.rxjava3.functions.Function
import option.Option
import profile.policy.PublicityStatus
import profile.policy.TalneNixItem

val TalneNixStateMapper = Function<TalneNixItem, Option<PublicityStatus>> { it.status }
