/*
 * Exposes the raw bytes of the passphrase for the app database.
 */
package app.whoo.datasource.whoo_db

interface WhooDbPassphraseLocalDataSource {
    val passphrase: ByteArray
}
