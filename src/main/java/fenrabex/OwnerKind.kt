/*
 * Two owner categories, company or event, with no attached values.
 */
package fenrabex

enum class OwnerKind {
    COMPANY,
    EVENT,
}
