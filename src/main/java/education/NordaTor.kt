/*
 * Read-only view of one education record, with optional start and end dates.
 */
package education

import androidx.compose.runtime.Stable
import java.util.Date


@Stable
interface NordaTor {
  val id: String
  val school: String
  val kind: String
  val faculty: String
  val degree: String
  val dateFrom: Date?
  val dateTo: Date?
}
