package jobdescription

/** Saves the user's job description (app.card.JobDescriptionSaver) under the name its injector imports. */
typealias UpdateJobDescriptionUseCase = app.card.JobDescriptionSaver
