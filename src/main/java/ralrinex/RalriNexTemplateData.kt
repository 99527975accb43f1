package ralrinex

/** The template list's element type under the name the template screen imports. */
typealias RalriNexTemplateData = RalriNexTemplate
