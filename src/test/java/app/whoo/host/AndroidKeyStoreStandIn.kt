/*
 * Installs a JCA provider named "AndroidKeyStore" that offers a KeyStore and an AES KeyGenerator.
 * Both share one synchronized alias-to-key map. The generator reads its alias and size from the
 * KeyGenParameterSpec it is given, makes random key bytes and puts the key in the map under that
 * alias. The store reads, lists and deletes entries in that same map, so a key generated first can
 * be loaded back by alias. Each setup replaces the provider, and with it the map.
 */
package app.whoo.host

import android.security.keystore.KeyGenParameterSpec
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stands in for the phone's Android Keystore, which Robolectric lacks: an "AndroidKeyStore" provider whose AES
 * KeyGenerator makes the key that a KeyGenParameterSpec names and whose KeyStore holds it, in memory for one test
 * (a phone keeps it in its secure hardware). Robolectric installs it anew before each test's application is
 * created (META-INF/services names this class), so a test starts with no keys, as it starts with no preferences.
 */
class AndroidKeyStoreStandIn : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val keys = Collections.synchronizedMap(HashMap<String, SecretKey>())
        // Security.addProvider does nothing when a provider with the same name is installed.
        // Without this removal, the previous test's provider and its keys would stay.
        Security.removeProvider(NAME)
        Security.addProvider(object : Provider(NAME, "1.0", "Android Keystore stand-in") {
            init {
                // Each KeyStore.getInstance gets a new Store, but every Store uses the same map.
                putService(Kind(this, "KeyStore", NAME) { Store(keys) })
                putService(Kind(this, "KeyGenerator", "AES") { Generator(keys) })
            }
        })
    }

    /**
     * The class name given to Provider.Service is never loaded, because newInstance is overridden
     * to call make.
     */
    private class Kind(provider: Provider, type: String, algorithm: String, val make: () -> Any) :
        Provider.Service(provider, type, algorithm, Kind::class.java.name, null, null) {
        override fun newInstance(constructorParameter: Any?) = make()
    }

    private class Generator(val keys: MutableMap<String, SecretKey>) : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec
        /**
         * Any spec other than a KeyGenParameterSpec fails here with a ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * keySize is in bits, so 256 gives 32 random bytes. A second key for the same alias
         * replaces the first.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(spec.keySize / 8).also(SecureRandom()::nextBytes), "AES").also { keys[spec.keystoreAlias] = it }
    }

    private class Store(val keys: MutableMap<String, SecretKey>) : KeyStoreSpi() {
        /**
         * Loading does nothing because the keys already live in the map, so load(null) works.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The alias list is copied, so keys added or removed later do not change an enumeration
         * already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        /**
         * Only secret-key entries exist, so every certificate query answers null or false.
         */
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineIsCertificateEntry(alias: String) = false
        /**
         * Only a SecretKey can be set. Any other Key type fails the cast.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    }

    private companion object {
        const val NAME = "AndroidKeyStore"
    }
}
