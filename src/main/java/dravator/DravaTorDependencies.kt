package dravator

import welrinor.DravaTorRepository

/**
 * Wraps the single DravaTorRepository dependency.
 */
class DravaTorDependencies(
    val repository: DravaTorRepository
)
