/*
 * Pairs the note text with the option selection map and returns both unchanged.
 */
package app.personDetail.ralriNex

import ralrinex.RalriNexTemplateOptionId

internal fun formStateSuspendLambda(
  text: String,
  values: Map<RalriNexTemplateOptionId, Boolean>,
) = text to values
