/*
 * Shows one page of a stamp picker, which is either the stamp history or one stamp sheet taken
 * from the view model, as a four-column grid. getInstance stores the page position and the history
 * flag in the arguments, and onViewCreated reads them back to choose the list. When no list is
 * found, the grid is hidden and an image and button are shown instead. A tap or long press on a
 * stamp passes the view model its screen position, sheet id and view.
 */
package app.whoo.ui.stamp

import android.widget.ImageView
import app.whoo.api.response.StampSheetItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.whoo.api.response.Stamp
import app.whoo.databinding.FragmentStampSheetBinding

class StampSheetFragment : Fragment() {

    private var _binding: FragmentStampSheetBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because it throws while _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so every page reads the same stampSheets and stampHistory.
     */
    private val viewModel: StampViewModel by activityViewModels()

    companion object {
        const val ARG_POSITION = "position"
        const val ARG_HAS_HISTORY = "has_history"
        fun getInstance(position: Int, hasHistory: Boolean): StampSheetFragment {
            return StampSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putBoolean(ARG_HAS_HISTORY, hasHistory)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentStampSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val position = arguments?.getInt(ARG_POSITION, -1) ?: -1
        val hasHistory = arguments?.takeIf { it.containsKey(ARG_HAS_HISTORY) }
            ?.getBoolean(ARG_HAS_HISTORY)
        // Missing arguments leave the page exactly as inflated, with no adapter.
        if (position == -1 || hasHistory == null) return

        // With history, page 0 is the history and the sheets follow one page later
        val list =
            if (hasHistory) {
                // For example, with history, position 3 maps to sheet index 2.
                when (position) {
                    0 -> viewModel.stampHistory
                    else -> viewModel.stampSheets.value?.stampSheets?.getOrNull(position - 1)?.stamps
                }
            } else {
                // An index out of range gives null through getOrNull, which leads to the fallback
                // below.
                viewModel.stampSheets.value?.stampSheets?.getOrNull(position)?.stamps
            }

        if (list == null) {
            binding.rvStamp.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            binding.button.visibility = View.VISIBLE
            return
        }

        // The history page has no sheet of its own.
        val sheetId = viewModel.stampSheets.value?.stampSheets
            ?.getOrNull(if (hasHistory) position - 1 else position)?.id ?: 0L
        // On the history page the index is -1, so getOrNull gives null and sheetId becomes 0L.
        val adapter = StampAdapter(list, object : StampAdapter.OnStampListener {
            override fun onStamp(stamp: Stamp, view: View) {
                // getLocationOnScreen fills index 0 with x and index 1 with y.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                viewModel.setStamp(stamp.toSheetItem(location, sheetId, view), view as ImageView)
            }

            override fun onLongStamp(stamp: Stamp, view: View) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                viewModel.setLongStamp(stamp.toSheetItem(location, sheetId, view), view as ImageView)
            }
        })
        binding.rvStamp.adapter = adapter
        binding.rvStamp.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
    }

    /**
     * Packs the screen x and y, the stamp's own fields, the sheet id and the view height into one
     * StampSheetItem.
     */
    private fun Stamp.toSheetItem(location: IntArray, sheetId: Long, view: View) =
        StampSheetItem(location[0], location[1], imageUrl, id, stampHash, sheetId, view.height)
}
