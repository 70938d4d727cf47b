package app.whoo.debugMenu

import app.whoo.database.entity.RawLocationEntity

// Postable when state is 0, or state is 1 with horizontal accuracy below 20
fun RawLocationEntity.enableToPost(): Boolean {
    // An accuracy of exactly 20.0 is rejected. States other than 0 and 1 never post.
    return this.enablePost == true && this.valid == true && this.expired == false &&
            (this.state == 0
                    || (this.state == 1 && this.horizontalAccuracy < 20.0f))
}
