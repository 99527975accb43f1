package name.validation

fun isValidName(name: CharSequence?): Boolean {
    return when {
        // Null or empty throws instead of returning false. Otherwise the limit is 50 characters.
        name.isNullOrEmpty() -> throw IllegalArgumentException("A name must not be null or empty.")

        else -> name.length <= 50

    }
}
