/*
 * Names a state source whose value is a PersonDetailHeader.
 */
package app.persondetail2

import observable.store.StateSource

interface PersonDetailHeaderSource: StateSource<PersonDetailHeader>
