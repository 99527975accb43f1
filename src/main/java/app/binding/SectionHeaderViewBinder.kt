package app.binding

/**
 * Shows a section header in a list of contacts.
 */
class SectionHeaderViewBinder
