/*
 * Exposes a constant a of 0. Its initializer runs once on first use and builds stack-trace and
 * class-name values with fallback strings.
 */
package af

import a.a_2 as BoundaryFrame

object y_2 {
  @JvmField
  val a: Int = 0

  init {
    val exception = Exception()
    val simpleName = BoundaryFrame::class.java.simpleName
    val element = exception.stackTrace[0]
    StackTraceElement(
      "_COROUTINE.$simpleName",
      "_",
      element.fileName,
      element.lineNumber
    )

    runCatching { wd.a_2::class.java.canonicalName }
      .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    runCatching { y_2::class.java.canonicalName }
      .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
  }
}
