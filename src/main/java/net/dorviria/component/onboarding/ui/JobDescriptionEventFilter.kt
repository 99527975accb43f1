/*
 * Passes only use-case events whose use case is an UpdateJobDescriptionUseCase; any other input
 * type throws on the cast.
 */
package net.dorviria.component.onboarding.ui

import usecase.UseCase.UseCaseEvent as UseCaseEventItem
import jobdescription.UpdateJobDescriptionUseCase

import io.reactivex.rxjava3.functions.Predicate

object JobDescriptionEventFilter : Predicate<Any> {
    override fun test(event: Any): Boolean {
        return (event as UseCaseEventItem).useCase is UpdateJobDescriptionUseCase
    }
}
