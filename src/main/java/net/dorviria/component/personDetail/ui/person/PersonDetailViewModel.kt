/*
 * Decides once, at creation, how a person's detail should open and publishes that through
 * viewKind, which starts as BackAction. It reads the first view kind from a store built for the
 * person and maps friend and profile cards straight to OpenPersonDetail with the matching
 * relation. For an unknown kind it tries to load the profile, opening on success and closing on
 * failure. Factory and AssistedFactory let Dagger supply the dependencies while the caller passes
 * the PersonId.
 */
package net.dorviria.component.personDetail.ui.person

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import net.dorviria.domain.person.PersonId
import enums.UserRelation
import app.card.LoadPersonProfileUseCase as GetProfileUseCase
import app.person.detail.PersonDetailStore
import app.person.detail.PersonDetailViewKind
import app.person.detail.PersonDetailViewKindFlow

class PersonDetailViewModel(
    val personId: PersonId,
    val getProfileUseCase: GetProfileUseCase,
    val personDetailViewKindStoreFactory: PersonDetailStore.PersonDetailStoreFactory,
) : ViewModel() {
    private val mutableViewKind = MutableStateFlow<PersonDetailAction>(PersonDetailAction.BackAction)
    val viewKind = mutableViewKind.asStateFlow()

    init {
        viewModelScope.launch {
            // Only the first emitted kind is used; later changes to the person's stream do not
            // update viewKind.
            val kind = personDetailViewKindStoreFactory.create(personId).run {
                PersonDetailViewKindFlow(personRepository.getStream(this.personId), 0)
            }.first()
            when (kind) {
                PersonDetailViewKind.FRIEND_CARD -> {
                    mutableViewKind.value = PersonDetailAction.OpenPersonDetail(personId, UserRelation.FRIEND)
                }
                PersonDetailViewKind.PROFILE_CARD -> {
                    mutableViewKind.value = PersonDetailAction.OpenPersonDetail(personId, UserRelation.EIGHT_USER)
                }
                PersonDetailViewKind.UNKNOWN -> {
                    // Example: an UNKNOWN person whose profile loads opens with EIGHT_USER like a
                    // profile card; if the load throws, the screen gets CloseAction.
                    val profileResult = refreshProfile(personId)
                    mutableViewKind.value = if (profileResult.isSuccess) {
                        PersonDetailAction.OpenPersonDetail(personId, UserRelation.EIGHT_USER)
                    } else {
                        PersonDetailAction.CloseAction
                    }
                }
            }
        }
    }

    private suspend fun refreshProfile(personId: PersonId): Result<Unit> {
        // runCatching turns any error from the Rx call into a failed Result instead of letting it
        // escape the init coroutine.
        return kotlin.runCatching {
            getProfileUseCase.execute(personId).await()
        }
    }

    class Factory @AssistedInject constructor(
        @Assisted val personId: PersonId,
        val getProfileUseCase: GetProfileUseCase,
        val personDetailViewKindStoreFactory: PersonDetailStore.PersonDetailStoreFactory,
    ) : ViewModelProvider.Factory {
        /**
         * Whatever modelClass is requested, a PersonDetailViewModel is built and cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PersonDetailViewModel(
                personId,
                getProfileUseCase,
                personDetailViewKindStoreFactory,
            ) as T
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun createFactory(personId: PersonId): Factory
    }
}
