/*
 * Stand-in for SQLCipher's SQLiteDatabase (see SupportFactory): only the passphrase encoding the app calls.
 */
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SQLiteDatabase {
    private SQLiteDatabase() {
    }

    /** The UTF-8 bytes of a passphrase. */
    public static byte[] getBytes(char[] chars) {
        ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
        return Arrays.copyOfRange(bytes.array(), bytes.position(), bytes.limit());
    }
}
