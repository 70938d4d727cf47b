/*
 * Defines the stamp-book sheet kinds, each carrying a display index, a friend-count position, a
 * sheet name and a numeric sheet id. A kind is parcelled by its constant name and restored with
 * valueOf. The companion lookups map an index or a sheet id back to a kind and fall back to
 * STAMP_SHEET_NEWER for unmatched values, while getStampSheet returns null instead. Two predicates
 * classify sheet ids as product or Monst sheets.
 */
package app.whoo.ui.stamp

import android.os.Parcel
import android.os.Parcelable

/**
 * friendsNumberPosition is -1 for the non-friends sheets and 0 to 4 for the one- to five-person
 * sheets, so it is the person count minus one, for example 2 for STAMP_SHEET_3.
 */
enum class StampSheetKind(
    val index: Int,
    val friendsNumberPosition: Int,
    val sheetName: String,
    val sheetId: Long,
) : Parcelable {
    /** スタンプ帳シート（過去分）  */
    STAMP_SHEET_HISTORY(0, -1, "v2", -100L),

    /** スタンプ帳シート（デフォルト）  */
    STAMP_SHEET_DEFAULT(1, -1, "v2", 5L),

    /** スタンプ帳シート１人用  */
    STAMP_SHEET_1(2, 0, "friends-1", 1000L),

    /** スタンプ帳シート２人用  */
    STAMP_SHEET_2(3, 1, "friends-2", 1001L),

    /** スタンプ帳シート３人用  */
    STAMP_SHEET_3(4, 2, "friends-3", 1002L),

    /** スタンプ帳シート４人用  */
    STAMP_SHEET_4(5, 3, "friends-4", 1003L),

    /** スタンプ帳シート５人用  */
    STAMP_SHEET_5(6, 4, "friends-5", 1004L),

    /** スタンプ帳シート（モンスト）（有料）  */
    STAMP_SHEET_MONST(7, -1, "", 1005L),

    /** スタンプ帳シート（モンスト）（無料）  */
    STAMP_SHEET_MONST_FREE(8, -1, "", 1006L),

    /** 未知の新しいスタンプシート  */
    STAMP_SHEET_NEWER(999, -1, "", 9999L);

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant name is written, so renaming a constant makes parcels written under the
     * old name unreadable by createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StampSheetKind> =
            object : Parcelable.Creator<StampSheetKind> {
                override fun createFromParcel(parcel: Parcel): StampSheetKind {
                    // valueOf throws IllegalArgumentException for a name that matches no constant,
                    // and the non-null assertion throws if the parcel holds a null string.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<StampSheetKind?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * 整数値index からスタンプ帳種別を取得
         * @param index スタンプ帳インデクス値
         * @return スタンプ帳種別
         */
        fun getStampSheetKindByIndex(index: Int): StampSheetKind {
            // The checks are tried in declaration order. For example, index 5 matches
            // STAMP_SHEET_4. An unmatched index such as 42 falls through to STAMP_SHEET_NEWER, and
            // 999 also yields STAMP_SHEET_NEWER through the else branch.
            return if (index == STAMP_SHEET_HISTORY.index) {
                STAMP_SHEET_HISTORY
            } else if (index == STAMP_SHEET_DEFAULT.index) {
                STAMP_SHEET_DEFAULT
            } else if (index == STAMP_SHEET_1.index) {
                STAMP_SHEET_1
            } else if (index == STAMP_SHEET_2.index) {
                STAMP_SHEET_2
            } else if (index == STAMP_SHEET_3.index) {
                STAMP_SHEET_3
            } else if (index == STAMP_SHEET_4.index) {
                STAMP_SHEET_4
            } else if (index == STAMP_SHEET_5.index) {
                STAMP_SHEET_5
            } else if (index == STAMP_SHEET_MONST.index) {
                STAMP_SHEET_MONST
            } else if (index == STAMP_SHEET_MONST_FREE.index) {
                STAMP_SHEET_MONST_FREE
            } else {
                STAMP_SHEET_NEWER
            }
        }

        /**
         * スタンプ帳ID からスタンプシート種別を取得
         * @param index スタンプ帳シートID
         * @return スタンプ帳種別
         */
        fun getStampSheetKindBySheetId(index: Long): StampSheetKind {
            // The argument is compared with each sheetId. For example, 1003 gives STAMP_SHEET_4,
            // and an unlisted id such as 2000 gives STAMP_SHEET_NEWER.
            return if (index == STAMP_SHEET_HISTORY.sheetId) {
                STAMP_SHEET_HISTORY
            } else if (index == STAMP_SHEET_DEFAULT.sheetId) {
                STAMP_SHEET_DEFAULT
            } else if (index == STAMP_SHEET_1.sheetId) {
                STAMP_SHEET_1
            } else if (index == STAMP_SHEET_2.sheetId) {
                STAMP_SHEET_2
            } else if (index == STAMP_SHEET_3.sheetId) {
                STAMP_SHEET_3
            } else if (index == STAMP_SHEET_4.sheetId) {
                STAMP_SHEET_4
            } else if (index == STAMP_SHEET_5.sheetId) {
                STAMP_SHEET_5
            } else if (index == STAMP_SHEET_MONST.sheetId) {
                STAMP_SHEET_MONST
            } else if (index == STAMP_SHEET_MONST_FREE.sheetId) {
                STAMP_SHEET_MONST_FREE
            } else {
                STAMP_SHEET_NEWER
            }
        }

        /**
         * スタンプ帳番号からスタンプシート種別を取得
         * @param position スタンプ帳を識別する値
         * @return スタンプ帳種別
         */
        fun getStampSheet(position: Int): StampSheetKind? {
            // This is a linear scan over every constant, including STAMP_SHEET_NEWER, so 999
            // returns that kind. Unlike getStampSheetKindByIndex, any other unmatched value gives
            // null, so callers must handle null.
            for (sheet: StampSheetKind in entries) {
                if (sheet.index == position) {
                    return sheet
                }
            }
            return null
        }

        /**
         * 指定したsheetIdが標準シート以外（商品）か判定する
         */
        fun isProductItem(sheetId: Long): Boolean {
            // Returns true for the Monst, Monst free and newer sheet ids and for any unknown id.
            // For example, 1005 gives true and 5 gives false.
            return !((sheetId == STAMP_SHEET_HISTORY.sheetId)
                    || (sheetId == STAMP_SHEET_DEFAULT.sheetId)
                    || (sheetId == STAMP_SHEET_1.sheetId)
                    || (sheetId == STAMP_SHEET_2.sheetId)
                    || (sheetId == STAMP_SHEET_3.sheetId)
                    || (sheetId == STAMP_SHEET_4.sheetId)
                    || (sheetId == STAMP_SHEET_5.sheetId))
        }

        /**
         * 指定したstampSheetIdがモンストシートか判定する
         */
        fun isMonstStampSheetId(stampSheetId: Long): Boolean {
            // The list is rebuilt on every call. For example, 1006 gives true, while 9999 gives
            // false.
            val stampMonstIdList = listOf(
                STAMP_SHEET_MONST,
                STAMP_SHEET_MONST_FREE
            ).map { it.sheetId }
            return stampSheetId in stampMonstIdList
        }
    }
}
