/*
 * Names a state source whose value is an optional Person.MySharedStatus, so it may be empty.
 */
package app.persondetail2

import app.person2.Person
import observable.store.StateSource
import option.Option

interface PersonDetailIconSource : StateSource<Option<Person.MySharedStatus>>
