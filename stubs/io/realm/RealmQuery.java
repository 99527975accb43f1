// Stand-in for Realm's RealmQuery: filters, sorts and limits the objects of the in-memory RealmStore by their field values.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Collects conditions into a stack of groups, each holding or-separated alternatives of and-joined
 * predicates. endGroup folds the top group into a single predicate of the group below it, and
 * evaluate requires that only the root group remains. Evaluation tests each candidate, taken from
 * the source collection or else the whole table. It then keeps the first row for each distinct
 * key, sorts by the sort fields in the order they were added, and cuts the result to the limit.
 * Field paths follow links, so equalTo matches when any value reached along the path matches.
 */
public class RealmQuery<E> {

    /** A group holds alternatives (split by or()), each a list of conditions that must all hold. */
    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        boolean test(Object object) {
            for (List<Predicate<Object>> all : alternatives) {
                boolean ok = true;
                for (Predicate<Object> p : all) {
                    if (!p.test(object)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    return true;
                }
            }
            return false;
        }
    }

    final Realm stubRealm;
    final Class<E> stubClass;
    /** The collection that the query narrows, or null for the whole table. */
    final Collection<E> stubSource;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, null);
    }

    RealmQuery(Realm realm, Class<E> clazz, Collection<E> source) {
        this.stubRealm = realm;
        this.stubClass = clazz;
        this.stubSource = source;
        groups.push(new Group());
    }

    private RealmQuery<E> add(Predicate<Object> predicate) {
        stubRealm.checkIfValid();
        List<List<Predicate<Object>>> alternatives = groups.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(predicate);
        return this;
    }

    /** Values of a field path such as "a.b"; a list on the way gives one value per element. */
    static List<Object> values(Object object, String path) {
        List<Object> current = Collections.singletonList(object);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                    continue;
                }
                Object value = RealmStore.readProperty(o, name);
                if (value instanceof RealmList) {
                    next.addAll((RealmList<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private RealmQuery<E> equal(String field, Object value) {
        return add(o -> {
            for (Object v : values(o, field)) {
                if (sameValue(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    private RealmQuery<E> notEqual(String field, Object value) {
        return add(o -> {
            for (Object v : values(o, field)) {
                if (sameValue(v, value)) {
                    return false;
                }
            }
            return true;
        });
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Byte value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Short value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Float value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return equal(field, value);
    }

    /** Minified form of beginsWith on the "id" field: the objects whose id starts with prefix. */
    public RealmQuery<E> a(String prefix) {
        return add(o -> {
            for (Object v : values(o, "id")) {
                if (v instanceof String && ((String) v).startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return notEqual(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return notEqual(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return notEqual(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return notEqual(field, value);
    }

    public RealmQuery<E> isNull(String field) {
        return equal(field, null);
    }

    public RealmQuery<E> isNotNull(String field) {
        return notEqual(field, null);
    }

    public RealmQuery<E> beginGroup() {
        stubRealm.checkIfValid();
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        stubRealm.checkIfValid();
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup() before endGroup()");
        }
        Group group = groups.pop();
        return add(group::test);
    }

    public RealmQuery<E> or() {
        stubRealm.checkIfValid();
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        stubRealm.checkIfValid();
        sortFields.add(field);
        sortOrders.add(order);
        return this;
    }

    public RealmQuery<E> distinct(String field) {
        stubRealm.checkIfValid();
        distinctFields.add(field);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        stubRealm.checkIfValid();
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    /** Runs the query now against the current contents of the store. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup() after beginGroup()");
        }
        Group root = groups.peek();
        List<E> rows = new ArrayList<>();
        Collection<?> candidates = stubSource != null ? new ArrayList<>(stubSource) : stubRealm.stubStore.all(stubClass);
        for (Object o : candidates) {
            if (root.test(o)) {
                rows.add((E) o);
            }
        }
        if (!distinctFields.isEmpty()) {
            Set<List<Object>> seen = new HashSet<>();
            List<E> unique = new ArrayList<>();
            for (E row : rows) {
                List<Object> key = new ArrayList<>();
                for (String field : distinctFields) {
                    key.add(values(row, field));
                }
                if (seen.add(key)) {
                    unique.add(row);
                }
            }
            rows = unique;
        }
        sortRows(rows, sortFields, sortOrders);
        if (limit >= 0 && rows.size() > limit) {
            rows = new ArrayList<>(rows.subList(0, (int) limit));
        }
        return rows;
    }

    static <T> void sortRows(List<T> rows, List<String> fields, List<Sort> orders) {
        if (fields.isEmpty()) {
            return;
        }
        Comparator<T> comparator = (a, b) -> {
            for (int i = 0; i < fields.size(); i++) {
                Object va = values(a, fields.get(i)).get(0);
                Object vb = values(b, fields.get(i)).get(0);
                int c = compareValues(va, vb);
                if (c != 0) {
                    return orders.get(i) == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        };
        rows.sort(comparator);
    }

    public RealmResults<E> findAll() {
        stubRealm.checkIfValid();
        return new RealmResults<>(stubRealm, this);
    }

    public E findFirst() {
        stubRealm.checkIfValid();
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        stubRealm.checkIfValid();
        return evaluate().size();
    }

    public boolean isValid() {
        return !stubRealm.isClosed();
    }

    public Realm getRealm() {
        return stubRealm;
    }
}
