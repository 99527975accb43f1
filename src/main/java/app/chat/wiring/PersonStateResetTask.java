/*
 * When run, sets the stored person's contact request status to NONE through the person writer it
 * gets from the owning update action.
 */
package app.chat.wiring;

import net.dorviria.domain.person.PersonId;

import app.person2.ContactRequestStatus;

import person.header.PersonWriter;

public final class PersonStateResetTask implements functions.Action {
	public final PersonUpdateAction owner;
	public final PersonId person;

	public PersonStateResetTask(PersonUpdateAction personUpdateAction, PersonId personId) {
		this.owner = personUpdateAction;
		this.person = personId;
	}

	public final void run() {
		// The writer is fetched on every run, not at construction.
		PersonWriter personWriter = this.owner.getPersonDetailRepository();
		ContactRequestStatus contactRequestStatus = ContactRequestStatus.NONE;
		personWriter.setStatus(this.person, contactRequestStatus);
	}
}
