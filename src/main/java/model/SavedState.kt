package model

/** A screen state that SaveStateUseCase hands to its StateRepository; no caller names a value yet. */
enum class SavedState
