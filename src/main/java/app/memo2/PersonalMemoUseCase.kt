package app.memo2

/** The personal memo use case under the name the memo request task casts its owner to. */
typealias PersonalMemoUseCase = PersonMemoRepository
