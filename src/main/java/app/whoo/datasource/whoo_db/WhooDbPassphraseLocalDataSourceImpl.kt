/*
 * Supplies the database passphrase through EncryptedSpHelper under the key "whoo_db_passphrase".
 * When nothing is stored yet, it generates random bytes, saves them Base64-encoded and returns
 * them. Later accesses decode the stored string.
 */
package app.whoo.datasource.whoo_db

import android.util.Base64

import app.whoo.EncryptedSpHelper

import java.security.SecureRandom

import javax.inject.Inject

class WhooDbPassphraseLocalDataSourceImpl @Inject constructor(
    private val keystoreHelper: EncryptedSpHelper,
) : WhooDbPassphraseLocalDataSource {

    /**
     * Nothing is cached in this object, so each access reads from the helper again. The bytes
     * returned on first access are the same bytes that later decoding yields.
     */
    override val passphrase: ByteArray
        get() {
            val passphrase = keystoreHelper.read(key = "whoo_db_passphrase")
            if (passphrase == null) {
                return generatePassphrase().also {
                    val base64Passphrase = Base64.encodeToString(it, Base64.DEFAULT)
                    keystoreHelper.writeString(key = "whoo_db_passphrase", value = base64Passphrase)
                }
            }
            return Base64.decode(passphrase, Base64.DEFAULT)
        }

    /**
     * Fills PASSPHRASE_LENGTH bytes from a strong SecureRandom and then removes every zero byte,
     * so the returned array never contains 0x00.
     */
    private fun generatePassphrase(): ByteArray {
        val sr = SecureRandom.getInstanceStrong()
        val bytes = ByteArray(PASSPHRASE_LENGTH)
        sr.nextBytes(bytes)

        // Counts whole-array redraws. At most GENERATE_PASSPHRASE_RETRY_COUNT (5) are tried before
        // the per-byte pass.
        var retry = 0
        // "\0" が入っていた場合は再生成する。
        while (retry < GENERATE_PASSPHRASE_RETRY_COUNT && bytes.contains('\u0000'.code.toByte())) {
            retry++
            sr.nextBytes(bytes)
        }

        // 再生成 N 回でも入っていた場合は "\0" のバイトだけを再生成する
        for (i in bytes.indices) {
            // Each zero byte is redrawn on its own from 0..255 until it is nonzero. For example,
            // [7, 0, 9] becomes [7, r, 9] with r in 1..255.
            while (bytes[i] == '\u0000'.code.toByte()) bytes[i] = sr.nextInt(256).toByte()
        }

        return bytes
    }

    companion object {
        private const val GENERATE_PASSPHRASE_RETRY_COUNT = 5
        private const val PASSPHRASE_LENGTH = 32 // base64にすると 44
    }
}
