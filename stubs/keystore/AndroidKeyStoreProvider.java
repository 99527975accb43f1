// Stand-in for the Android Keystore where the host (Robolectric on the JVM) has none: RSA key pairs kept in memory under their alias.
package keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves keystore and RSA key-pair requests under the AndroidKeyStore name. Unlike the real
 * Android Keystore, its entries sit in one static map shared by all instances and are lost when
 * the JVM exits, and its private keys are software keys whose encoding is readable.
 */
public final class AndroidKeyStoreProvider extends Provider {

    private static final Map<String, KeyPair> ENTRIES = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "In-memory stand-in for the Android Keystore");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    /** Adds the provider unless the host already has an Android Keystore. */
    public static synchronized void installIfMissing() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    /** A certificate that carries only the public key of its entry. */
    static final class PublicKeyCertificate extends Certificate {
        private final PublicKey publicKey;

        PublicKeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            return publicKey.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
            // The Android Keystore hands out verifiable self-signed certificates; this one always
            // throws instead.
            throw new UnsupportedOperationException("Stand-in certificates cannot be verified");
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
            throw new UnsupportedOperationException("Stand-in certificates cannot be verified");
        }

        @Override
        public String toString() {
            return "PublicKeyCertificate(" + publicKey.getAlgorithm() + ")";
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = ENTRIES.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[] {certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = ENTRIES.get(alias);
            return pair == null ? null : new PublicKeyCertificate(pair.getPublic());
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Gives the time of the call, not the entry's creation time as the Android Keystore
            // does.
            return ENTRIES.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            ENTRIES.put(alias, new KeyPair(chain[0].getPublicKey(), (PrivateKey) key));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("Encoded keys are not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            // The Android Keystore accepts trusted certificate entries; this stub refuses them.
            throw new UnsupportedOperationException("Certificate entries are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, KeyPair> e : ENTRIES.entrySet()) {
                if (e.getValue().getPublic().equals(cert.getPublicKey())) {
                    return e.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The Android Keystore cannot be written to a stream");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** Makes an RSA pair with the JVM's own generator and keeps it under the alias of the spec. */
    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        private int keySize = 2048;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            this.keySize = keysize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // KeyPairGeneratorSpec and KeyGenParameterSpec both name the alias getKeystoreAlias().
                Method getter = params.getClass().getMethod("getKeystoreAlias");
                alias = (String) getter.invoke(params);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Unsupported spec: " + params.getClass().getName(), e);
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            if (alias == null) {
                throw new IllegalStateException("Not initialized with an alias");
            }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                // Uses 2048 bits or the initialize(int) size and ignores the spec's key size,
                // which the Android Keystore honours.
                generator.initialize(keySize);
                KeyPair pair = generator.generateKeyPair();
                ENTRIES.put(alias, pair);
                return pair;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
