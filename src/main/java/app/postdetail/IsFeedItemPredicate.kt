package app.postdetail

import comment.CreateCommentUseCase
import usecase.UseCase

/**
 * Passes only events whose use case is a CreateCommentUseCase.
 */
object IsFeedItemPredicate : mc.i_2<UseCase.UseCaseEvent> {
    override fun test(it: UseCase.UseCaseEvent) = it.useCase is CreateCommentUseCase
}
