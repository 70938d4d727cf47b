/*
 * Shows a SuperWhoo subscription sheet as a translucent dialog where the user picks a monthly or
 * yearly plan, sees store prices and starts a purchase. The chosen offer lives in one field. The
 * plan buttons change it, updateSelectPlanUi redraws from it, and every analytics event and the
 * billing call read it. onViewCreated starts the view model's billing source, then collects its
 * flows. Product details fill the price labels, purchase and API errors open an AlertDialog, and a
 * loaded subscribe-API state leads to the completed screen after three seconds. Closing by back
 * key or close button logs the same close event with the current offer.
 */
package app.whoo.ui.premium

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.FragmentSuperWhooSubscribeBinding
import app.whoo.extensions.closeSubscribeSuperWhoo
import app.whoo.extensions.navigate
import app.whoo.extensions.openSubscribeSuperWhoo
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.tapSubscribeSuperWhoo
import app.whoo.extensions.tapSubscribeSuperWhooPlan
import app.whoo.model.LoadState
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@AndroidEntryPoint(GatekeeperDialogFragment::class)
class SuperWhooSubscribeFragment : Hilt_SuperWhooSubscribeFragment() {

    private var _binding: FragmentSuperWhooSubscribeBinding? = null
    /**
     * Holds a value only between onCreateView and the view's teardown; reading binding while
     * _binding is null throws, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: SuperWhooSubscribeViewModel by viewModels()

    /**
     * Starts on the yearly plan, so the first redraw checks the yearly row and labels the purchase
     * button for yearly until the user taps monthly.
     */
    private var selectSuperWhooSubscriptionOffer: SuperWhooSubscriptionOffer =
        SuperWhooSubscriptionOffer.SUPER_WHOO_YEARLY

    private val args: SuperWhooSubscribeFragmentArgs by navArgs()

    /**
     * Read from the navigation arguments on first use, then reused by every analytics event and by
     * the completed-screen navigation.
     */
    private val superWhooSubscribeFlowParam: SuperWhooSubscribeFlowParam by lazy {
        args.superWhooSubscribeFlowParam
    }

