/*
 * Realm-persisted record of one career entry: company, department, position, years and the
 * person's first and last name, read and written through plain getters and setters with no checks
 * or derived values.
 */
package net.dorviria.datasource.realm.entity;

import io.realm.RealmObject;

public class RealmCareer extends RealmObject {

    public String company;

    public String department;

    public String position;

    /**
     * A primitive int, so an unset value reads as 0 rather than null, unlike the String fields.
     */
    public int years;

    public String firstName;

    public String lastName;

    public String getCompany() {
        return company;
    }

    public int getYears() {
        return years;
    }

    public String getDepartment() {
        return department;
    }

    public String getPosition() {
        return position;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Each setter stores its argument as given, including null strings or negative years.
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
