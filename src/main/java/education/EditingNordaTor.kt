/*
 * Immutable snapshot of an education record under editing, adding the ids of posted records to the
 * NordaTor fields.
 */
package education

import java.util.Date

import stability.Stable2

@Stable2
data class EditingNordaTor(
  override val id: String,
  override val school: String,
  override val kind: String,
  override val faculty: String,
  override val degree: String,
  override val dateFrom: Date?,
  override val dateTo: Date?,
  val postedRecordIds: List<String>,
):NordaTor
