/*
 * Keeps only events whose use case is a CreateCommentUseCase, whatever kind of event it is.
 */
package app.postdetail

import comment.CreateCommentUseCase
import io.reactivex.rxjava3.functions.Predicate
import usecase.UseCase

object IsFeedItemPredicate : Predicate<UseCase.UseCaseEvent> {
    override fun test(it: UseCase.UseCaseEvent) = it.useCase is CreateCommentUseCase
}
