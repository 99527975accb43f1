package name.validation

fun isValidName(name: CharSequence?): Boolean {
    return when {
        // Null or empty is not a valid name. Otherwise the limit is 50 characters.
        name.isNullOrEmpty() -> false

        else -> name.length <= 50

    }
}
