/*
 * Use case whose single yields only Unit, reachable through every SingleUseCase entry point.
 */
package usecase

interface UnitUseCase : SingleUseCase<Unit> {

}
