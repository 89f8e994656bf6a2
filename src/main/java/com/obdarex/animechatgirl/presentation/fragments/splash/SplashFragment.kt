/*
 * Runs the startup loading screen and decides which screen follows it. On view creation it
 * initialises the shared view model, preloads API keys, clears Glide's disk cache when online, and
 * shows the logo and a 0% progress bar. It then waits for connectivity before collecting the view
 * model's state flow. screenStates renders each state: Initial starts loading, UpdateProgress
 * fills the bar and picks a label, and Finished chooses the next screen. That choice depends on
 * MainActivity's startFromPush flag, the user's subscription, and remote-config values that set
 * when a paywall is shown.
 */
package com.obdarex.animechatgirl.presentation.fragments.splash

import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.launchWhenResumed
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showChatFragment
import com.obdarex.animechatgirl.data.showMainFragment
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentSplashBinding
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class SplashFragment : Fragment(R.layout.fragment_splash) {

    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, such as before onCreateView has
     * run.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Lazy, so the Application cast runs on first use in onAttach, once an activity is attached.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }
    override fun onAttach(context: Context) {
        // Injection must happen before onViewCreated first reads viewModel, because the
        // activityViewModels delegate calls factory at that point.
        component.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for SplashViewModel
     * gets this same instance.
     */
    internal val viewModel: SplashViewModel by activityViewModels { factory }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init and preloadApiKeys run on every view creation, before any state is collected.
        viewModel.init()
        viewModel.preloadApiKeys()
        clearImagesCache()
        addLogo()
        initViews()
        showConnectionDialogIfNeed()
    }

    private fun showConnectionDialogIfNeed(){
        // The cast assumes the host is MainActivity and throws ClassCastException otherwise.
        val connectionDialog = (activity as MainActivity).connectionDialog
        // State collection starts only from inside this block, so no loading begins until the
        // dialog reports a connection.
        connectionDialog.doWhenConnected {
            Log.d("tag_connection", "splash on connected")
            (activity as MainActivity).connectionDialog.registerNetworkCallback()
            setStates()
        }
    }

    private fun clearImagesCache() {
        // Glide's clearDiskCache must not run on the main thread, hence the IO dispatcher.
        if (isOnline()){
            lifecycleScope.launch(Dispatchers.IO) {
                Glide.get(requireActivity()).clearDiskCache()
            }
        }
    }

    private fun isOnline(): Boolean {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network, and that case counts as
        // offline.
        return networkInfo != null && networkInfo.isConnected
    }

    private fun initViews() {
        // Returning true consumes every touch, so the user cannot interact with the progress bar.
        binding.pbSplash.setOnTouchListener { _, _ -> true }
        binding.tvProgressPercentSplash.text = 0.toString() + "%"
    }

    private fun addLogo() {
        try {
            binding.ivLabelSplash.setImageResource(R.drawable.app_icon)
        } catch (e: Exception) {
            binding.ivLabelSplash.setImageResource(R.mipmap.ic_launcher)
        }
    }

    private fun setStates() {
        // Uses the view lifecycle's scope so collection stops when the view is destroyed; if there
        // is no view yet, nothing is launched. collectLatest cancels a handler that is still
        // running when a newer state arrives.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            viewModel.state.collectLatest {
                screenStates(it)
            }
        }
    }
    internal fun screenStates(state: SplashViewStates) {
        when (state) {
            is Initial -> {
                // requireActivity throws once detached, so the isAdded check guards it.
                if (isAdded) viewModel.startLoading(requireActivity())
            }
            is Finished -> {
                if (!isAdded) return
                val mainActivity = (requireActivity()) as MainActivity
                if (mainActivity.startFromPush) {
                    goToChatFromPush()
                    // The flag is reset so a later Finished state takes the normal route instead
                    // of the push route.
                    mainActivity.startFromPush = false
                } else {
                    if (state.isUserHaveSubscription) {
                        showMainFragment()
                    } else {
                        standardLaunchForUnsubscribed()
                    }
                }
            }

            is UpdateProgress -> {
                if (!isAdded) return
                binding.tvProgressPercentSplash.text = "${state.progress}%"
                binding.pbSplash.progress = state.progress
                // Quarters of the percentage choose the label: progress 37 falls in 25..49 and
                // shows the adding-AI text, while 80 or any value outside 0..74 shows the
                // uploading-photos text.
                val loadingLabel = when (state.progress) {
                    in 0..24 -> getString(R.string.label_loading_connection_to_girls)
                    in 25..49 -> getString(R.string.label_loading_adding_ai)
                    in 50..74 -> getString(R.string.label_loading_creating_galleries)
                    else -> getString(R.string.label_loading_uploading_photos)
                }
                binding.tvLoadingSplash.text = loadingLabel
            }
            is Default -> {

            }
        }
    }

    private fun goToChatFromPush(){
        // The remote-config read and the girl lookup run off the main thread; navigation then goes
        // through launchWhenResumed.
        lifecycleScope.launch(Dispatchers.Default) {
            // fromNotification is true only when the remote value is exactly 2.
            val fromNotification = RemoteConfigHelper.getRepeatPromptAvailablePush() == 2L
            val girl = viewModel.getGirlById()
            launchWhenResumed {
                val afterSplashLogic = RemoteConfigHelper.getAfterSplashLogic(true)
                if (viewModel.isUserHaveSubscription()) {
                    showChatFragment(girl, fromNotification)
                } else if (afterSplashLogic == "subs") {
                    showBillingFragment("start_from_push")
                } else if (afterSplashLogic == "subs_after_first") {
                    // The paywall needs both a fully loaded paywall and at least the second
                    // session; for example, on session 1 the user goes to chat even if the paywall
                    // is ready.
                    if (viewModel.isPaywallFullyLoaded() && SharedPreferences.getSessionNumber() >= 2) {
                        showBillingFragment("start_from_push")
                    } else {
                        showChatFragment(girl, fromNotification)
                    }
                } else {
                    showChatFragment(girl, fromNotification)
                }
            }
        }
    }
    private fun standardLaunchForUnsubscribed() {
        val afterSplashLogic = RemoteConfigHelper.getAfterSplashLogic(true)
        // The remote string picks the flow; "none" and any unrecognised value both open the main
        // screen.
        when (afterSplashLogic) {
            "subs" -> launchWhenResumed {
                FirebaseLog.itemEvents("sub_start")
                // If the paywall has not finished loading, the user goes to the main screen
                // instead of the billing screen.
                if (viewModel.isPaywallFullyLoaded()) {
                    showBillingFragment("start")
                } else {
                    openMainOrChooseGirl()
                }
            }
            "subs_after_first" -> launchWhenResumed {
                FirebaseLog.itemEvents("sub_start_after_first")
                if (viewModel.isPaywallFullyLoaded() && SharedPreferences.getSessionNumber() >= 2) {
                    showBillingFragment("start_after_first")
                } else {
                    openMainOrChooseGirl()
                }
            }
            "ads_and_subs" -> launchWhenResumed {
                FirebaseLog.itemEvents("sub_start")
                if (viewModel.isPaywallFullyLoaded()) {
                    // Paywall only when nothing lies below the splash in the back stack
                    val previousDestinationId = findNavController().previousBackStackEntry?.destination?.id
                    // The entry is null when the splash is the root of the back stack.
                    if (previousDestinationId == null) {
                        showBillingFragment("start")
                    } else {
                        openMainOrChooseGirl()
                    }
                } else {
                    openMainOrChooseGirl()
                }
            }
            "ads" -> launchWhenResumed {
                // The "ads" branch goes through navigateSubscribed, which wraps
                // openMainOrChooseGirl in a second launchWhenResumed.
                navigateSubscribed()
            }
            "none" -> launchWhenResumed {
                openMainOrChooseGirl()
            }
            else -> launchWhenResumed {
                openMainOrChooseGirl()
            }
        }
    }
    private fun navigateSubscribed() {
        launchWhenResumed {
            openMainOrChooseGirl()
        }
    }
    /**
     * Example: when the remote value is 2 and no girls have been created, the main screen opens on
     * the create-girl position; in any other case it opens on chats.
     */
    private fun openMainOrChooseGirl() {
        if (RemoteConfigHelper.getNewStartNavigation() == 2L &&
            SharedPreferences.getNumberOfCreatedGirls() == 0L
        ) {
            showMainFragment(MainFragment.POSITION_CREATE_GIRL)
        } else {
            showMainFragment(MainFragment.POSITION_CHATS)
        }
    }
}
