package education

import java.util.Date

/**
 * Unlike NordaTor, this holds the kind as a SchoolKind rather than a string.
 */
data class NordaTorData(
  val id: String,
  val school: String,
  val schoolKind: SchoolKind,
  val faculty: String,
  val degree: String,
  val dateFrom: Date?,
  val dateTo: Date?,
)
