package fenrabex.relatedemployees

import app.person.basic.PublicPersonBasic

/** A related employee of a hiring requirement: the person row that toPersonItem maps. */
typealias RelatedEmployeesData = PublicPersonBasic