    /**
     * Lazy because requireContext works only once the fragment is attached.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }


    /**
     * Returns a plain ComponentDialog in the translucent style whose back key is intercepted, so
     * closing this way is logged like the close button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog {
        val dialog = object : ComponentDialog(
            requireContext(),
            R.style.TranslucentDialog,
        ) {}

        // Only the key-up half of a back press is handled and consumed; key-down and every other
        // key return false and keep their default handling. Example: a back press sends DOWN then
        // UP, so the close event is logged and the dialog dismissed once, on UP.
        dialog.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                firebaseAnalytics.closeSubscribeSuperWhoo(
                    superWhooSubscribeFlowParam,
                    selectSuperWhooSubscriptionOffer
                )
                dialog.dismiss()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSuperWhooSubscribeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setCurrentClassName() {

    }

    override fun setPreClassName() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics.openSubscribeSuperWhoo(superWhooSubscribeFlowParam)
        // Ties the billing source to the view lifecycle before any flow is collected or a purchase
        // is launched.
        viewModel.initBillingDataSource(viewLifecycleOwner.lifecycle)
        // The selection field outlives the view, so a recreated view redraws the plan picked
        // earlier rather than resetting to yearly.
        updateSelectPlanUi()


        // 플랜 선택
        binding.subscriptionMonthly.setOnSafeClickListener {
            // The field is set before logging and redrawing, so the event and the check marks both
            // report the newly tapped plan.
            selectSuperWhooSubscriptionOffer = SuperWhooSubscriptionOffer.SUPER_WHOO_MONTHLY
            firebaseAnalytics.tapSubscribeSuperWhooPlan(
                superWhooSubscribeFlowParam,
                selectSuperWhooSubscriptionOffer
            )
            updateSelectPlanUi()
        }
        binding.subscriptionEveryYear.setOnSafeClickListener {
            selectSuperWhooSubscriptionOffer = SuperWhooSubscriptionOffer.SUPER_WHOO_YEARLY
            firebaseAnalytics.tapSubscribeSuperWhooPlan(
                superWhooSubscribeFlowParam,
                selectSuperWhooSubscriptionOffer
            )
            updateSelectPlanUi()
        }

        MovingGradientDrawable.setBackground(binding.subscribe)
        MovingGradientDrawable.setBackground(binding.subscriptionMonthlyCheckFrame)
        MovingGradientDrawable.setBackground(binding.subscriptionYearlyCheckFrame)

        // ORs strike-through into the label's existing paint flags, so flags already set on it are
        // kept.
        binding.subscriptionYearlyPriceBeforeDiscount.paint.flags =
            binding.subscriptionYearlyPriceBeforeDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // 구매하기 버튼
        binding.subscribe.setOnSafeClickListener {
            firebaseAnalytics.tapSubscribeSuperWhoo(
                superWhooSubscribeFlowParam,
                selectSuperWhooSubscriptionOffer
            )
            // Play Billing launches its purchase screen from an Activity; the offer sent is
            // whatever is selected at tap time.
            viewModel.launchBillingFlow(requireActivity(), selectSuperWhooSubscriptionOffer)
        }

        // 이용약관
        binding.terms.setOnSafeClickListener {
            navigate(SuperWhooSubscribeFragmentDirections.actionToTerms())
        }

        // 개인정보처리방침
        binding.privacy.setOnSafeClickListener {
            navigate(SuperWhooSubscribeFragmentDirections.actionToPrivacyPolicy())
        }

        // 닫기
        binding.closeButton.setOnClickListener {
            firebaseAnalytics.closeSubscribeSuperWhoo(
                superWhooSubscribeFlowParam,
                selectSuperWhooSubscriptionOffer
            )
            dismiss()
        }

        // Collected on the fragment's lifecycleScope, not the view's. Only the pending-payment
        // error opens a dialog, and every other error type from this flow is ignored here.
        lifecycleScope.launch {
            viewModel.purchasesError.collect {
                // 구매 오류
                if (it.isErrorType(PurchasesErrorType.PAYMENT_PENDING_ERROR)) {
                    // 결제 심사중 (결제 진행 중임을 알림)
                    showDialog(
                        title = "구매 처리중",
                        message = "구글 결제 처리중입니다. 실제 결제는 아직 완료되지 않았으며, 결제중인 상태입니다. 결제가 완료되면 자동으로 구매 처리가 진행됩니다. 구매처리중에는 새로운 결제가 불가합니다.",
                        listener = { dialog, optionId ->
                            dialog?.dismiss()
                        }
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.superWhooMonthlyProductDetail.collect {
                // A null detail means no product data yet; the labels keep their layout text until
                // a value arrives.
                if (it == null) return@collect
                binding.subscriptionMonthlyPrice.text = it.getFormattedPrice(requireContext())
                // Once the monthly price is known, the spwSubInfo view is hidden.
                binding.spwSubInfo.visibility = View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.superWhooAnnualProductDetail.collect {
                // Nothing in the yearly row is filled, and the discount frame stays as laid out,
                // until a non-null detail arrives; then the pre-discount price, the price split
                // into amount and charge text, and the percent-off label are all set together.
                if (it == null) return@collect
                binding.subscriptionEveryYearPriceBeforeDiscount.text = it.getFormattedPrice()
                binding.subscriptionEveryYearPriceBeforeDiscount.visibility = View.VISIBLE
                binding.subscriptionEveryYearPrice.text = it.getFormattedPriceNoCharge()
                binding.subscriptionEveryYearPriceCharge.text = it.getFormattedPriceChargeOnly()

                binding.subscriptionYearlyPriceBeforeDiscount.text = it.getFormattedPercentOff()
                binding.subscriptionYearlyDiscountFrame.visibility = View.VISIBLE
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                if (it is SuperWhooSubscribeViewModel.UiState.IsSubscribe) {
                    // Only IsSubscribe with isSubscribed true acts. The close runs in its own
                    // coroutine, so this collector keeps receiving states during the three-second
                    // wait.
                    if (it.isSubscribed) {

                        lifecycleScope.launch {
                            delay(3000)

                            dismiss()
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscribeWhooApiState.collect {
                @Suppress("DeferredResultUnused")
                when (it) {
                    is LoadState.Loaded<*> -> {
                        // Hides the spwSubInfo view that Loading showed.
                        binding.spwSubInfo.visibility = View.GONE
                        // delay suspends this collector, so later API states are not handled until
                        // the completed screen opens (the action pops this sheet).
                        delay(3.seconds) // ✅ 딜레이
                        navigate(
                            SuperWhooSubscribeFragmentDirections.actionToSuperWhooSubscriptionCompleted(
                                superWhooSubscribeFlowParam,
                                selectSuperWhooSubscriptionOffer
                            )
                        )
                    }

                    // A null state leaves the view unchanged.
                    null -> {}
                    is LoadState.Loading -> {
                        // Shown while the subscribe call is in progress.
                        binding.spwSubInfo.visibility = View.VISIBLE
                    }

                    is LoadState.Error -> {
                        lifecycleScope.launch {
                            // Hides the spwSubInfo view before the error message appears; the
                            // dialog's button only closes it.
                            binding.spwSubInfo.visibility = View.GONE
                            showDialog(
                                message = "오류가 발생했습니다. 잠시 후 다시 시도해주세요.",
                                listener = { _, _ ->

                                }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun updateSelectPlanUi() {
        // UNKNOWN leaves the check marks and button text unchanged.
        when (selectSuperWhooSubscriptionOffer) {
            SuperWhooSubscriptionOffer.SUPER_WHOO_MONTHLY -> {
                // Exactly one check mark is visible per plan, and the button text comes from that
                // plan's string resource.
                binding.subscriptionMonthlyCheck.visibility = View.VISIBLE
                binding.subscriptionYearlyCheck.visibility = View.GONE
                binding.subscribe.text = getString(R.string.superwhoo_cv_text2)
            }

            SuperWhooSubscriptionOffer.SUPER_WHOO_YEARLY -> {
                binding.subscriptionMonthlyCheck.visibility = View.GONE
                binding.subscriptionYearlyCheck.visibility = View.VISIBLE
                binding.subscribe.text = getString(R.string.superwhoo_cv_text1)
            }

            SuperWhooSubscriptionOffer.UNKNOWN -> {}
        }
    }

    private fun showDialog(
        title: String? = null,
        message: String,
        listener: (DialogInterface.OnClickListener)? = null
    ) {
        // The dialog shows at once. A null title leaves it untitled, and the positive button
        // closes it after calling the listener, if one is given.
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                R.string.dialog_positive_button_not_released,
                listener
            )
            .show()
    }
}
