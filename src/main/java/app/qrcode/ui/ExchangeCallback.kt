/*
 * Runs one of three callbacks, chosen by arity. The first turns refresh on or off in the view
 * model. The second toggles a card's checked state in a check-list store and saves it. The third
 * builds a related-user list item from a PersonProfile. Each branch casts target and param1 to the
 * types it expects, so a mismatched pair throws ClassCastException. Branches 0 and 1 return Unit,
 * and any other arity returns the built item.
 */
package app.qrcode.ui

import androidx.lifecycle.viewModelScope
import enums.ImageSize
import enums.UserRelation
import json.putStringPref
import kotlinx.coroutines.launch
import net.dorviria.component.cytatia.qrcode.PririVexViewModel
import net.dorviria.component.upload_card.ui.friend_select.CardCheckListAdapter
import net.dorviria.component.upload_card.ui.friend_select.CardCheckListItem
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.user.UserIcon
import app.observable.list.ObservableList
import option.NoneOption
import option.SomeOption
import app.person2.LinkStatusIcon
import app.relateduser.sticky.RelatedUserListSource

// Several callbacks share this class; [arity] selects which one runs.
internal class ExchangeCallback(private val target: Any, private val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(param1: Any?): Any? {
        return when (arity) {
            0 -> {
                val isChecked = param1 as Boolean
                val viewModel = target as PririVexViewModel

                if (isChecked) {
                    // The change runs in viewModelScope, so invoke returns before it finishes, and
                    // the work is cancelled along with the view model.
                    viewModel.viewModelScope.launch { enableRefresh(viewModel) }
                } else {
                    viewModel.viewModelScope.launch { disableRefresh(viewModel) }
                }

                Unit
            }

            1 -> {
                val item = param1 as CardCheckListItem.Card

                val adapter = target as CardCheckListAdapter
                val selections = item.person.firstCard.cardId
                // The toggle reads the item's own selections rather than the store. For example, a
                // card id already in selections is removed from checkedPersonIds, and a missing
                // one is added.
                val isChecked = item.selections.contains(selections)
                val store = adapter.cardCheckListStore
                if (!isChecked) {
                    // Card ids, not person ids, are what get stored in checkedPersonIds.
                    store.checkedPersonIds.add(item.person.firstCard.cardId)
                } else if (isChecked) {
                    store.checkedPersonIds.remove(item.person.firstCard.cardId)
                } else throw NoWhenBranchMatchedException()
                val list = store.checkedPersonIds
                // After each toggle, the whole checked collection is saved under this key as a
                // Gson JSON array of strings.
                store
                    .sharedPreferences.preferences
                    .putStringPref(
                        "SHARED_KEY_CHECK_FRIEND_LIST",
                        store.sharedPreferences.gson.toJson(list.toTypedArray())
                    )
                // Listeners get a full data-set change, not a single-item change.
                store.subject.accept(ObservableList.ListChange.DataSetChanged())
                Unit
            }

            else -> {
                // This branch runs for every arity other than 0 and 1.
                val personProfile = param1 as PersonProfile

                RelatedUserListSource.RelatedUserListItem(
                    personId = personProfile.personId,
                    personKind = personProfile.kindType,
                    linkStatusIcon = LinkStatusIcon.resolve(
                        personProfile.kindType,
                        personProfile.linked
                    ),
                    cardImage = if (personProfile.kindType == UserRelation.EIGHT_USER) {
                        CardImageUrlFactory.PersonalCardEightImageSource(
                            personProfile.personId
                        ).defaultUrl(
                            size = ImageSize.THUMBNAIL
                        )
                    } else {
                        CardImageUrlFactory.PersonCareerImageSource(
                            personProfile.personId
                        ).defaultUrl(
                            size = ImageSize.THUMBNAIL
                        )
                    },
                    companyName = personProfile.companyName,
                    department = personProfile.department,
                    title = personProfile.position,
                    nameOrUpdatingStatus = personProfile.name,
                    summarizedEntryStatus = NoneOption,
                    userIcon = if (personProfile.photoUrl.isBlank()) {
                        SomeOption(UserIcon.NoImage)
                    } else {
                        SomeOption(UserIcon.Url(personProfile.photoUrl))
                    },
                    sticky = NoneOption
                )
            }
        }
    }
}
