/*
 * Lists three prompt answers, each with a fixed integer code from 0 to 2.
 */
package prompt

enum class PromptAction(val value: Int) {
    ASAP(0),
    MORE_INFO(1),
    NO_THANKS(2)
}
