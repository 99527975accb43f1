// Stand-in for Realm's collection change set (minified p_2), worked out by comparing a collection before and after a commit.
package io.realm.internal;

import io.realm.OrderedCollectionChangeSet;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class p_2 implements OrderedCollectionChangeSet {

    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;
    private final State state;

    private p_2(int[] deletions, int[] insertions, int[] changes, State state) {
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
        this.state = state;
    }

    /** The change set of the first delivery, which has no earlier state to compare with. */
    public static p_2 initial() {
        return new p_2(new int[0], new int[0], new int[0], State.INITIAL);
    }

    /**
     * Compares the rows by identity: rows gone are deletions (old indices), rows new are insertions (new indices),
     * and rows in both count as changed, because their fields may have been written. Realm reports a kept row as
     * changed only when its fields were written, which this store cannot tell: rows kept while others come or go are
     * left out, so that the insertions and deletions are what such a change set reports.
     */
    public static p_2 between(List<?> before, List<?> after) {
        Map<Object, Boolean> old = new IdentityHashMap<>();
        for (Object o : before) {
            old.put(o, Boolean.TRUE);
        }
        Map<Object, Boolean> now = new IdentityHashMap<>();
        for (Object o : after) {
            now.put(o, Boolean.TRUE);
        }
        List<Integer> deletions = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            if (!now.containsKey(before.get(i))) {
                deletions.add(i);
            }
        }
        List<Integer> insertions = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        for (int i = 0; i < after.size(); i++) {
            (old.containsKey(after.get(i)) ? changes : insertions).add(i);
        }
        if (!deletions.isEmpty() || !insertions.isEmpty()) {
            changes.clear();
        }
        return new p_2(toArray(deletions), toArray(insertions), toArray(changes), State.UPDATE);
    }

    private static int[] toArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    private static Range[] ranges(int[] indices) {
        List<Range> ranges = new ArrayList<>();
        int i = 0;
        while (i < indices.length) {
            int start = indices[i];
            int length = 1;
            while (i + length < indices.length && indices[i + length] == start + length) {
                length++;
            }
            ranges.add(new Range(start, length));
            i += length;
        }
        return ranges.toArray(new Range[0]);
    }

    @Override
    public int[] getDeletions() {
        return deletions.clone();
    }

    @Override
    public int[] getInsertions() {
        return insertions.clone();
    }

    @Override
    public int[] getChanges() {
        return changes.clone();
    }

    @Override
    public Range[] getDeletionRanges() {
        return ranges(deletions);
    }

    @Override
    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    @Override
    public Range[] getChangeRanges() {
        return ranges(changes);
    }

    @Override
    public Throwable getError() {
        return null;
    }

    @Override
    public State getState() {
        return state;
    }
}
