package app.card

/** UploadProfileCardImageStatus under the name the profile-card send use cases use. */
typealias CardImageStatus = UploadProfileCardImageStatus
