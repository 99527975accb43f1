package welrerio.exchange

import app.cytatia.ExchangeEvent
import java.util.concurrent.Callable

/** Announces the start of a receive before the request is sent. */
fun exchangeCallable(owner: IxvoTroUseCase): Callable<Unit> = Callable { owner.repository.send(ExchangeEvent.Start) }

/** Announces the start of a receive-and-save before the request is sent. */
fun saveCallable(owner: IxvoTroSaveUseCase): Callable<Unit> = Callable { owner.repository.send(ExchangeEvent.Start) }
