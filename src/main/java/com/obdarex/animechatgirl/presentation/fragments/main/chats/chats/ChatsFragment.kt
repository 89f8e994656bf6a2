/*
 * Shows the chats screen, which has a list of characters, a list of existing chats and an optional
 * gift banner. Dependencies are injected in onAttach, so the factory exists before the
 * activity-scoped ChatsViewModel is first read. onViewCreated builds both lists and the banner.
 * Each onResume refreshes the view model, sets the parent's toolbar and bottom bar, and rebuilds
 * the chats adapter. Tapping a character and long-pressing a chat card both open the character
 * overview: subscribers go there directly, and others go through LoadingDialog first.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats.chats

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showChatFragment
import com.obdarex.animechatgirl.data.showGalleryFragment
import com.obdarex.animechatgirl.data.showMainFragment
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentChatsBinding
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.dialogs.LoadingDialog
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main.chats.ChatsCoreFragment
import com.obdarex.animechatgirl.presentation.utils.NotificationPermissionHelper
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatsFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. It is nulled there so
     * the fragment does not keep the destroyed view.
     */
    private var _binding: FragmentChatsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so the application is read only at its first use in onAttach, when requireActivity can
     * succeed.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Scoped to the activity, so fragments in the same activity share one instance. The factory
     * must already be injected when this is first accessed.
     */
    internal val viewModel: ChatsViewModel by activityViewModels { factory }

    @Inject
    lateinit var notificationPermissionHelper: NotificationPermissionHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Assigned in initCharactersRecycler. If updateRecyclerAdapter reads it before then, the
     * UninitializedPropertyAccessException is caught and logged there.
     */
    lateinit var adapter: CharactersAdapter

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the injected fields are set before any lifecycle code
        // reads them.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels coroutines started on the fragment's own lifecycleScope, such as the
        // LoadingDialog launches below.
        lifecycleScope.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshData()
        ((parentFragment as NavHostFragment).parentFragment as ChatsCoreFragment).apply {
            setToolbarState(
                MainFragment.ToolbarState.Visible(
                    MainFragment.Title.AsInt(R.string.chats),
                    false
                )
            )
            setBottomBarState(MainFragment.BottomBarState.Visible)

        }

        // Runs on every resume, so the chats list is rebuilt after refreshData.
        updateRecyclerAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseLog.itemEvents("screen_main_v2")

        initCharactersRecycler()
        initChatsRecycler()
        initGiftBottomView()
    }

    private fun initCharactersRecycler() {
        adapter = CharactersAdapter(true)
        binding.rvExistingGirlsV2.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED and restarts on each resume.
            // collectLatest drops a handler still running when a newer list arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.charactersData.collectLatest { listItems ->
                    // Newest created characters first
                    adapter.setItems(
                        listItems.sortedByDescending { it.createdCharacterTime },
                        object : CharactersAdapter.OnItemClickListener {
                            override fun onCreateClick() {
                                showMainFragment(MainFragment.POSITION_CREATE_GIRL)
                                FirebaseLog.itemEvents("main_click_create")
                                // Records that the user has visited the default characters once
                                // they choose to create one.
                                SharedPreferences.setUserVisitedDefaultGirls()
                            }

                            override fun onGirlClick(item: NewGirlEntity) {
                                // Subscribers navigate immediately. Non-subscribers first see
                                // LoadingDialog, and navigation happens in its callback.
                                if (viewModel.isUserHaveSubscription()) {
                                    showCharacterOverviewFragment(item)
                                } else {
                                    lifecycleScope.launch {
                                        LoadingDialog.showDialog(requireActivity()) {
                                            showCharacterOverviewFragment(item)
                                        }
                                    }
                                }
                                FirebaseLog.itemEvents("screen_girl")
                                FirebaseLog.itemEvents("main_click_girl")
                            }
                        })
                }
            }
        }
    }

    /**
     * Passes the character as a Parcelable under the key "character", which the overview
     * destination must read with the same key.
     */
    internal fun showCharacterOverviewFragment(character: NewGirlEntity) {
        val bundle = Bundle()
        bundle.putParcelable("character", character)
        findNavController().navigate(R.id.characterOverviewFragment, bundle)
    }

    private fun initChatsRecycler() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Builds a new ChatsAdapter on every call. The list comes from the view model inside
            // the view-lifecycle coroutine. isNeedShowNewGirlsTemporary is the remote config value
            // converted to Int.
            binding.rvChats.adapter = ChatsAdapter(
                list = viewModel.getChatsList(),
                onGalleryClick = { character ->
                    showGalleryFragment(character)
                }, onChatClick = { character ->
                    showChatFragment(character)
                }, onCardLongClick = { char ->
                    if (viewModel.isUserHaveSubscription()) {
                        showCharacterOverviewFragment(char)
                    } else {
                        lifecycleScope.launch {
                            LoadingDialog.showDialog(requireActivity()) {
                                showCharacterOverviewFragment(char)
                            }
                        }

                    }
                    FirebaseLog.itemEvents("screen_girl")
                    FirebaseLog.itemEvents("main_click_girl")
                }, onPremiumClick = {
                    FirebaseLog.itemEvents("sub_premium_message_main")
                    showBillingFragment("premium_message_main")
                }, isNeedShowNewGirlsTemporary = RemoteConfigHelper.getNewNavigationMainV2().toInt()
            )
        }


    }

    private fun initGiftBottomView() {
        // Subscribers never see the gift banner. Non-subscribers see it only when the remote
        // config value is exactly 2; otherwise its visibility stays as the layout sets it.
        if (viewModel.isUserHaveSubscription()) {
            binding.layoutGiftMainV2.visibility = View.GONE
        } else {
            if (RemoteConfigHelper.getIsShowGiftOnMain() == 2L) {
                binding.layoutGiftMainV2.visibility = View.VISIBLE
                binding.includeItemGiftMainV2.root.setOnClickListener {
                    FirebaseLog.itemEvents("sub_bottom_gift_main")
                    showBillingFragment("bottom_gift_main")
                }
            }
        }
    }

    /**
     * Replaces the chats adapter, then tells the characters adapter to redraw everything. Any
     * exception, including an uninitialized adapter or a null binding, is only logged and not
     * rethrown.
     */
    fun updateRecyclerAdapter() {
        try {
            initChatsRecycler()
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.d("test_tag", "update exception = $e")
        }
    }
}
