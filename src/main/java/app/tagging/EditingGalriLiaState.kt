/*
 * Three tag states: tagged, not tagged, or tagged and not editable.
 */
package app.tagging

enum class EditingGalriLiaState {
    TAGGED,
    NOT_TAGGED,
    TAGGED_AND_CANT_EDIT,
}
