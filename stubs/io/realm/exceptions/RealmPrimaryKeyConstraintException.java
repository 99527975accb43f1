// Stand-in for Realm's RealmPrimaryKeyConstraintException, thrown when a primary key is stored twice.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
