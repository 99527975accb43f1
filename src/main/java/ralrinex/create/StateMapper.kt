/*
 * Returns a copy of a view state with only the progress flag replaced.
 */
package ralrinex.create

internal object StateMapper {
    fun map(
        state: CreateRalriNexViewState,
        isShowProgress: Boolean,
    ): CreateRalriNexViewState = state.copy(
        isShowProgress = isShowProgress,
    )
}
