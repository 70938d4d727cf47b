/*
 * Shows a list of message users as a horizontal row inside a bottom sheet. newInstance packs the
 * users into the arguments, and the lazy users property reads them back. onCreateView inflates and
 * configures the sheet, then onViewCreated opens it and attaches the adapter. The two class-name
 * hooks report this page to FragmentPageRepository.
 */
package app.whoo.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentReadUsersBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.openHalfModal
import app.whoo.extensions.settingHalfModal
import app.whoo.model.RoomInfo
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class ReadUsersFragment : Hilt_ReadUsersFragment() {

    private val users by lazy {
        // Cast back to a nullable List. Missing arguments or a missing key fall back to an empty
        // list, so the row shows no items.
        arguments?.getParcelableArrayList<RoomInfo.MessageUser>(USERS) as List<RoomInfo.MessageUser>?
            ?: emptyList()
    }

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentReadUsersBinding? = null
    /**
     * Valid only from onCreateView onward. If _binding is still null, checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun getContent(): View {
        return binding.root
    }

    /**
     * Records this class's simple name as the current page. setPreClassName below calls the
     * no-argument form instead.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReadUsersBinding.inflate(inflater, container, false)

        // Sets up the contents view and handle with the gray scheme before the view is returned.
        // onViewCreated opens them with the same scheme.
        settingHalfModal(
            binding.contents,
            0.6F,
            null,
            binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.Gray
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        openHalfModal(
            binding.contents,
            handle = binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.Gray
        )

        binding.recyclerview.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // This first access of the lazy users property reads the arguments.
        binding.recyclerview.adapter = ReadUsersRecyclerViewAdapter(users)

        // Registered with this fragment as lifecycle owner, so back presses pop the back stack
        // only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        const val USERS = "read_users"

        fun newInstance(users: List<RoomInfo.MessageUser>): ReadUsersFragment {
            val args = Bundle()
            // Copied into an ArrayList because the Bundle method takes one. USERS is the key the
            // users property reads back.
            args.putParcelableArrayList(USERS, ArrayList(users))
            val fragment = ReadUsersFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
