package app.whoo.chat

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.whoo.api.response.WhatsOnYouReaction
import app.whoo.host.call
import app.whoo.host.friends
import app.whoo.host.idleUntil
import app.whoo.host.standInServer
import app.whoo.ui.stamp.StampViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A reaction to a friend's What's on you, sent through the stamp sheet's view model, is stored for the
 * post and comes back in the post's reaction list. FeatureToggle.WhatsOnYou is hard-off in FeatureProvider, so no
 * screen of the app reaches this today; the test goes through the view model the stamp sheet would use.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsOnYouTest {

    @Test
    fun reactionToAFriendsPostComesBackInItsList() = standInServer().use {
        val (activity, me, kenta) = friends()
        kenta.call("POST", "whats_on_you_posts", """{"body":"at the beach","latitude":35.3,"longitude":139.5}""")
        val postId = me.call("GET", "whats_on_you_posts").getAsJsonArray("whats_on_you_posts").single().asJsonObject["id"].asLong

        val stamps = ViewModelProvider(activity)[StampViewModel::class.java]
        val lists = mutableListOf<List<WhatsOnYouReaction>>()
        stamps.whatsOnYouReceiveReactionList.onEach { lists += it }.launchIn(activity.lifecycleScope)
        stamps.postWhatsOnYouReaction(postId, 1004)
        idleUntil { kenta.call("GET", "whats_on_you_posts/$postId/reactions").getAsJsonArray("whats_on_you_post_reactions").size() == 1 }
        stamps.getWhatsOnYouReceiveReactionList(postId)
        idleUntil { lists.isNotEmpty() }
        assertEquals(listOf(me.user.id to 1004L), lists.single().map { it.user.id to it.stamp.id })
    }
}
