package logging

/** The capture logger of noai.logging under the name these callers import. */
typealias CaptureLogger = noai.logging.CaptureLogger

typealias LogSink = noai.logging.CaptureLogger
