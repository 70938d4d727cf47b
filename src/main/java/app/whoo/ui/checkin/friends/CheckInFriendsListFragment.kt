/*
 * Shows the user's friends in a half-modal sheet so they can be checked as check-in companions,
 * and returns the chosen ids and names to the caller as a fragment result. Preselected ids come in
 * through the arguments, and they are only applied to the first list the adapter shows. The
 * current selection lives in the view model's checkedFriend LiveData. Item clicks add to it or
 * remove from it, and observers mirror it into the summary text and the confirm button. Loading
 * starts only after currentUser succeeds with a non-null user. Reaching the bottom of the list
 * asks the view model for more friends.
 */
package app.whoo.ui.checkin.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentCheckInFriendsListBinding
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.openHalfModal
import app.whoo.extensions.settingHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.addfriend.RecyclerViewPagingListener
import app.whoo.ui.component.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.collections.emptyList
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class CheckInFriendsListFragment : Hilt_CheckInFriendsListFragment(), CheckInFriendsListRecyclerViewAdapter.OnItemClickListener, RecyclerViewPagingListener.ReachBottomListener {
    private var _binding: FragmentCheckInFriendsListBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView has set _binding.
     */
    private val binding get() = checkNotNull(_binding)
    @Inject lateinit var fragmentPageRepository: FragmentPageRepository
    private val viewModel: CheckInFriendsListViewModel by viewModels()
    /**
     * Friend ids passed in through the arguments; they are used only on the adapter's first fill.
     */
    private var checks: List<String> = emptyList()
    /**
     * The user id whose loading has already started; initializeFlow uses it to skip repeated
     * starts.
     */
    private var flowUserId: Long? = null

    override fun setCurrentClassName() = fragmentPageRepository.setCurrentPage(javaClass.simpleName,null)
    override fun setPreClassName() = fragmentPageRepository.setCurrentPage()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing list becomes empty, so no friend starts out checked.
            checks = it.getStringArrayList(ARG_ACCOMPANIES) ?: emptyList()
        }
        // バックキーでバックスタックを戻す
        requireActivity().onBackPressedDispatcher.addCallback(
            this) {
            // The callback is tied to this fragment's lifecycle, so back pops the back stack only
            // while the fragment is started.
            parentFragmentManager.popBackStack()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCheckInFriendsListBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerview.layoutManager = layoutManager
        // The adapter starts empty, and the friendList observer fills it with update; its
        // itemCount of 0 marks the first fill.
        binding.recyclerview.adapter = CheckInFriendsListRecyclerViewAdapter(
            mutableListOf<User>(),
            mutableListOf<String>(),
            this
        )
        // The listener calls onReachBottom on this fragment, and that call loads the next page of
        // friends.
        binding.recyclerview.addOnScrollListener(RecyclerViewPagingListener(this, layoutManager, 6))
        val marginInPx = 16.fromDpToPx(requireContext()) // 16 dp を px に変換
        binding.recyclerview.addItemDecoration(
            MarginItemDecoration(marginInPx, 0, 0, 0)
        )
        // 端末画面全体の高さを設定
        val layoutParams = binding.indicator.layoutParams
        // Makes the indicator as tall as the whole display, then hides it.
        layoutParams.height = resources.displayMetrics.heightPixels
        binding.indicator.layoutParams = layoutParams
        binding.indicator.visibility = View.INVISIBLE

        // スライドでハーフモーダルを開閉する
        val contents = binding.contents
        val bottomBar = binding.checkInFriendsAddButton
        val animationParams = binding.userPageBottomSheetHandle
        // Dragging the sheet closed pops the back stack, the same as the back key.
        settingHalfModal(contents, closeButton = null, handle = animationParams, closeListener = {parentFragmentManager.popBackStack()}, openListener = {}, bottomBar = bottomBar)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // スライドでハーフモーダルを開閉する
        val contents = binding.contents
        // The sheet opens as soon as the view exists.
        openHalfModal(contents, null, binding.userPageBottomSheetHandle)

        binding.loadedLayout.visibility = View.VISIBLE

        // モーダルの閉じるボタン
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // モーダルの確定ボタンをグラデーション移動させる
        val gradientMoveButton = binding.addButton
        MovingGradientDrawable.setBackground(gradientMoveButton)
        // モーダルの確定ボタン
        binding.checkInFriendsAddButton.setOnClickListener {
            // ids and names come from the same list in the same order, so index i of each is one
            // friend; with no checkedFriend value, both are null.
            val ids = viewModel.checkedFriend.value?.map { it.id.toString() }
            val names = viewModel.checkedFriend.value?.map { it.displayName }
            // The result key is this class's name, so the receiving listener must register under
            // that exact key.
            setFragmentResult(CheckInFriendsListFragment::class.java.name, bundleOf("ids" to ids, "names" to names))
            parentFragmentManager.popBackStack()
        }

        // viewModel と 接続する
        viewModel.currentUser.observe(viewLifecycleOwner){ result ->
            if (result.isSuccess) {
                val user = result.getOrNull()
                if (user != null) {
                    // The flow starts only after a successful, non-null user arrives. A repeat
                    // emission for the same user does not start it again.
                    initializeFlow(user.id)
                }
            }
        }
        viewModel.friendList.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) return@observe
            (binding.recyclerview.adapter as CheckInFriendsListRecyclerViewAdapter).apply {
                // On the first fill, checks come from the arguments; later pages use the live
                // selection, so the user's picks survive paging. For example, with arguments ["5"]
                // the first page checks 5, and after the user checks 7 the next update checks 7.
                if (itemCount == 0) {
                    this.update(list, checks)
                } else {
                    val checkedIds = viewModel.checkedFriend.value?.map { it.id.toString() } ?: emptyList();
                    this.update(list , checkedIds)
                }
            }
        }
        viewModel.checkedFriend.observe(viewLifecycleOwner){ list ->
            binding.checkInAddedFriends.text = list.joinToString{ it.displayName }
            // Confirm stays hidden while nothing is checked.
            binding.checkInFriendsAddButton.visibility = if(list.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }
    // Flow を開始する
    private fun initializeFlow(userId: Long) {
        // A repeat emission for the same id returns here, so fetchData and the collector are not
        // launched twice; flowUserId outlives the view, so a recreated view does not restart them
        // either.
        if (flowUserId == userId) return
        flowUserId = userId
        // fetchData and the collection run as separate coroutines, so neither waits for the other.
        lifecycleScope.launch { viewModel.fetchData() }
        lifecycleScope.launch {
            viewModel.flowFriend(userId).collect {
                when (it) {
                    // Flow 開始時にやるべきことがあれば書く
                    true, null -> {}
                    // falseはエラー
                    false -> AlertDialog.Builder(requireContext())
                        .setTitle(R.string.unexpected_error_msg)
                        .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                        .show()
                }
            }
        }
    }
    // 各リストのユーザークリック時のイベント
    override fun onItemClick(user: User, checked : Boolean){
        // Checking adds the user only if no entry has the same id; if checkedFriend holds no
        // value, nothing changes.
        if (checked){
            if (viewModel.checkedFriend.value?.find { it: User -> it.id == user.id } != null)
                return
            viewModel.checkedFriend.apply { this.value?.let { this.value = it.plus(user) } }
        }
        else{
            // Looks up the stored entry by id, because minus removes by equality and the clicked
            // instance may differ; if it is absent, nothing is removed.
            val user = viewModel.checkedFriend.value?.find { it.id == user.id } ?: return
            viewModel.checkedFriend.apply { this.value?.let { this.value = it.minus(user) } }
        }
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onReachBottom() {
        viewModel.moreReadFriend()
    }
    companion object {
        /**
         * Bundle key for the preselected friend ids.
         */
        private const val ARG_ACCOMPANIES = "param1"
        @JvmStatic
        fun newInstance(accompanies: List<String>?) =
            CheckInFriendsListFragment().apply {
                arguments = Bundle().apply {
                    // A null list stores no key, and onCreate then falls back to an empty list.
                    accompanies?.let { putStringArrayList(ARG_ACCOMPANIES, ArrayList(it)) }
                }
            }
    }
}
