package account2

/** The signed-in user's own log-in account: the mail address that the user logs in with. */
data class MyEightAccount(
    val emailAddress: String,
)
