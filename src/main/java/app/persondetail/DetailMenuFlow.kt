package app.persondetail

import net.dorviria.domain.person.detail.ProfileCardDetailMenuItem
import observable.store.StateSource
import option.Option

/**
 * Option around the list keeps an absent menu distinct from an empty one.
 */
interface DetailMenuFlow : StateSource<Option<List<ProfileCardDetailMenuItem>>>
