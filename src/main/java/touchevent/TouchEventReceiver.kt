package touchevent

/** Takes each event of a touch-event stream, in order. */
fun interface TouchEventReceiver {
    suspend fun onReceive(event: Any?)
}
