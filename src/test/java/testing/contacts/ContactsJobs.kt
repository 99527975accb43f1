package testing.contacts

/** The rows of a contact list (ContactListAdapter) as text: a person by its id, a company by its name, a header as [name]. */
fun contactRows(list: android.widget.ListView): List<String> = (0 until list.adapter.count).map { list.adapter.getItem(it) }.map { row ->
    when (row) {
        is app.contact.ContactListRow.PersonIdRow -> row.value.value.toString()
        is app.contact.ContactListRow.CompanyRow -> row.name
        is app.contact.ContactListRow.InitialHeader -> "[${row.name}]"
        else -> row.toString()
    }
}

/** The fragments of [activity] and of their children, at every depth. */
fun allFragments(activity: androidx.fragment.app.FragmentActivity): List<androidx.fragment.app.Fragment> =
    generateSequence(activity.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
        .flatten().toList()
