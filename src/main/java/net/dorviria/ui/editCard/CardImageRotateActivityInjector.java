/*
 * Static setters that write dependencies straight into package-visible fields of a
 * CardImageRotateActivity. Each call overwrites the earlier value without checks. The field names
 * speak of use cases and a dispatcher, while the types are a fetcher, a repository and an
 * executor.
 */
package net.dorviria.ui.editCard;

import cards.CardImageFetcher;

import cards.CardImageRepository;

import usecase.UseCaseExecutor;

/* Assigns the injected dependencies to CardImageRotateActivity. */
public final class CardImageRotateActivityInjector {
    public static void setLoadCardImageUseCase(CardImageRotateActivity obj, CardImageFetcher cardImageFetcher) {
        obj.loadCardImageUseCase = cardImageFetcher;
    }

    public static void setRotateCardImageUseCase(CardImageRotateActivity obj, CardImageRepository cardImageRepository) {
        obj.rotateCardImageUseCase = cardImageRepository;
    }

    public static void setUseCaseDispatcher(CardImageRotateActivity obj, UseCaseExecutor useCaseExecutor) {
        obj.useCaseDispatcher = useCaseExecutor;
    }
}
