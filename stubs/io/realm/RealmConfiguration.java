// Stand-in for Realm's RealmConfiguration: the app's files directory and the name select the in-memory store; the key, version and modules are kept as given.
package io.realm;

import java.util.Arrays;

/**
 * Copies the builder's settings into a configuration; getPath joins the files directory captured
 * when the builder was made with the file name.
 */
public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String name;
    private final String directory;
    private final long schemaVersion;
    private final byte[] key;
    private final Object[] modules;
    private final Realm.a_2 initialDataTransaction;
    /** Minified schemaMediator. */
    public final io.realm.internal.RealmProxyMediator h = new io.realm.internal.RealmProxyMediator(this);

    RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.directory = builder.directory;
        this.schemaVersion = builder.schemaVersion;
        this.key = builder.key;
        this.modules = builder.modules;
        this.initialDataTransaction = builder.initialDataTransaction;
    }

    public String getRealmFileName() {
        return name;
    }

    /** The app's files directory and the name, as a file-backed Realm lays it out. */
    public String getPath() {
        return directory == null ? name : directory + "/" + name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public byte[] getEncryptionKey() {
        return key == null ? null : Arrays.copyOf(key, key.length);
    }

    public Object[] getModules() {
        return modules;
    }

    Realm.a_2 getInitialDataTransaction() {
        return initialDataTransaction;
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        /**
         * Without a prior Realm.init the directory is null and getPath gives the bare name,
         * whereas Realm's no-argument Builder throws IllegalStateException in that case.
         */
        private final String directory = Realm.getApplicationContext() == null ? null : Realm.getApplicationContext().getFilesDir().getPath();
        private long schemaVersion;
        private byte[] key;
        private Object[] modules = new Object[0];
        private Realm.a_2 initialDataTransaction;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes.");
            }
            this.key = Arrays.copyOf(key, key.length);
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            Object[] all = new Object[additionalModules.length + 1];
            all[0] = baseModule;
            System.arraycopy(additionalModules, 0, all, 1, additionalModules.length);
            this.modules = all;
            return this;
        }

        public Builder initialData(Realm.a_2 transaction) {
            this.initialDataTransaction = transaction;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
