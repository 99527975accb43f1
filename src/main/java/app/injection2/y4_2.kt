package app.injection2

import android.util.Log

/** An app id with the logger that NodeForwarder.needsSync consults (the minified name it imports). */
class y4_2(@JvmField val e: String?, @JvmField val t: Logger) {

    /** Answers whether messages of a log level are written under its tag. */
    class Logger(private val tag: String) {
        fun u(level: Int): Boolean = Log.isLoggable(tag, level)
    }

    companion object {
        /** Fails when no logger is set. */
        @JvmStatic
        fun g(logger: Logger?) {
            checkNotNull(logger)
        }
    }
}
