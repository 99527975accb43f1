package onair.ui

/** The name and icon shown in the post preview (MyProfile) under the name the create-post screen imports. */
typealias MyProfile2 = MyProfile
