package app.persondetail2

/**
 * The person detail header, read now through getValue and followed through observe.
 */
interface PersonDetailHeaderStore {
    fun observe(): jc.l_2<PersonDetailHeader>

    fun getValue(): PersonDetailHeader
}
