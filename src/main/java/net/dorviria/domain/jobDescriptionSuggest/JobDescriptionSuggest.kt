package net.dorviria.domain.jobDescriptionSuggest

/**
 * Whether the main screen suggests a job description (the user status's "job_description_input"): Display carries
 * the suggested text.
 */
sealed interface JobDescriptionSuggest {
    data class Display(val jobDescription: String) : JobDescriptionSuggest

    data object NotDisplay : JobDescriptionSuggest
}
