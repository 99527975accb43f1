package usecase.teamcollectedcard

/**
 * The use case the profile card detail screen is handed for the main card's person; the screen
 * reads that person from the cards it loads, so nothing here is called.
 */
class GetMainCardPersonIdUseCase
