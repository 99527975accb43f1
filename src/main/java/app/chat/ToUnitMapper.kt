package app.chat

/** The name SendChatMessageUseCase maps its result with. */
typealias ToUnitMapper = UnitIgnoreMapper
