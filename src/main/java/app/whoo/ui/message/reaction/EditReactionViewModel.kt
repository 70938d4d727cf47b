/*
 * Drives a reaction picker screen that also has an edit mode for rearranging favorite reactions.
 * Filter text passes from setFilterQuery into searchFilterQuery, whose collector started in init
 * calls fetchReaction. fetchReaction waits 300 ms and then asks the repository to fetch. The
 * repository's search and favorite StateFlows are mapped into per-category lists, a search-result
 * list and visibility flags. editMode copies the loaded favorites into an Editing state,
 * onClickReaction swaps or replaces entries in it, and complete saves their stamp ids before
 * emitting OnEditCompleted.
 */
package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.receiveAsFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.ReactionList
import app.whoo.repository.MessageReactionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EditReactionViewModel @Inject constructor(
    private val messageReactionRepository: MessageReactionRepository
) : ViewModel() {
    sealed class Event {
        object OnEditCompleted : Event()
        data class OnClickReaction(val stampId: Long, val reactionImageUrl: String) : Event()
    }

    /**
     * Default capacity is rendezvous, so send suspends until a collector of event takes the value,
     * and receiveAsFlow hands each event to a single collector.
     */
    private val _event = Channel<Event>()
    val event = _event.receiveAsFlow()

    sealed class EditMode {
        object None : EditMode()
        data class Editing(
            val reactions: List<ReactionList.Reaction>,
            val selectReaction: ReactionList.Reaction?,
        ) : EditMode()
    }

    private val _mode = MutableStateFlow<EditMode>(EditMode.None)
    val mode = _mode.asStateFlow()

    data class EditingReactionItem(
        val reaction: ReactionList.Reaction,
        val selected: Boolean,
    )

    /**
     * Selection is decided with ==, so every entry equal to selectReaction is marked selected;
     * outside edit mode the list is empty.
     */
    val editItems = mode
        .map {
            when (it) {
                EditMode.None -> emptyList()
                is EditMode.Editing -> it.reactions.map { reaction ->
                    EditingReactionItem(reaction, it.selectReaction == reaction)
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val searchFilterQuery = MutableStateFlow("")
    private var searchJob: Job? = null

    /**
     * The StateFlow emits its initial "" at once, so an empty-query fetch is scheduled on
     * creation; an equal query set again is not re-emitted and triggers no new fetch.
     */
    init {
        viewModelScope.launch {
            searchFilterQuery
                .collect { fetchReaction(it) }
        }
    }

    val searchedReactions: StateFlow<MessageReactionRepository.ReactionState> =
        messageReactionRepository.searchReactionState
    val favoriteReactions: StateFlow<MessageReactionRepository.FavoriteReactionState> =
        messageReactionRepository.favoriteReactionState
    /**
     * True only outside edit mode, with favorites loaded and no search result shown; for example a
     * Fetched state with searched = true hides favorites even when favorites exist.
     */
    val favoriteReactionsVisibility =
        combine(favoriteReactions, mode, searchedReactions) { state, mode, searchedState ->
            val searched =
                searchedState is MessageReactionRepository.ReactionState.Fetched && searchedState.searched
            mode is EditMode.None && state is MessageReactionRepository.FavoriteReactionState.Reactions && !searched
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val recentlyReactionHistories =
        messageReactionRepository.loadRecentlyHistories()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Recent histories show only when at least one exists and no search result is displayed.
     */
    val recentlyReactionHistoriesVisibility = recentlyReactionHistories.combine(searchedReactions) { list, searchedState ->
        val searched =
            searchedState is MessageReactionRepository.ReactionState.Fetched && searchedState.searched
        list.isNotEmpty() && !searched
    }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Category lists come only from a non-search fetch, and searched holds results only from a
     * search fetch, so at most one of the two groups is non-empty at a time.
     */
    val people = searchedReactions
        .map { if (it is MessageReactionRepository.ReactionState.Fetched && !it.searched) it.people else emptyList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val food = searchedReactions
        .map { if (it is MessageReactionRepository.ReactionState.Fetched && !it.searched) it.food else emptyList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val activity = searchedReactions
        .map { if (it is MessageReactionRepository.ReactionState.Fetched && !it.searched) it.activity else emptyList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val symbol = searchedReactions
        .map { if (it is MessageReactionRepository.ReactionState.Fetched && !it.searched) it.symbol else emptyList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val other = searchedReactions
        .map { if (it is MessageReactionRepository.ReactionState.Fetched && !it.searched) it.other else emptyList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val searched = searchedReactions
        .map { if (it is MessageReactionRepository.ReactionState.Fetched && it.searched) it.all else emptyList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Used by the query collector and by retry. Cancelling the previous job during its delay drops
     * that query: typing "a" then "ab" within 300 ms fetches only "ab".
     */
    fun fetchReaction(query: String) {
        // Debounce: a newer query cancels the pending fetch
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(300)
            messageReactionRepository.fetchReaction(query)
        }
    }

    /**
     * A null query becomes "", which schedules the unfiltered fetch.
     */
    fun setFilterQuery(query: String?) {
        viewModelScope.launch {
            searchFilterQuery.emit(query.orEmpty())
        }
    }

    /**
     * Re-runs the current filter through the 300 ms delay and, separately, fetches the default
     * reactions without waiting.
     */
    fun retry() {
        fetchReaction(searchFilterQuery.value)
        viewModelScope.launch {
            messageReactionRepository.fetchDefaultReaction()
        }
    }

    /**
     * Has no effect unless favorites are loaded; the first favorite starts selected, or null for
     * an empty list, in which case onClickReaction ignores clicks.
     */
    fun editMode() {
        favoriteReactions.value.let {
            if (it is MessageReactionRepository.FavoriteReactionState.Reactions) {
                _mode.value = EditMode.Editing(it.reactions, it.reactions.firstOrNull())
            }
        }
    }

    fun complete() {
        viewModelScope.launch {
            // Without an active edit nothing is saved and no event is sent; ids are saved before
            // the completion event goes out.
            val editing = (_mode.value as? EditMode.Editing) ?: return@launch
            messageReactionRepository.setFavoriteIds(editing.reactions.map { it.stampId })
            _event.send(Event.OnEditCompleted)
        }
    }

    fun selectEditReaction(reaction: ReactionList.Reaction) {
        // Outside edit mode the call is ignored; the update writes a copy of the Editing state
        // read here.
        val mode = (_mode.value as? EditMode.Editing) ?: return
        _mode.update { mode.copy(selectReaction = reaction) }
    }

    fun onClickReaction(reaction: ReactionList.Reaction) {
        when (val mode = _mode.value) {
            is EditMode.Editing -> {
                val select = mode.selectReaction ?: return
                // Swap positions if the clicked reaction is already a favorite, otherwise replace the selected one
                val newReactions = if (mode.reactions.any { it == reaction }) {
                    mode.reactions.map {
                        when (it) {
                            reaction -> select
                            select -> reaction
                            else -> it
                        }
                    }
                } else {
                    mode.reactions.map {
                        when (it) {
                            select -> reaction
                            else -> it
                        }
                    }
                }
                // Selection moves to the clicked reaction, so the next click acts on its new
                // position.
                _mode.value = mode.copy(reactions = newReactions, selectReaction = reaction)
            }
            EditMode.None -> {
                // Launched because send can suspend until the screen collects the event.
                viewModelScope.launch {
                    _event.send(Event.OnClickReaction(reaction.stampId, reaction.imageUrl))
                }
            }
        }
    }
}
