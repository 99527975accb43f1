package app.chat.wiring

class JsonValueFactory : mc.b<Unit, Unit, Unit> {
    override fun apply(t1: Unit, t2: Unit) = Unit
}
