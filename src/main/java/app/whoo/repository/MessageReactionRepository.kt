/*
 * Fetches reaction catalogs from MessageApi, caches them per search word, and keeps the favorite
 * and recently used reaction ids, exposing all of them as flows. fetchReaction fills
 * messageReactionStates and copies the latest result into searchReactionState.
 * favoriteReactionState and loadRecentlyHistories look up their stored id lists in the ALL entry
 * of that map, so they stay Loading or empty until fetchReaction has run for ALL. Favorite ids
 * come from MessagePreferences at startup, or from the server through fetchDefaultReaction when
 * none are stored, and setFavoriteIds replaces them. The repository is its own CoroutineScope, and
 * postMessageReaction and deleteMessageReaction return API failures as Result instead of throwing.
 */
package app.whoo.repository

import app.whoo.api.MessageApi
import app.whoo.api.response.MessageReactionRequest
import app.whoo.api.response.ReactionList
import app.whoo.database.entity.MessageEntity
import app.whoo.pref.MessagePreferences
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Singleton
class MessageReactionRepository @Inject constructor(
    private val messageApi: MessageApi,
    private val messagePreferences: MessagePreferences,
    private val dispatcherProvider: DispatcherProvider,
) : CoroutineScope {

    /**
     * The init launch and the eager stateIn below both run in this context.
     */
    override val coroutineContext: CoroutineContext = dispatcherProvider.default()

    sealed class ReactionState {
        object Loading : ReactionState()
        object Error : ReactionState()

        data class Fetched(
            val searched: Boolean,
            val people: List<ReactionList.Reaction>,
            val food: List<ReactionList.Reaction>,
            val activity: List<ReactionList.Reaction>,
            val symbol: List<ReactionList.Reaction>,
            val other: List<ReactionList.Reaction>,
        ) : ReactionState() {

            /**
             * Concatenates in the order people, food, activity, symbol, other, and is rebuilt on
             * every access, so matchedItem rebuilds it once per id.
             */
            val all
                get() = people + food + activity + symbol + other

            fun isEmpty() = all.isEmpty()

            /**
             * Keeps idList order, drops ids with no match and takes the first match per id; for
             * example, ids [7, 3, 9] where only 3 and 7 exist give [reaction 7, reaction 3], and a
             * repeated id gives a repeated reaction.
             */
            fun matchedItem(idList: List<Long>): List<ReactionList.Reaction> =
                idList.mapNotNull { targetId ->
                    all.firstOrNull { it.stampId == targetId }
                }
        }
    }

    sealed class FavoriteReactionState {
        object Loading : FavoriteReactionState()
        object Error : FavoriteReactionState()

        data class Reactions(
            val reactions: List<ReactionList.Reaction>,
        ) : FavoriteReactionState()
    }

    sealed class DefaultReactionIdState {
        /**
         * Means no favorites have been loaded yet; favoriteReactionState treats it like Loading.
         */
        object None : DefaultReactionIdState()
        object Loading : DefaultReactionIdState()
        object Error : DefaultReactionIdState()

        data class Fetched(
            val ids: List<Long>,
        ) : DefaultReactionIdState()
    }

    private val defaultReactionState = MutableStateFlow<DefaultReactionIdState>(DefaultReactionIdState.None)

    /**
     * Keyed by search word and seeded with ALL as Loading; entries are overwritten but never
     * removed, so every word searched stays cached for the lifetime of this singleton.
     */
    private val messageReactionStates = MutableStateFlow<Map<String, ReactionState>>(mapOf(ALL to ReactionState.Loading))

    private val _searchReactionState = MutableStateFlow<ReactionState>(ReactionState.Loading)
    val searchReactionState = _searchReactionState.asStateFlow()

    /**
     * Stored favorites win; only an empty stored list starts the server default fetch.
     */
    init {
        launch {
            val ids: List<Long> = messagePreferences.favoriteReactionIds
            if (ids.isNotEmpty()) {
                defaultReactionState.emit(DefaultReactionIdState.Fetched(ids))
            } else {
                fetchDefaultReaction()
            }
        }
    }

    /**
     * With catalog Fetched and ids Fetched it gives Reactions; Loading on either side, or ids
     * None, gives Loading; any other mix, such as catalog Error, gives Error. Eager sharing starts
     * collection at once, so the initial Error lasts only until the first combined value.
     */
    val favoriteReactionState: StateFlow<FavoriteReactionState> =
        messageReactionStates.map {
            it[ALL]
        }.combine(defaultReactionState) { reactionState, defaultIdState ->
            when {
                reactionState is ReactionState.Fetched && defaultIdState is DefaultReactionIdState.Fetched -> {
                    FavoriteReactionState.Reactions(reactionState.matchedItem(defaultIdState.ids))
                }
                reactionState is ReactionState.Loading || defaultIdState is DefaultReactionIdState.Loading || defaultIdState is DefaultReactionIdState.None -> {
                    FavoriteReactionState.Loading
                }
                else -> {
                    FavoriteReactionState.Error
                }
            }
        }.stateIn(this, SharingStarted.Eagerly, FavoriteReactionState.Error)

    /**
     * Read from preferences once at construction and afterwards changed only by
     * addRecentlyHistoryId.
     */
    val recentlyHistoryIds: MutableStateFlow<List<Long>> = MutableStateFlow(
        messagePreferences.recentlyReactionIds
    )

    /**
     * If a fetchDefaultReaction call is still in flight, its success later overwrites both this
     * state and the stored ids with the server defaults.
     */
    fun setFavoriteIds(ids: List<Long>) {
        defaultReactionState.value = DefaultReactionIdState.Fetched(ids)
        messagePreferences.favoriteReactionIds = ids
    }

    /**
     * Cold flow: each collector starts its own combine. Ids that are missing from the ALL catalog
     * are dropped, and the list is empty while that catalog is not Fetched.
     */
    fun loadRecentlyHistories(): Flow<List<ReactionList.Reaction>> =
        messageReactionStates.map { it[ALL] }
            .combine(recentlyHistoryIds) { reactionStates, ids ->
                when (reactionStates) {
                    is ReactionState.Fetched -> {
                        reactionStates.matchedItem(ids)
                    }
                    is ReactionState.Loading, is ReactionState.Error, null -> {
                        listOf()
                    }
                }
            }

    fun addRecentlyHistoryId(id: Long) {
        messagePreferences.addRecentlyReactionId(id)
        // Re-reads preferences so the flow reflects whatever ordering or limit
        // addRecentlyReactionId applies.
        recentlyHistoryIds.value = messagePreferences.recentlyReactionIds
    }

    /**
     * groupBy keys are matched against these names, so reactions whose category is any other
     * string are left out of Fetched.
     */
    enum class ReactionCategory(val categoryName: String) {
        People("people"),
        Food("food"),
        Activity("activity"),
        Symbol("symbol"),
        Other("other")
    }

    suspend fun fetchDefaultReaction() {
        val state = defaultReactionState.value

        /**
         * ロード中あるいはすでにフェッチ済の場合はフェッチしない
         * エラー時はフェッチしなおす
         */
        when (state) {
            is DefaultReactionIdState.None, DefaultReactionIdState.Error -> {
                // Only None or Error reaches this branch; on success the server ids are saved as
                // favorites before they are published.
                defaultReactionState.emit(DefaultReactionIdState.Loading)
                runCatching {
                    messageApi.getDefaultReactions()
                }.onSuccess { defaultList ->
                    val defaultReactionIds = defaultList.stamps.map { it.id }
                    messagePreferences.favoriteReactionIds = defaultReactionIds
                    defaultReactionState.emit(DefaultReactionIdState.Fetched(defaultReactionIds))
                }.onFailure {
                    defaultReactionState.emit(DefaultReactionIdState.Error)
                }
            }
            is DefaultReactionIdState.Loading, is DefaultReactionIdState.Fetched -> {
            }
        }
    }

    /**
     * Only a Fetched entry counts as cached. Any other entry, including Loading from a concurrent
     * call, triggers a new request.
     */
    suspend fun fetchReaction(targetWord: String = ALL) {

        /**
         * フェッチ済の場合はフェッチしない
         */
        val state = messageReactionStates.value[targetWord]
        if (state is ReactionState.Fetched) {
            _searchReactionState.value = state
            return
        }

        // Marking the word Loading first makes the favorite and recent flows show Loading while
        // the ALL catalog is being fetched.
        messageReactionStates.update { map ->
            map + (targetWord to ReactionState.Loading)
        }
        _searchReactionState.value = ReactionState.Loading
        // If the fetch is cancelled, the map entry stays Loading, so a later call tries again.
        try {
            val reactions = messageApi.getReactions(targetWord.ifEmpty { null })
            // Within each category, groupBy keeps the order in which the API returned the
            // reactions.
            val reactionState = reactions.stamps.groupBy { reaction ->
                reaction.category
            }.run {
                ReactionState.Fetched(
                    searched = targetWord.isNotEmpty(),
                    people = this[ReactionCategory.People.categoryName].orEmpty(),
                    food = this[ReactionCategory.Food.categoryName].orEmpty(),
                    activity = this[ReactionCategory.Activity.categoryName].orEmpty(),
                    symbol = this[ReactionCategory.Symbol.categoryName].orEmpty(),
                    other = this[ReactionCategory.Other.categoryName].orEmpty(),
                )
            }
            messageReactionStates.update { map ->
                map + (targetWord to reactionState)
            }
            _searchReactionState.value = reactionState
        } catch (e: CancellationException) {
            // A cancelled fetch is not treated as an error
            _searchReactionState.value = ReactionState.Loading
        } catch (e: Exception) {
            // An Error entry is not cached, so the next fetchReaction for the same word retries.
            messageReactionStates.update { map ->
                map + (targetWord to ReactionState.Error)
            }
            _searchReactionState.value = ReactionState.Error
        }
    }

    suspend fun postMessageReaction(messageId: Long, stampId: Long): Result<Any> =
        try {
            messageApi.postMessageReaction(messageId, MessageReactionRequest(MessageReactionRequest.MessageReaction(stampId)))
            // The stamp is added to recent history only after the post succeeds.
            addRecentlyHistoryId(stampId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun deleteMessageReaction(messageId: Long, reaction: MessageEntity.Reaction): Result<Any> =
        try {
            // A reaction without a reactionId fails without calling the API; deleting does not
            // touch recent history.
            val reactionId = reaction.reactionId ?: throw Exception("null is dummy reaction")
            messageApi.deleteMessageReaction(messageId, reactionId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }

    companion object {
        /**
         * Shared key used by fetchReaction's default argument and by the favorite and recent
         * flows.
         */
        internal const val ALL = ""
    }
}
