// Stand-in for Realm's Realm: where/copy/insert/delete and transactions on the in-memory RealmStore of its configuration.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens a Realm over the in-memory RealmStore of a configuration and runs the initial-data
 * transaction only when open reports that store as newly created. Copies, inserts and creates all
 * go through copy or copyAll, which first check that the Realm is valid and inside a transaction;
 * copyAll shares one identity map across a whole batch. Each call to getInstance builds a new
 * Realm, unlike Realm, which returns a cached, reference-counted instance for the same
 * configuration on the same thread.
 */
public class Realm extends BaseRealm {

    /** Minified name of Transaction, the block run inside a write transaction. */
    public interface a_2 {
        void execute(Realm realm);
    }

    public interface Transaction extends a_2 {
    }

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    /** Minified schema. */
    public final h1_2 v;

    Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
        this.v = new h1_2(this);
    }

    /** Once per app; a host that runs several apps in one process (Robolectric) starts each on its own files. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != app) {
            applicationContext = app;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        boolean[] created = new boolean[1];
        Realm realm = new Realm(configuration, RealmStore.open(configuration, created));
        if (created[0] && configuration.getInitialDataTransaction() != null) {
            realm.executeTransaction(configuration.getInitialDataTransaction());
        }
        return realm;
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    // ---- queries ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    // ---- transactions ----

    public void executeTransaction(a_2 transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    // ---- writes ----

    public <E extends RealmModel> E copyToRealm(E object, b0_2... flags) {
        // The flags are ignored in this stub, whereas Realm's copyToRealm applies the import flags
        // it is given.
        return copy(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, b0_2... flags) {
        return copyAll(objects, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, b0_2... flags) {
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, b0_2... flags) {
        return copyAll(objects, true);
    }

    public void insert(RealmModel object) {
        copy(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copy(object, false);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        copy(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copy(object, true);
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return copy(RealmStore.newInstance(clazz), false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = RealmStore.newInstance(clazz);
        java.lang.reflect.Field pk = RealmStore.primaryKey(clazz);
        if (pk == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has no primary key defined.");
        }
        RealmStore.write(object, pk, primaryKeyValue);
        return copy(object, false);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        stubStore.checkInTransaction();
        stubStore.removeAll(clazz);
    }

    private <E> E copy(E object, boolean update) {
        checkIfValid();
        stubStore.checkInTransaction();
        return stubStore.copyToStore(object, update, new IdentityHashMap<>());
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        checkIfValid();
        stubStore.checkInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(stubStore.copyToStore(object, update, done));
        }
        return copies;
    }

    // ---- detached copies ----

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        checkIfValid();
        if (!stubStore.contains(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return RealmStore.detachedCopy(object, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        return copyFromRealm(objects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects, int maxDepth) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add(RealmStore.detachedCopy(object, 0, maxDepth, done));
        }
        return copies;
    }

    // ---- listeners ----

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkIfValid();
        stubStore.addListener(this, this, listener, () -> listener.onChange(this));
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        stubStore.removeListener(this, listener);
    }

    /** This Realm now and again after each commit, until cancelled; the listener is added on the subscribing thread. */
    public io.reactivex.rxjava3.core.Flowable<Realm> asFlowable() {
        return io.reactivex.rxjava3.core.Flowable.create(emitter -> {
            RealmChangeListener<Realm> listener = emitter::onNext;
            addChangeListener(listener);
            emitter.setCancellable(() -> {
                if (!isClosed()) {
                    removeChangeListener(listener);
                }
            });
            emitter.onNext(this);
        }, io.reactivex.rxjava3.core.BackpressureStrategy.LATEST);
    }

    public void removeAllChangeListeners() {
        stubStore.removeListener(this, null);
    }
}
