package displaytext

/** DisplayText of display under the package name these callers import. */
typealias DisplayText = display.DisplayText
