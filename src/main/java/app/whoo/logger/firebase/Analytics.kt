/*
 * Lists analytics event keys for shop, stamp purchase, preview and demo actions, each carrying the
 * string id to log.
 */
package app.whoo.logger.firebase

enum class Analytics(val id: String) {
    TAP_SHOP("tap_shop"),
    TAP_STAMP_IN_SHOP_LIST("tap_stamp_in_shop_list"),
    TAP_STAMP_PURCHASE("tap_stamp_purchase"),
    SUCCESS_STAMP_PURCHASE("success_stamp_purchase"),

    PREVIEW_STAMP("preview_stamp"),

    DEMO_TAP_STAMP("demo_tap_stamp"),
    DEMO_PRESS_STAMP("demo_press_stamp"),
}
