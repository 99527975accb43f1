// Stand-in for Realm's native object store: one in-memory store per configuration name, holding the model objects themselves.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final RealmConfiguration configuration;
    final Map<Class<?>, ArrayList<Object>> tables = new LinkedHashMap<>();
    /** Every managed object, mapped to itself by identity: the models may define equals by value. */
    final Map<Object, Object> managed = new IdentityHashMap<>();
    /** The managed list of each list field of the stored objects, by identity of the object. */
    final Map<Object, Map<Field, RealmList<Object>>> ownedLists = new IdentityHashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();
    int openInstances;
    long version;
    /** Bumped on every insert and delete, so that live results know when to query again. */
    long modCount;
    private Map<Class<?>, ArrayList<Object>> snapshot;
    /** The main looper, held still for the write transaction going on off it (see MainPark). */
    private MainPark park;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static synchronized RealmStore open(RealmConfiguration configuration, boolean[] created) {
        RealmStore store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new RealmStore(configuration);
            STORES.put(configuration.getPath(), store);
            created[0] = true;
        }
        store.openInstances++;
        return store;
    }

    static synchronized RealmStore find(RealmConfiguration configuration) {
        return STORES.get(configuration.getPath());
    }

    static synchronized boolean delete(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getPath());
        if (store != null && store.openInstances > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
        }
        return STORES.remove(configuration.getPath()) != null;
    }

    static synchronized RealmStore storeHolding(Object object) {
        for (RealmStore store : STORES.values()) {
            if (store.contains(object)) {
                return store;
            }
        }
        return null;
    }

    static synchronized void closed(RealmStore store) {
        store.openInstances--;
    }

    // ---- transactions ----

    void begin() {
        writeLock.lock();
        if (writeLock.getHoldCount() > 1) {
            writeLock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        if (Looper.getMainLooper() != null && Looper.myLooper() != Looper.getMainLooper()
                && listeners.stream().anyMatch(l -> l.handler != null && l.handler.getLooper() == Looper.getMainLooper())) {
            MainPark p = new MainPark();
            new Handler(Looper.getMainLooper()).post(p);
            try {
                // a main thread that is busy (laying out, binding) gets to the park once done; one that waits, maybe on this
                // thread's work, has 250 ms
                Thread main = Looper.getMainLooper().getThread();
                long waited = 0;
                long waiting = 0;
                while (!p.parked.await(50, TimeUnit.MILLISECONDS)
                        && (waiting += main.getState() == Thread.State.RUNNABLE ? 0 : 50) < 250 && (waited += 50) < 5000) {
                }
                if (p.parked.getCount() == 0) {
                    park = p;
                } else {
                    p.done.countDown();
                }
            } catch (InterruptedException e) {
                p.done.countDown();
                Thread.currentThread().interrupt();
            }
        }
        synchronized (this) {
            snapshot = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, ArrayList<Object>> e : tables.entrySet()) {
                snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void commit() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changes cannot be committed outside of a write transaction.");
        }
        synchronized (this) {
            // a list set on a stored object in the transaction goes into that object's managed list, as Realm's setter
            // copies it, so that the list's listeners see the change
            for (Object object : new ArrayList<>(managed.keySet())) {
                for (Field field : fields(object.getClass())) {
                    Object value = read(object, field);
                    if (!(value instanceof RealmList)) {
                        continue;
                    }
                    Map<Field, RealmList<Object>> own = ownedLists.computeIfAbsent(object, k -> new HashMap<>());
                    RealmList<Object> kept = own.get(field);
                    if (kept == value) {
                        continue;
                    }
                    @SuppressWarnings("unchecked") RealmList<Object> list = (RealmList<Object>) value;
                    ArrayList<Object> items = new ArrayList<>();
                    for (Object item : list.stubItems) {
                        items.add(item instanceof RealmModel ? copyToStore(item, true, new IdentityHashMap<>()) : item);
                    }
                    if (kept == null) {
                        kept = list;
                        own.put(field, kept);
                    }
                    RealmList<Object> target = kept;
                    Runnable swap = () -> {
                        synchronized (this) {
                            target.stubItems.clear();
                            target.stubItems.addAll(items);
                            target.stubStore = this;
                            if (target != list) {
                                write(object, field, target);
                            }
                        }
                    };
                    // the main thread's managed list takes the new rows when its looper gets to them, before the
                    // listeners' notices, as its Realm version moves on then (the committing thread reads the set list); while a
                    // listener off the main looper may be told first, or nothing listens to the managed list yet (a reader on
                    // the main looper would meanwhile get the unmanaged set list, which takes no listeners), the rows move at once
                    if (target != list && park == null && Looper.getMainLooper() != null && Looper.myLooper() != Looper.getMainLooper()
                            && listeners.stream().anyMatch(l -> l.owner == target)
                            && listeners.stream().allMatch(l -> l.handler != null && l.handler.getLooper() == Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(swap);
                    } else {
                        swap.run();
                    }
                }
            }
            snapshot = null;
            version++;
            modCount++;
        }
        MainPark p = park;
        park = null;
        writeLock.unlock();
        for (Listener listener : listeners) {
            if (p != null && listener.handler != null && listener.handler.getLooper() == Looper.getMainLooper()) {
                p.notices.add(listener);
            } else {
                listener.post();
            }
        }
        if (p != null) {
            p.done.countDown();
        }
    }

    /** Puts back the rows that the transaction added or deleted; field values set on stored objects stay. */
    void cancel() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changes cannot be cancelled outside of a write transaction.");
        }
        synchronized (this) {
            tables.clear();
            managed.clear();
            for (Map.Entry<Class<?>, ArrayList<Object>> e : snapshot.entrySet()) {
                tables.put(e.getKey(), e.getValue());
                for (Object o : e.getValue()) {
                    managed.put(o, o);
                }
            }
            snapshot = null;
            modCount++;
        }
        if (park != null) {
            park.done.countDown();
            park = null;
        }
        writeLock.unlock();
    }

    /**
     * A write off the main thread changes the very objects that the main thread reads, where Realm's main thread sees
     * them only when its looper takes the new version, together with its listeners' notices. So while a main-looper
     * listener is registered, such a write first holds the main looper still in one of its messages (a bounded wait,
     * should it be busy), and that message tells the main looper's listeners before it lets the looper go on: a list
     * never lays out rows that its adapter has not been told of.
     */
    private static final class MainPark implements Runnable {
        final CountDownLatch parked = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);
        final List<Listener> notices = new CopyOnWriteArrayList<>();

        @Override
        public void run() {
            if (done.getCount() == 0) {
                return;
            }
            parked.countDown();
            try {
                done.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            for (Listener listener : notices) {
                listener.deliver();
            }
        }
    }

    // ---- rows ----

    synchronized List<Object> all(Class<?> clazz) {
        ArrayList<Object> rows = new ArrayList<>();
        for (Map.Entry<Class<?>, ArrayList<Object>> e : tables.entrySet()) {
            if (clazz.isAssignableFrom(e.getKey())) {
                rows.addAll(e.getValue());
            }
        }
        return rows;
    }

    synchronized boolean contains(Object object) {
        return managed.containsKey(object);
    }

    synchronized void remove(Object object) {
        if (managed.remove(object) != null) {
            ArrayList<Object> rows = tables.get(object.getClass());
            for (int i = 0; rows != null && i < rows.size(); i++) {
                if (rows.get(i) == object) {
                    rows.remove(i);
                    break;
                }
            }
            modCount++;
        }
    }

    synchronized void removeAll(Class<?> clazz) {
        for (Object o : all(clazz)) {
            remove(o);
        }
    }

    synchronized void clear() {
        tables.clear();
        managed.clear();
        modCount++;
    }

    private synchronized void insert(Object object) {
        tables.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
        managed.put(object, object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = this;
        }
        modCount++;
    }

    synchronized Object findByPrimaryKey(Class<?> clazz, Object key) {
        Field pk = primaryKey(clazz);
        if (pk == null) {
            return null;
        }
        for (Object row : all(clazz)) {
            if (RealmQuery.sameValue(read(row, pk), key)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Stores object and the objects it links to. With update, an object whose primary key is already stored
     * overwrites that stored object's fields, and the stored object is returned.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E copyToStore(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (managed.containsKey(object)) {
            return object;
        }
        Object already = done.get(object);
        if (already != null) {
            return (E) already;
        }
        Class<?> clazz = object.getClass();
        Field pk = primaryKey(clazz);
        Object existing = pk == null ? null : findByPrimaryKey(clazz, read(object, pk));
        if (existing != null && !update) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + read(object, pk) + " in " + clazz.getSimpleName());
        }
        Object target = existing != null ? existing : object;
        done.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = read(object, field);
            if (value instanceof RealmModel) {
                value = copyToStore(value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> source = (RealmList<Object>) value;
                ArrayList<Object> items = new ArrayList<>(source);
                RealmList<Object> list = existing != null && read(existing, field) instanceof RealmList
                        ? (RealmList<Object>) read(existing, field) : source;
                list.stubItems.clear();
                for (Object item : items) {
                    list.stubItems.add(item instanceof RealmModel ? copyToStore(item, update, done) : item);
                }
                list.stubStore = this;
                ownedLists.computeIfAbsent(target, k -> new HashMap<>()).put(field, list);
                value = list;
            }
            if (existing != null || value != read(object, field)) {
                write(target, field, value);
            }
        }
        if (existing == null) {
            insert(object);
        }
        return (E) target;
    }

    // ---- listeners ----

    /** A listener registered through one Realm instance; it is delivered on the looper of the thread that added it. */
    final class Listener {
        final BaseRealm realm;
        final Object owner;
        final Object callback;
        final Runnable notify;
        final Handler handler;

        Listener(BaseRealm realm, Object owner, Object callback, Runnable notify) {
            this.realm = realm;
            this.owner = owner;
            this.callback = callback;
            this.notify = notify;
            Looper looper = Looper.myLooper();
            this.handler = looper == null ? null : new Handler(looper);
        }

        void post() {
            if (handler == null) {
                deliver();
            } else {
                handler.post(this::deliver);
            }
        }

        private void deliver() {
            if ((realm == null || !realm.isClosed()) && listeners.contains(this)) {
                notify.run();
            }
        }
    }

    Listener addListener(BaseRealm realm, Object owner, Object callback, Runnable notify) {
        Listener listener = new Listener(realm, owner, callback, notify);
        listeners.add(listener);
        return listener;
    }

    void removeListener(Object owner, Object callback) {
        for (Listener listener : listeners) {
            if (listener.owner == owner && (callback == null || listener.callback == callback)) {
                listeners.remove(listener);
            }
        }
    }

    void removeListeners(BaseRealm realm) {
        for (Listener listener : listeners) {
            if (listener.realm == realm) {
                listeners.remove(listener);
            }
        }
    }

    // ---- reflection on the model classes ----

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            FIELDS.put(clazz, list);
        }
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + field.getName(), e);
        }
    }

    static void write(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not write " + field.getName(), e);
        }
    }

    /** Reads a field by the name the queries use, through a getter when no field has that name. */
    static Object readProperty(Object object, String name) {
        if (object instanceof DynamicRealmObject) {
            object = ((DynamicRealmObject) object).row;
        }
        Field f = field(object.getClass(), name);
        if (f != null) {
            LinkingObjects link = f.getAnnotation(LinkingObjects.class);
            return link == null ? read(object, f) : linkingObjects(object, f, link.value());
        }
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String getter : new String[] {"get" + cap, "is" + cap, name}) {
            try {
                Method m = object.getClass().getMethod(getter);
                return m.invoke(object);
            } catch (NoSuchMethodException e) {
                // try the next form
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not read " + name, e);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + object.getClass().getSimpleName() + "'.");
    }

    /** A @LinkingObjects field's value, as Realm computes it: the stored objects whose field linkField links to object. */
    private static RealmList<Object> linkingObjects(Object object, Field f, String linkField) {
        RealmList<Object> owners = new RealmList<>();
        RealmStore store = object instanceof RealmObject ? ((RealmObject) object).realmStore : null;
        if (store == null) {
            return owners;
        }
        Class<?> ownerClass = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        for (Object row : store.all(ownerClass)) {
            Object value = readProperty(row, linkField);
            boolean links = value == object;
            if (value instanceof RealmList) {
                for (Object item : ((RealmList<?>) value).stubItems) {
                    links |= item == object;
                }
            }
            if (links) {
                owners.stubItems.add(row);
            }
        }
        return owners;
    }

    @SuppressWarnings("unchecked")
    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                f.setAccessible(true);
                Object unsafe = f.get(null);
                return (E) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, clazz);
            } catch (ReflectiveOperationException e2) {
                throw new RealmException("Could not create an object of " + clazz.getName(), e2);
            }
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an object of " + clazz.getName(), e);
        }
    }

    /** A detached deep copy, down to maxDepth links. */
    @SuppressWarnings("unchecked")
    static <E> E detachedCopy(E object, int depth, int maxDepth, Map<Object, Object> done) {
        Object already = done.get(object);
        if (already != null) {
            return (E) already;
        }
        E copy = (E) newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = read(object, field);
            if (value instanceof RealmModel) {
                value = depth < maxDepth ? detachedCopy(value, depth + 1, maxDepth, done) : null;
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                if (depth < maxDepth) {
                    for (Object item : (Collection<Object>) value) {
                        list.add(item instanceof RealmModel ? detachedCopy(item, depth + 1, maxDepth, done) : item);
                    }
                }
                value = list;
            }
            write(copy, field, value);
        }
        return copy;
    }
}
