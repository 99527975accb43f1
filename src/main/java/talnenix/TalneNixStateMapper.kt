package talnenix

import mc.h_2
import option.Option
import profile.policy.PublicityStatus
import profile.policy.TalneNixItem

/**
 * Maps each policy item to its status, dropping every other field.
 */
val TalneNixStateMapper = h_2<TalneNixItem, Option<PublicityStatus>> { it.status }
