// Stand-in for Realm's OrderedCollectionChangeSet: the rows removed, inserted and changed by one commit.
package io.realm;

public interface OrderedCollectionChangeSet {

    enum State {
        INITIAL,
        UPDATE,
        ERROR
    }

    final class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }

    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();

    Range[] getDeletionRanges();

    Range[] getInsertionRanges();

    Range[] getChangeRanges();

    Throwable getError();

    State getState();
}
