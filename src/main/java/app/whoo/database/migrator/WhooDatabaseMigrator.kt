/*
 * Holds the Room schema migrations; the only one here upgrades the footprints table from version 3
 * to 4.
 */
package app.whoo.database.migrator

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object WhooDatabaseMigrator {
    // 버전 3 → 4: footprints 테이블에 source 컬럼 추가
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite refuses to add a NOT NULL column without a default, so existing rows receive
            // 'whoo'.
            database.execSQL(
                "ALTER TABLE footprints ADD COLUMN source TEXT NOT NULL DEFAULT 'whoo'"
            )
        }
    }
}
