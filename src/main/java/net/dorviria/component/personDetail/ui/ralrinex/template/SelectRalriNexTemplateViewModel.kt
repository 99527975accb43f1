/*
 * Holds the state for picking a template for one person. uiState merges the person's repository
 * stream with the template list, a loading flag and the collected-sub flag through
 * TemplateStateCombiner, starting from a loading state, while init starts the template load.
 * Effects go out through a shared flow the activity collects, and the assisted Factory lets the
 * activity supply the person ID while Dagger supplies the rest.
 */
package net.dorviria.component.personDetail.ui.ralrinex.template

import app.actionlog2.ActionLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.local.tag.PersonLocalRepository
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import seltavo.TargetPersonMapper
import app.ralrinex.template.LoadTemplatesOnInit
import app.ralrinex.template.SelectRalriNexTemplateViewState
import app.ralrinex.template.TemplateStateCombiner
import ralrinex.RalriNexTemplate
import brarotec.LoadRalriNexTemplatesUseCase

class SelectRalriNexTemplateViewModel(
    personId: PersonId,
    personLocalRepositoryReader: PersonLocalRepository,
    val targetPersonFactory: TargetPersonMapper,
    val loadRalriNexTemplatesUseCase: LoadRalriNexTemplatesUseCase,
    val actionLogger: ActionLogger,
) : ViewModel() {

    val eventHandler: SelectRalriNexTemplateListener = SelectRalriNexTemplateListener(this)

    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val includeCollectedSub: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val selectedTemplate: MutableStateFlow<List<RalriNexTemplate>?> = MutableStateFlow(null)

    /**
     * Must stay declared after the three flows it reads, since property initializers run in order.
     * combine emits nothing until every source has a value, so the initial state holds until the
     * repository stream first emits; Eagerly starts collecting at construction and stops when
     * viewModelScope is cancelled.
     */
    val uiState: StateFlow<SelectRalriNexTemplateViewState> = combine(
        personLocalRepositoryReader.getStream(personId),
        selectedTemplate,
        isLoading,
        includeCollectedSub,
        TemplateStateCombiner(this),
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        SelectRalriNexTemplateViewState(true, SelectRalriNexTemplateViewState.TemplateListState.Loading, null, false)
    )

    /**
     * With no replay or buffer, emit suspends until active collectors take the effect and drops it
     * when none are collecting.
     */
    val effectChannel = MutableSharedFlow<RalriNexTemplateEffect>()
    val effects = effectChannel

    init {
        // Runs after every property above is initialized; the loader object is invoked with the
        // viewModelScope coroutine as its scope.
        viewModelScope.launch { LoadTemplatesOnInit(this@SelectRalriNexTemplateViewModel, personId)(this) }
    }

    /**
     * Dagger supplies every constructor argument except personId, which the activity passes
     * through ViewModelFactoryCreator.
     */
    class Factory @AssistedInject constructor(
        @Assisted private val personId: PersonId,
        private val personLocalRepositoryReader: PersonLocalRepository,
        val targetPersonFactory: TargetPersonMapper,
        val loadRalriNexTemplatesUseCase: LoadRalriNexTemplatesUseCase,
        val actionLogger: ActionLogger,
    ) : ViewModelProvider.Factory {

        @AssistedFactory
        interface ViewModelFactoryCreator {
            fun createFactory(personId: PersonId): Factory
        }

        /**
         * modelClass is ignored; this factory only builds SelectRalriNexTemplateViewModel, so
         * the unchecked cast holds only for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SelectRalriNexTemplateViewModel(
                personId,
                personLocalRepositoryReader,
                targetPersonFactory,
                loadRalriNexTemplatesUseCase,
                actionLogger,
            ) as T
        }
    }

}
