package app.whoo.api.response

/**
 * The operating system of a user's device, from the os_info key (0 iOS, 1 Android).
 */
enum class OS {
    IOS,
    Android,
    Undefined
}
