/*
 * Lists two contact shortcuts. Each one pairs an app scheme URI and a web URL with string resource
 * ids for its labels and a drawable id for its icon.
 */
package app.whoo.model

import app.whoo.R

enum class Shortcut(
    val id: String,
    val scheme: String,
    val url: String,
    val shortLabelId: Int,
    val longLabelId: Int,
    val iconId: Int,
) {
    X(
        id = "1",
        scheme = "twitter://messages/compose?recipient_id=1000000000000000000",
        url = "https://twitter.com/example_app",
        shortLabelId = R.string.inquiry_by_X,
        longLabelId = R.string.inquiry_by_X,
        iconId = R.drawable.ic_x_app
    ),
    Insta(
        id = "2",
        scheme = "instagram://user?username=example_app",
        url = "https://www.instagram.com/example_app/",
        shortLabelId = R.string.inquiry_by_insta,
        longLabelId = R.string.inquiry_by_insta,
        iconId = R.drawable.ic_instagram_app
    )
}
