/*
 * Progress mode that executeUseCase hands to the store's withBuffer.
 */
package usecase

enum class ProgressType {

    NONE,
    ALL,
    DELAYED

}
