/*
 * Hosts the chats tab's own navigation and connects it to MainFragment's back and bottom-bar
 * handling. A caller checks shouldHandleBackClick before backClick, which pops the inner stack,
 * and reselecting the tab returns to the start destination. Screens inside the tab reach the
 * shared toolbar and bottom bar through the two setters, which forward to MainFragment.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.popUpToStartDestination
import com.obdarex.animechatgirl.databinding.FragmentChatsCoreBinding
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main._base.ChildFragment
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import javax.inject.Inject

/**
 * The chats tab: holds chats_nav_graph (the chats list, then a character's overview).
 */
class ChatsCoreFragment : ChildFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * The lookup runs on each access, so it works only while the view and its container exist.
     */
    private val navHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentById(R.id.fragmentContainerChats) as NavHostFragment

    override fun onAttach(context: Context) {
        (requireActivity().application as App).component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentChatsCoreBinding.inflate(inflater, container, false).root

    /**
     * Any entry on the inner back stack means a screen sits above the chats list, so back pops
     * inside the tab; at zero the press is left to the parent.
     */
    override fun shouldHandleBackClick(): Boolean = navHostFragment.childFragmentManager.backStackEntryCount > 0

    override fun backClick() {
        navHostFragment.navController.popBackStack()
    }

    override fun onReselectedFromBottomBar() {
        navHostFragment.popUpToStartDestination()
    }

    fun setToolbarState(toolbarState: MainFragment.ToolbarState) {
        parentMainFragment.setToolbarState(toolbarState)
    }

    fun setBottomBarState(bottomBarState: MainFragment.BottomBarState) {
        parentMainFragment.setBottomBarState(bottomBarState)
    }
}
