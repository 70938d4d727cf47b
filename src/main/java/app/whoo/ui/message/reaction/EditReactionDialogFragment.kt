/*
 * Builds the reaction sheet's views, connects every list and button to EditReactionViewModel, and
 * renders the view model's flows back into those views. onViewCreated creates one adapter per
 * reaction list and sends taps from all eight of them to viewModel.onClickReaction. It then starts
 * one collector per flow in the view lifecycle's scope, so all of them end when the view is
 * destroyed. The binding and the bottom sheet callback exist from onCreateView and onViewCreated
 * until onDestroyView, and collectors reach the views through the internal binding property.
 */
package app.whoo.ui.message.reaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.whoo.SharedPreferencesHelper
import app.whoo.databinding.DialogEditReactionBinding
import app.whoo.ui.whoocolor.WhooColor
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet that picks a reaction for one message, or edits the favorite reactions. A picked
 * reaction goes to the parent fragment through [EditReactionDialogFragmentListener].
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class EditReactionDialogFragment : Hilt_EditReactionDialogFragment() {

    /**
     * The parent fragment implements this interface. onViewCreated finds it by casting
     * parentFragment, so a parent that doesn't implement it yields a null listener and gets no
     * callback.
     */
    interface EditReactionDialogFragmentListener {
        fun onClickReaction(messageId: Long, stampId: Long, reactionImageUrl: String)
    }

    /**
     * Hilt injects this when the fragment attaches, so it is already set when onCreate reads it to
     * pick the sheet's theme.
     */
    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    /**
     * Scoped to this fragment, so the view model survives view re-creation but not the fragment.
     */
    private val viewModel: EditReactionViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; the views are released when it is
     * cleared.
     */
    private var _binding: DialogEditReactionBinding? = null
    /**
     * Internal so that collector classes in this package can reach the views. Reading it outside
     * the view's lifetime makes checkNotNull throw IllegalStateException.
     */
    internal val binding get() = checkNotNull(_binding)

    /**
     * Read on first use and cached. show() stores the value; requireArguments throws if the
     * fragment was created without arguments.
     */
    val messageId: Long by lazy { requireArguments().getLong(KEY_MESSAGE_ID) }

    /**
     * Lazy, so the same instance is added in onViewCreated and removed in onDestroyView.
     */
    private val callback by lazy { EditReactionDialogFragmentBottomSheetCallback(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it sits in onCreate and not
        // in a later callback.
        setStyle(STYLE_NORMAL, WhooColor.getCurrentWhooColor(sharedPreferencesHelper).getFragmentTheme(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        _binding = DialogEditReactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(callback)

        // One lambda is shared by all eight list adapters, so a tap in any section reaches the
        // view model the same way.
        val onClick: (app.whoo.api.response.ReactionList.Reaction) -> Unit = { viewModel.onClickReaction(it) }
        val favoriteAdapter = EditReactionListAdapter(onClick)
        val recentlyAdapter = EditReactionListAdapter(onClick)
        val peopleAdapter = EditReactionListAdapter(onClick)
        val foodAdapter = EditReactionListAdapter(onClick)
        val activityAdapter = EditReactionListAdapter(onClick)
        val symbolAdapter = EditReactionListAdapter(onClick)
        val otherAdapter = EditReactionListAdapter(onClick)
        val searchedAdapter = EditReactionListAdapter(onClick)
        val editingAdapter = EditingReactionAdapter { viewModel.selectEditReaction(it) }
        with(binding) {
            reactionList.adapter = favoriteAdapter
            recentlyList.adapter = recentlyAdapter
            peopleList.adapter = peopleAdapter
            foodList.adapter = foodAdapter
            activityList.adapter = activityAdapter
            symbolList.adapter = symbolAdapter
            otherList.adapter = otherAdapter
            searchedList.adapter = searchedAdapter
            editingReactionList.adapter = editingAdapter
            customize.setOnClickListener { viewModel.editMode() }
            reset.setOnClickListener { viewModel.editMode() }
            complete.setOnClickListener { viewModel.complete() }
            retry.setOnClickListener { viewModel.retry() }
            // doAfterTextChanged passes an Editable?, so the view model may receive null as the
            // query.
            search.doAfterTextChanged { viewModel.setFilterQuery(it?.toString()) }
        }

        val owner = viewLifecycleOwner
        // Null when the parent doesn't implement the listener; the event collector is still
        // launched with it.
        val listener = parentFragment as? EditReactionDialogFragmentListener
        // Each flow gets its own coroutine because collect suspends until its flow ends, so
        // collecting the flows one after another would stall on the first.
        with(owner.lifecycleScope) {
            launch { collectReactionEventsWhileStarted(owner, viewModel.event, this@EditReactionDialogFragment, listener) }
            launch { CollectEditModeOnLifecycle(owner, viewModel.mode, this@EditReactionDialogFragment).run() }
            launch { CollectEditingReactionsOnLifecycle(owner, viewModel.editItems, editingAdapter).run() }
            launch { owner.collectFavoriteReactionsWhenStarted(viewModel.favoriteReactions, favoriteAdapter) }
            launch { owner.collectReactionVisibilityWhenStarted(viewModel.favoriteReactionsVisibility, this@EditReactionDialogFragment) }
            launch { owner.collectRecentlyListWhenStarted(viewModel.recentlyReactionHistories, recentlyAdapter) }
            launch { collectReactionFlow(owner, viewModel.searchedReactions, this@EditReactionDialogFragment) }
            launch { collectPeopleList(owner, viewModel.people, this@EditReactionDialogFragment, peopleAdapter) }
            launch { collectFoodList(owner, viewModel.food, this@EditReactionDialogFragment, foodAdapter) }
            launch { owner.collectActivityReactions(viewModel.activity, this@EditReactionDialogFragment, activityAdapter) }
            launch { owner.collectSymbolReactions(viewModel.symbol, this@EditReactionDialogFragment, symbolAdapter) }
            launch { collectOtherListWhileStarted(owner, viewModel.other, this@EditReactionDialogFragment, otherAdapter) }
            launch { collectSearchResultWhileStarted(owner, viewModel.searched, this@EditReactionDialogFragment, searchedAdapter) }
        }
        // Stops while the view is below STARTED and restarts from the flow's start on each return.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.recentlyReactionHistoriesVisibility.collect(RecentlyVisibilityCollector(this@EditReactionDialogFragment)) }
        }
    }

    /**
     * The callback is removed before the binding is cleared, so the behavior can no longer call
     * into views that are going away.
     */
    override fun onDestroyView() {
        (dialog as? BottomSheetDialog)?.behavior?.removeBottomSheetCallback(callback)
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_MESSAGE_ID = "message_id"
        private val TAG = EditReactionDialogFragment::class.java.simpleName

        /**
         * The message id goes into the arguments under KEY_MESSAGE_ID, where the lazy messageId
         * reads it; TAG becomes the fragment's tag.
         */
        fun show(fragmentManager: FragmentManager, messageId: Long) {
            EditReactionDialogFragment().apply {
                arguments = bundleOf(KEY_MESSAGE_ID to messageId)
            }.show(fragmentManager, TAG)
        }
    }
}
