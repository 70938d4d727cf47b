/*
 * Maps each stamp, identified by a sheet id plus a stamp hash that is unique only within its
 * sheet, to the raw audio resource played for it. Each enum constant holds one such triple. The
 * companion's getSound is the lookup: it takes the sheet id and the hash as a string, parses the
 * hash, and scans the constants for one whose two keys both match. Sheets accepted by
 * StampSheetKind.isMonstStampSheetId skip the table and always get R.raw.strike4. Any other pair
 * with no constant falls back to the sound of FIRST_STAMP_IN_FIRST_SHEET. Constant names and
 * declaration order play no part in the result; only the two numeric fields do.
 */
package app.whoo.ui.stamp

import app.whoo.R

/**
 * sheetId groups constants into sheets and stampHash numbers stamps within one sheet, so only the
 * pair works as a key: stampHash 1 occurs in every sheet. sound is an R.raw resource id and
 * repeats across constants, so a sound value cannot be mapped back to a single stamp. Every
 * (sheetId, stampHash) pair below appears once. A second constant with an existing pair would
 * never be returned, because getSound takes the first match in declaration order.
 */
enum class StampSound(val sheetId: Int, val stampHash: Int, val sound: Int) {
    // first sheet
    FIRST_STAMP_IN_FIRST_SHEET(5, 1, R.raw.donut),
    SECOND_STAMP_IN_FIRST_SHEET(5, 2, R.raw.peace),
    THIRD_STAMP_IN_FIRST_SHEET(5, 3, R.raw.poop),
    FOURTH_STAMP_IN_FIRST_SHEET(5, 4, R.raw.smile1),
    FIFTH_STAMP_IN_FIRST_SHEET(5, 5, R.raw.hand),
    SIXTH_STAMP_IN_FIRST_SHEET(5, 6, R.raw.yo),
    SEVENTH_STAMP_IN_FIRST_SHEET(5, 7, R.raw.heart_pink),
    EIGHT_STAMP_IN_FIRST_SHEET(5, 8, R.raw.go),
    NINTH_STAMP_IN_FIRST_SHEET(5, 9, R.raw.cry),
    TENTH_STAMP_IN_FIRST_SHEET(5, 10, R.raw.fire),
    ELEVENTH_STAMP_IN_FIRST_SHEET(5, 11, R.raw.eye),
    // second sheet
    FIRST_STAMP_IN_SECOND_SHEET(1000, 12, R.raw.champagne),
    SECOND_STAMP_IN_SECOND_SHEET(1000, 1, R.raw.middlefinger),
    THIRD_STAMP_IN_SECOND_SHEET(1000, 2, R.raw.shock),
    FOURTH_STAMP_IN_SECOND_SHEET(1000, 3, R.raw.pizza),
    FIFTH_STAMP_IN_SECOND_SHEET(1000, 4, R.raw.duck),
    SIXTH_STAMP_IN_SECOND_SHEET(1000, 5, R.raw.sunglasses),
    SEVENTH_STAMP_IN_SECOND_SHEET(1000, 6, R.raw.good),
    EIGHT_STAMP_IN_SECOND_SHEET(1000, 7, R.raw.heart_blue),
    NINTH_STAMP_IN_SECOND_SHEET(1000, 8, R.raw.question),
    TENTH_STAMP_IN_SECOND_SHEET(1000, 9, R.raw.clap),
    ELEVENTH_STAMP_IN_SECOND_SHEET(1000, 10, R.raw.panda),
    TWELFTH_STAMP_IN_SECOND_SHEET(1000, 11, R.raw.anger),
    // 3rd sheet
    FIRST_STAMP_IN_THIRD_SHEET(1001, 12, R.raw.peach),
    SECOND_STAMP_IN_THIRD_SHEET(1001, 1, R.raw.folded),
    THIRD_STAMP_IN_THIRD_SHEET(1001, 2, R.raw.cry2),
    FOURTH_STAMP_IN_THIRD_SHEET(1001, 3, R.raw.sushi),
    FIFTH_STAMP_IN_THIRD_SHEET(1001, 4, R.raw.basketball),
    SIXTH_STAMP_IN_THIRD_SHEET(1001, 5, R.raw.heart_eye),
    SEVENTH_STAMP_IN_THIRD_SHEET(1001, 6, R.raw.heart_green),
    /**
     * Hashes 6 and 7 of sheet 1001 both resolve to R.raw.heart_green, so these two stamps play the
     * same sound.
     */
    EIGHT_STAMP_IN_THIRD_SHEET(1001, 7, R.raw.heart_green),
    NINTH_STAMP_IN_THIRD_SHEET(1001, 8, R.raw.why),
    TENTH_STAMP_IN_THIRD_SHEET(1001, 9, R.raw.grove),
    ELEVENTH_STAMP_IN_THIRD_SHEET(1001, 10, R.raw.surprised),
    TWELFTH_STAMP_IN_THIRD_SHEET(1001, 11, R.raw.nix_sign),
    // 4th sheet
    FIRST_STAMP_IN_FOURTH_SHEET(1002, 12, R.raw.bike),
    SECOND_STAMP_IN_FOURTH_SHEET(1002, 1, R.raw.sos),
    THIRD_STAMP_IN_FOURTH_SHEET(1002, 2, R.raw.kiss),
    FOURTH_STAMP_IN_FOURTH_SHEET(1002, 3, R.raw.popcorn),
    FIFTH_STAMP_IN_FOURTH_SHEET(1002, 4, R.raw.chilipepper),
    SIXTH_STAMP_IN_FOURTH_SHEET(1002, 5, R.raw.sweat1),
    SEVENTH_STAMP_IN_FOURTH_SHEET(1002, 6, R.raw.arrow),
    EIGHT_STAMP_IN_FOURTH_SHEET(1002, 7, R.raw.heart_red),
    NINTH_STAMP_IN_FOURTH_SHEET(1002, 8, R.raw.yay1),
    TENTH_STAMP_IN_FOURTH_SHEET(1002, 9, R.raw.dogface),
    ELEVENTH_STAMP_IN_FOURTH_SHEET(1002, 10, R.raw.geek),
    TWELFTH_STAMP_IN_FOURTH_SHEET(1002, 11, R.raw.note),
    // 5th sheet
    FIRST_STAMP_IN_FIFTH_SHEET(1003, 12, R.raw.unicorn),
    SECOND_STAMP_IN_FIFTH_SHEET(1003, 1, R.raw.adultonly),
    THIRD_STAMP_IN_FIFTH_SHEET(1003, 2, R.raw.angel),
    FOURTH_STAMP_IN_FIFTH_SHEET(1003, 3, R.raw.hamburger),
    FIFTH_STAMP_IN_FIFTH_SHEET(1003, 4, R.raw.bbqstove),
    SIXTH_STAMP_IN_FIFTH_SHEET(1003, 5, R.raw.melting),
    SEVENTH_STAMP_IN_FIFTH_SHEET(1003, 6, R.raw.beer),
    EIGHT_STAMP_IN_FIFTH_SHEET(1003, 7, R.raw.battery),
    NINTH_STAMP_IN_FIFTH_SHEET(1003, 8, R.raw.door),
    TENTH_STAMP_IN_FIFTH_SHEET(1003, 9, R.raw.coffee),
    ELEVENTH_STAMP_IN_FIFTH_SHEET(1003, 10, R.raw.partypopper),
    TWELFTH_STAMP_IN_FIFTH_SHEET(1003, 11, R.raw.cake),
    // 6th sheet
    FIRST_STAMP_IN_SIXTH_SHEET(1004, 12, R.raw.rahmen),
    SECOND_STAMP_IN_SIXTH_SHEET(1004, 1, R.raw.policecarlight),
    THIRD_STAMP_IN_SIXTH_SHEET(1004, 2, R.raw.sorry),
    FOURTH_STAMP_IN_SIXTH_SHEET(1004, 3, R.raw.wine),
    FIFTH_STAMP_IN_SIXTH_SHEET(1004, 4, R.raw.mineralwater),
    SIXTH_STAMP_IN_SIXTH_SHEET(1004, 5, R.raw.irritating),
    SEVENTH_STAMP_IN_SIXTH_SHEET(1004, 6, R.raw.rocket),
    EIGHT_STAMP_IN_SIXTH_SHEET(1004, 7, R.raw.catface),
    NINTH_STAMP_IN_SIXTH_SHEET(1004, 8, R.raw.chick),
    TENTH_STAMP_IN_SIXTH_SHEET(1004, 9, R.raw.clock),
    ELEVENTH_STAMP_IN_SIXTH_SHEET(1004, 10, R.raw.snowflake),
    TWELFTH_STAMP_IN_SIXTH_SHEET(1004, 11, R.raw.lion),
    // halloween_sheet
    FIRST_STAMP_IN_HALLOWEEN_SHEET(1007, 1, R.raw.pumpkin),
    SECOND_STAMP_IN_HALLOWEEN_SHEET(1007, 2, R.raw.greenpumpkin),
    THIRD_STAMP_IN_HALLOWEEN_SHEET(1007, 3, R.raw.witchhat),
    FOURTH_STAMP_IN_HALLOWEEN_SHEET(1007, 4, R.raw.ghost),
    FIFTH_STAMP_IN_HALLOWEEN_SHEET(1007, 5, R.raw.spiderweb),
    /**
     * R.raw.donut here is the same resource as the sheet 5 fallback. Hashes 6 and 8 of this sheet
     * therefore sound exactly like an unknown stamp, and a caller cannot tell a real match from a
     * fallback by the returned id.
     */
    SIXTH_STAMP_IN_HALLOWEEN_SHEET(1007, 6, R.raw.donut),
    SEVENTH_STAMP_IN_HALLOWEEN_SHEET(1007, 7, R.raw.croissantmoon),
    EIGHT_STAMP_IN_HALLOWEEN_SHEET(1007, 8, R.raw.donut),
    NINTH_STAMP_IN_HALLOWEEN_SHEET(1007, 9, R.raw.catface2),
    TENTH_STAMP_IN_HALLOWEEN_SHEET(1007, 10, R.raw.heart_purple),
    ELEVENTH_STAMP_IN_HALLOWEEN_SHEET(1007, 11, R.raw.heart_orange),
    // sanrio_sheet
    FIRST_STAMP_IN_SANRIO_SHEET(1008, 1, R.raw.sanrio_01),
    SECOND_STAMP_IN_SANRIO_SHEET(1008, 2, R.raw.sanrio_02),
    THIRD_STAMP_IN_SANRIO_SHEET(1008, 3, R.raw.sanrio_03_04_05),
    FOURTH_STAMP_IN_SANRIO_SHEET(1008, 4, R.raw.sanrio_03_04_05),
    FIFTH_STAMP_IN_SANRIO_SHEET(1008, 5, R.raw.sanrio_03_04_05),
    SIXTH_STAMP_IN_SANRIO_SHEET(1008, 6, R.raw.sanrio_06),
    SEVENTH_STAMP_IN_SANRIO_SHEET(1008, 7, R.raw.sanrio_07),
    EIGHT_STAMP_IN_SANRIO_SHEET(1008, 8, R.raw.sanrio_08_14),
    NINTH_STAMP_IN_SANRIO_SHEET(1008, 9, R.raw.sanrio_09),
    TENTH_STAMP_IN_SANRIO_SHEET(1008, 10, R.raw.sanrio_10_11_13_19),
    ELEVENTH_STAMP_IN_SANRIO_SHEET(1008, 11, R.raw.sanrio_10_11_13_19),
    TWELVE_STAMP_IN_SANRIO_SHEET(1008, 12, R.raw.sanrio_12),
    THIRTEEN_STAMP_IN_SANRIO_SHEET(1008, 13, R.raw.sanrio_10_11_13_19),
    FOURTEEN_STAMP_IN_SANRIO_SHEET(1008, 14, R.raw.sanrio_08_14),
    FIFTEEN_STAMP_IN_SANRIO_SHEET(1008, 15, R.raw.sanrio_15),
    SIXTEEN_STAMP_IN_SANRIO_SHEET(1008, 16, R.raw.sanrio_16),
    SEVENTEEN_STAMP_IN_SANRIO_SHEET(1008, 17, R.raw.sanrio_17),
    EIGHTEEN_STAMP_IN_SANRIO_SHEET(1008, 18, R.raw.sanrio_18),
    NINTEEN_STAMP_IN_SANRIO_SHEET(1008, 19, R.raw.sanrio_10_11_13_19),
    TWENTY_STAMP_IN_SANRIO_SHEET(1008, 20, R.raw.sanrio_20),
    // sanrio_two_sheet
    FIRST_STAMP_IN_SANRIO_TWO_SHEET(1009, 1, R.raw.sanrio2_01),
    /**
     * Hashes 2 and 14 share one resource here, as do 3 and 17, and 7, 8 and 13.
     */
    SECOND_STAMP_IN_SANRIO_TWO_SHEET(1009, 2, R.raw.sanrio2_02_14),
    THIRD_STAMP_IN_SANRIO_TWO_SHEET(1009, 3, R.raw.sanrio2_03_17),
    FOURTH_STAMP_IN_SANRIO_TWO_SHEET(1009, 4, R.raw.sanrio2_04),
    FIFTH_STAMP_IN_SANRIO_TWO_SHEET(1009, 5, R.raw.sanrio2_05),
    SIXTH_STAMP_IN_SANRIO_TWO_SHEET(1009, 6, R.raw.sanrio2_06),
    SEVENTH_STAMP_IN_SANRIO_TWO_SHEET(1009, 7, R.raw.sanrio2_07_08_13),
    EIGHT_STAMP_IN_SANRIO_TWO_SHEET(1009, 8, R.raw.sanrio2_07_08_13),
    NINTH_STAMP_IN_SANRIO_TWO_SHEET(1009, 9, R.raw.sanrio2_09),
    TENTH_STAMP_IN_SANRIO_TWO_SHEET(1009, 10, R.raw.sanrio2_10),
    ELEVENTH_STAMP_IN_SANRIO_TWO_SHEET(1009, 11, R.raw.sanrio2_11),
    TWELVE_STAMP_IN_SANRIO_TWO_SHEET(1009, 12, R.raw.sanrio2_12),
    THIRTEEN_STAMP_IN_SANRIO_TWO_SHEET(1009, 13, R.raw.sanrio2_07_08_13),
    FOURTEEN_STAMP_IN_SANRIO_TWO_SHEET(1009, 14, R.raw.sanrio2_02_14),
    FIFTEEN_STAMP_IN_SANRIO_TWO_SHEET(1009, 15, R.raw.sanrio2_15),
    SIXTEEN_STAMP_IN_SANRIO_TWO_SHEET(1009, 16, R.raw.sanrio2_16),
    SEVENTEEN_STAMP_IN_SANRIO_TWO_SHEET(1009, 17, R.raw.sanrio2_03_17),
    EIGHTEEN_STAMP_IN_SANRIO_TWO_SHEET(1009, 18, R.raw.sanrio2_18),
    NINTEEN_STAMP_IN_SANRIO_TWO_SHEET(1009, 19, R.raw.sanrio2_19),
    TWENTY_STAMP_IN_SANRIO_TWO_SHEET(1009, 20, R.raw.sanrio2_20),
    // sanrio_three_sheet
    FIRST_STAMP_IN_SANRIO_THIRD_SHEET(1012, 1, R.raw.sanrio3_01_06),
    SECOND_STAMP_IN_SANRIO_THIRD_SHEET(1012, 2, R.raw.sanrio3_02),
    THIRD_STAMP_IN_SANRIO_THIRD_SHEET(1012, 3, R.raw.sanrio3_03),
    FOURTH_STAMP_IN_SANRIO_THIRD_SHEET(1012, 4, R.raw.sanrio3_04),
    FIFTH_STAMP_IN_SANRIO_THIRD_SHEET(1012, 5, R.raw.sanrio3_05_19),
    SIXTH_STAMP_IN_SANRIO_THIRD_SHEET(1012, 6, R.raw.sanrio3_01_06),
    SEVENTH_STAMP_IN_SANRIO_THIRD_SHEET(1012, 7, R.raw.sanrio3_07),
    EIGHT_STAMP_IN_SANRIO_THIRD_SHEET(1012, 8, R.raw.sanrio3_08_12),
    NINTH_STAMP_IN_SANRIO_THIRD_SHEET(1012, 9, R.raw.sanrio3_09),
    TENTH_STAMP_IN_SANRIO_THIRD_SHEET(1012, 10, R.raw.sanrio3_10),
    ELEVENTH_STAMP_SANRIO_THIRD_SHEET(1012, 11, R.raw.sanrio3_11),
    TWELVE_STAMP_IN_SANRIO_THIRD_SHEET(1012, 12, R.raw.sanrio3_08_12),
    THIRTEEN_STAMP_IN_SANRIO_THIRD_SHEET(1012, 13, R.raw.sanrio3_13),
    FOURTEEN_STAMP_IN_SANRIO_THIRD_SHEET(1012, 14, R.raw.sanrio3_14),
    /**
     * Hash 15 reuses the hash 13 resource and the next constant, hash 16, reuses the hash 14
     * resource. Resource names in this sheet therefore do not list every hash that plays them;
     * read the constants to see what is shared.
     */
    FIFTEEN_STAMP_IN_SANRIO_THIRD_SHEET(1012, 15, R.raw.sanrio3_13),
    SIXTEEN_STAMP_IN_SANRIO_THIRD_SHEET(1012, 16, R.raw.sanrio3_14),
    SEVENTEEN_STAMP_IN_SANRIO_THIRD_SHEET(1012, 17, R.raw.sanrio3_15),
    EIGHTEEN_STAMP_IN_SANRIO_THIRD_SHEET(1012, 18, R.raw.sanrio3_16),
    NINTEEN_STAMP_IN_SANRIO_THIRD_SHEET(1012, 19, R.raw.sanrio3_05_19),
    TWENTY_STAMP_IN_SANRIO_THIRD_SHEET(1012, 20, R.raw.sanrio3_20),
    // sanrio_four_sheet
    FIRST_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 1, R.raw.sanrio4_01_14_19),
    SECOND_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 2, R.raw.sanrio4_02_13),
    THIRD_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 3, R.raw.sanrio4_03),
    FOURTH_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 4, R.raw.sanrio4_04),
    FIFTH_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 5, R.raw.sanrio4_05),
    SIXTH_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 6, R.raw.sanrio4_06),
    SEVENTH_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 7, R.raw.sanrio4_07),
    EIGHT_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 8, R.raw.sanrio4_08),
    NINTH_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 9, R.raw.sanrio4_09),
    TENTH_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 10, R.raw.sanrio4_10),
    ELEVENTH_STAMP_SANRIO_FOURTH_SHEET(1017, 11, R.raw.sanrio4_11),
    TWELVE_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 12, R.raw.sanrio4_12),
    THIRTEEN_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 13, R.raw.sanrio4_02_13),
    FOURTEEN_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 14, R.raw.sanrio4_01_14_19),
    FIFTEEN_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 15, R.raw.sanrio4_15),
    SIXTEEN_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 16, R.raw.sanrio4_16),
    SEVENTEEN_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 17, R.raw.sanrio4_17),
    EIGHTEEN_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 18, R.raw.sanrio4_18),
    NINTEEN_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 19, R.raw.sanrio4_01_14_19),
    TWENTY_STAMP_IN_SANRIO_FOURTH_SHEET(1017, 20, R.raw.sanrio4_20),
    // sanrio_five_sheet
    FIRST_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 1, R.raw.sanrio5_01_16),
    SECOND_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 2, R.raw.sanrio5_02),
    THIRD_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 3, R.raw.sanrio5_03),
    FOURTH_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 4, R.raw.sanrio5_04),
    FIFTH_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 5, R.raw.sanrio5_05),
    SIXTH_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 6, R.raw.sanrio5_06),
    SEVENTH_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 7, R.raw.sanrio5_07),
    EIGHT_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 8, R.raw.sanrio5_08),
    NINTH_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 9, R.raw.sanrio5_09),
    TENTH_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 10, R.raw.sanrio5_10),
    ELEVENTH_STAMP_SANRIO_FIFTH_SHEET(1018, 11, R.raw.sanrio5_11),
    TWELVE_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 12, R.raw.sanrio5_12),
    THIRTEEN_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 13, R.raw.sanrio5_13),
    FOURTEEN_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 14, R.raw.sanrio5_14),
    FIFTEEN_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 15, R.raw.sanrio5_15),
    SIXTEEN_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 16, R.raw.sanrio5_01_16),
    SEVENTEEN_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 17, R.raw.sanrio5_17),
    EIGHTEEN_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 18, R.raw.sanrio5_18),
    NINETEEN_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 19, R.raw.sanrio5_19),
    TWENTY_STAMP_IN_SANRIO_FIFTH_SHEET(1018, 20, R.raw.sanrio5_20),
    // christmas_sheet
    FIRST_STAMP_IN_CHRISTMAS_SHEET(1010, 1, R.raw.christmas_1),
    SECOND_STAMP_IN_CHRISTMAS_SHEET(1010, 2, R.raw.christmas_2),
    THIRD_STAMP_IN_CHRISTMAS_SHEET(1010, 3, R.raw.christmas_3),
    FOURTH_STAMP_IN_CHRISTMAS_SHEET(1010, 4, R.raw.christmas_4),
    FIFTH_STAMP_IN_CHRISTMAS_SHEET(1010, 5, R.raw.christmas_5),
    SIXTH_STAMP_IN_CHRISTMAS_SHEET(1010, 6, R.raw.christmas_6),
    SEVENTH_STAMP_IN_CHRISTMAS_SHEET(1010, 7, R.raw.christmas_7),
    EIGHT_STAMP_IN_CHRISTMAS_SHEET(1010, 8, R.raw.christmas_8),
    NINTH_STAMP_IN_CHRISTMAS_SHEET(1010, 9, R.raw.christmas_9),
    TENTH_STAMP_IN_CHRISTMAS_SHEET(1010, 10, R.raw.christmas_10),
    ELEVENTH_STAMP_IN_CHRISTMAS_SHEET(1010, 11, R.raw.christmas_11),
    // murasaki1_sheet
    FIRST_STAMP_IN_MURASAKI1(1013, 1, R.raw.murasaki1),
    SECOND_STAMP_IN_MURASAKI1(1013, 2, R.raw.murasaki1),
    THIRD_STAMP_IN_MURASAKI1(1013, 3, R.raw.murasaki1),
    FOURTH_STAMP_IN_MURASAKI1(1013, 4, R.raw.murasaki1),
    FIFTH_STAMP_IN_MURASAKI1(1013, 5, R.raw.murasaki1),
    SIXTH_STAMP_IN_MURASAKI1(1013, 6, R.raw.murasaki1),
    SEVENTH_STAMP_IN_MURASAKI1(1013, 7, R.raw.murasaki1),
    EIGHT_STAMP_IN_MURASAKI1(1013, 8, R.raw.murasaki1),
    NINTH_STAMP_IN_MURASAKI1(1013, 9, R.raw.murasaki1),
    TENTH_STAMP_IN_MURASAKI1(1013, 10, R.raw.murasaki1),
    ELEVENTH_STAMP_IN_MURASAKI1(1013, 11, R.raw.murasaki1),
    TWELVE_STAMP_IN_MURASAKI1(1013, 12, R.raw.murasaki1),
    THIRTEEN_STAMP_IN_MURASAKI1(1013, 13, R.raw.murasaki1),
    FOURTEEN_STAMP_IN_MURASAKI1(1013, 14, R.raw.murasaki1),
    FIFTEEN_STAMP_IN_MURASAKI1(1013, 15, R.raw.murasaki1),
    SIXTEEN_STAMP_IN_MURASAKI1(1013, 16, R.raw.murasaki1),
    SEVENTEEN_STAMP_IN_MURASAKI1(1013, 17, R.raw.murasaki1),
    EIGHTEEN_STAMP_IN_MURASAKI1(1013, 18, R.raw.murasaki1),
    NINETEEN_STAMP_IN_MURASAKI1(1013, 19, R.raw.murasaki1),
    TWENTY_STAMP_IN_MURASAKI1(1013, 20, R.raw.murasaki1),
    TWENTY_ONE_STAMP_IN_MURASAKI1(1013, 21, R.raw.murasaki1),
    TWENTY_TWO_STAMP_IN_MURASAKI1(1013, 22, R.raw.murasaki1),
    TWENTY_THREE_STAMP_IN_MURASAKI1(1013, 23, R.raw.murasaki1),
    TWENTY_FOUR_STAMP_IN_MURASAKI1(1013, 24, R.raw.murasaki1),
    TWENTY_FIVE_STAMP_IN_MURASAKI1(1013, 25, R.raw.murasaki1),
    TWENTY_SIX_STAMP_IN_MURASAKI1(1013, 26, R.raw.murasaki1),
    // murasaki2_sheet
    FIRST_STAMP_IN_MURASAKI2(1014, 1, R.raw.murasaki2),
    SECOND_STAMP_IN_MURASAKI2(1014, 2, R.raw.murasaki2),
    THIRD_STAMP_IN_MURASAKI2(1014, 3, R.raw.murasaki2),
    FOURTH_STAMP_IN_MURASAKI2(1014, 4, R.raw.murasaki2),
    FIFTH_STAMP_IN_MURASAKI2(1014, 5, R.raw.murasaki2),
    SIXTH_STAMP_IN_MURASAKI2(1014, 6, R.raw.murasaki2),
    SEVENTH_STAMP_IN_MURASAKI2(1014, 7, R.raw.murasaki2),
    EIGHT_STAMP_IN_MURASAKI2(1014, 8, R.raw.murasaki2),
    NINTH_STAMP_IN_MURASAKI2(1014, 9, R.raw.murasaki2),
    TENTH_STAMP_IN_MURASAKI2(1014, 10, R.raw.murasaki2),
    ELEVENTH_STAMP_IN_MURASAKI2(1014, 11, R.raw.murasaki2),
    TWELVE_STAMP_IN_MURASAKI2(1014, 12, R.raw.murasaki2),
    THIRTEEN_STAMP_IN_MURASAKI2(1014, 13, R.raw.murasaki2),
    FOURTEEN_STAMP_IN_MURASAKI2(1014, 14, R.raw.murasaki2),
    FIFTEEN_STAMP_IN_MURASAKI2(1014, 15, R.raw.murasaki2),
    SIXTEEN_STAMP_IN_MURASAKI2(1014, 16, R.raw.murasaki2),
    SEVENTEEN_STAMP_IN_MURASAKI2(1014, 17, R.raw.murasaki2),
    EIGHTEEN_STAMP_IN_MURASAKI2(1014, 18, R.raw.murasaki2),
    NINETEEN_STAMP_IN_MURASAKI2(1014, 19, R.raw.murasaki2),
    TWENTY_STAMP_IN_MURASAKI2(1014, 20, R.raw.murasaki2),
    TWENTY_ONE_STAMP_IN_MURASAKI2(1014, 21, R.raw.murasaki2),
    TWENTY_TWO_STAMP_IN_MURASAKI2(1014, 22, R.raw.murasaki2),
    TWENTY_THREE_STAMP_IN_MURASAKI2(1014, 23, R.raw.murasaki2),
    TWENTY_FOUR_STAMP_IN_MURASAKI2(1014, 24, R.raw.murasaki2),
    TWENTY_FIVE_STAMP_IN_MURASAKI2(1014, 25, R.raw.murasaki2),
    TWENTY_SIX_STAMP_IN_MURASAKI2(1014, 26, R.raw.murasaki2),
    // murasaki3_sheet
    FIRST_STAMP_IN_MURASAKI3(1015, 1, R.raw.murasaki3),
    SECOND_STAMP_IN_MURASAKI3(1015, 2, R.raw.murasaki3),
    THIRD_STAMP_IN_MURASAKI3(1015, 3, R.raw.murasaki3),
    FOURTH_STAMP_IN_MURASAKI3(1015, 4, R.raw.murasaki3),
    FIFTH_STAMP_IN_MURASAKI3(1015, 5, R.raw.murasaki3),
    SIXTH_STAMP_IN_MURASAKI3(1015, 6, R.raw.murasaki3),
    SEVENTH_STAMP_IN_MURASAKI3(1015, 7, R.raw.murasaki3),
    EIGHT_STAMP_IN_MURASAKI3(1015, 8, R.raw.murasaki3),
    NINTH_STAMP_IN_MURASAKI3(1015, 9, R.raw.murasaki3),
    TENTH_STAMP_IN_MURASAKI3(1015, 10, R.raw.murasaki3),
    ELEVENTH_STAMP_IN_MURASAKI3(1015, 11, R.raw.murasaki3),
    TWELVE_STAMP_IN_MURASAKI3(1015, 12, R.raw.murasaki3),
    THIRTEEN_STAMP_IN_MURASAKI3(1015, 13, R.raw.murasaki3),
    FOURTEEN_STAMP_IN_MURASAKI3(1015, 14, R.raw.murasaki3),
    FIFTEEN_STAMP_IN_MURASAKI3(1015, 15, R.raw.murasaki3),
    SIXTEEN_STAMP_IN_MURASAKI3(1015, 16, R.raw.murasaki3),
    SEVENTEEN_STAMP_IN_MURASAKI3(1015, 17, R.raw.murasaki3),
    EIGHTEEN_STAMP_IN_MURASAKI3(1015, 18, R.raw.murasaki3),
    NINETEEN_STAMP_IN_MURASAKI3(1015, 19, R.raw.murasaki3),
    TWENTY_STAMP_IN_MURASAKI3(1015, 20, R.raw.murasaki3),
    TWENTY_ONE_STAMP_IN_MURASAKI3(1015, 21, R.raw.murasaki3),
    TWENTY_TWO_STAMP_IN_MURASAKI3(1015, 22, R.raw.murasaki3),
    TWENTY_THREE_STAMP_IN_MURASAKI3(1015, 23, R.raw.murasaki3),
    TWENTY_FOUR_STAMP_IN_MURASAKI3(1015, 24, R.raw.murasaki3),
    TWENTY_FIVE_STAMP_IN_MURASAKI3(1015, 25, R.raw.murasaki3),
    TWENTY_SIX_STAMP_IN_MURASAKI3(1015, 26, R.raw.murasaki3),
    // new_year_sheet
    FIRST_STAMP_IN_NEW_YEAR(1016, 1, R.raw.happy_new_year_1),
    SECOND_STAMP_IN_NEW_YEAR(1016, 2, R.raw.happy_new_year_2),
    THIRD_STAMP_IN_NEW_YEAR(1016, 3, R.raw.happy_new_year_3),
    FOURTH_STAMP_IN_NEW_YEAR(1016, 4, R.raw.happy_new_year_4),
    FIFTH_STAMP_IN_NEW_YEAR(1016, 5, R.raw.happy_new_year_5),
    SIXTH_STAMP_IN_NEW_YEAR(1016, 6, R.raw.happy_new_year_6),
    SEVENTH_STAMP_IN_NEW_YEAR(1016, 7, R.raw.happy_new_year_7),
    EIGHT_STAMP_IN_NEW_YEAR(1016, 8, R.raw.happy_new_year_8),
    NINTH_STAMP_IN_NEW_YEAR(1016, 9, R.raw.happy_new_year_9),
    TENTH_STAMP_IN_NEW_YEAR(1016, 10, R.raw.happy_new_year_10),
    ELEVENTH_STAMP_IN_NEW_YEAR(1016, 11, R.raw.happy_new_year_11),
    /**
     * The semicolon ends the constant list. Kotlin requires it because the enum declares a
     * companion object after its constants.
     */
    ;

    /**
     * Holds the lookup so callers can use StampSound.getSound without an instance.
     */
    companion object {
        /**
         * Returns an R.raw id and never null, because the StampSheetKind branch, a matched
         * constant or the fallback always supplies one. stampHash arrives as a String and is
         * parsed with toInt. A value such as "7" works, but a non-numeric value or one outside Int
         * range throws NumberFormatException, which this method does not catch.
         */
        fun getSound(sheetId: Int, stampHash: String): Int {
            // The sheet check runs first and takes the id as a Long, so sheetId is widened. When
            // the check reports true, the table is never searched and stampHash is never parsed,
            // so a malformed hash does not throw on that path.
            return if (!StampSheetKind.isMonstStampSheetId(sheetId.toLong())) {
                // Scans entries in declaration order. toInt sits inside the predicate and on the
                // left of &&, so the string is parsed again for each constant tested until one
                // matches, and a parse failure surfaces on the very first test. Example:
                // getSound(1001, "7") passes over every earlier constant, including sheet 5 hash
                // 7, whose sheetId differs. It stops at EIGHT_STAMP_IN_THIRD_SHEET and yields
                // R.raw.heart_green.
                val stampSound = entries.firstOrNull { it.stampHash == stampHash.toInt() && it.sheetId == sheetId }
                // With no match the safe call gives null and the elvis operator substitutes the
                // sheet 5 hash 1 sound. For example, getSound(5, "12") finds nothing because sheet
                // 5 ends at hash 11.
                stampSound?.sound ?: FIRST_STAMP_IN_FIRST_SHEET.sound
            } else {
                // One shared sound for every sheet the check accepts, whatever stampHash holds.
                // Such sheet ids need no constants in this enum to produce a sound.
                R.raw.strike4
            }
        }
    }
}
