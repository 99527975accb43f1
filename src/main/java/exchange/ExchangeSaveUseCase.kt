package exchange

/** Saves a card exchange; the launcher's SplashDependencies holds one and calls nothing on it. */
class ExchangeSaveUseCase
