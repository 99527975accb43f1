// Stand-in for Realm's OsObject: only its change set (minified b), handed to object change listeners.
package io.realm.internal;

public final class OsObject {

    private OsObject() {
    }

    /** The changes of one object; the in-memory store does not track single fields, so none are named. */
    public static final class b {
        private final boolean deleted;

        public b(boolean deleted) {
            this.deleted = deleted;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public String[] getChangedFields() {
            return new String[0];
        }

        public boolean isFieldChanged(String fieldName) {
            return false;
        }
    }
}
