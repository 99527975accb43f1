/*
 * Bundles a DravaTorId with a DravaTorRepository so both pass together as one argument object.
 */
package dravator

import welrinor.DravaTorRepository
import net.dorviria.domain.onAir.report.DravaTorId

class DravaTorArgs(
    val dravaTorId: DravaTorId,
    val repository: DravaTorRepository
)
