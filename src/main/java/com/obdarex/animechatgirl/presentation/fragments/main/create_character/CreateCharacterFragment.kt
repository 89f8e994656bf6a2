/*
 * Hosts a nested navigation container that runs the character-creation steps. Back presses are
 * handled here when the nested stack is below its start screen, or when a remote setting blocks
 * back before the first character exists. The cancel button and reselecting the bottom-bar tab
 * both reset the flow to its first step. Public setters let callers toggle the cancel button, and
 * they pass toolbar and bottom-bar state up to the parent MainFragment.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.popUpToStartDestination
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentCreateCharacterBinding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main._base.ChildFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.congratulation.CongratulationFragment
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import javax.inject.Inject

class CreateCharacterFragment : ChildFragment() {
    private var _binding: FragmentCreateCharacterBinding? = null
    /**
     * Non-null view of _binding that throws between onDestroyView and the next onCreateView, so
     * setCancelBtnVisibility must only be called while the view exists.
     */
    private val binding
        get() = _binding!!

    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel: CreateCharacterViewModel by activityViewModels { factory }
    private val component: ApplicationComponent by lazy { (requireActivity().application as App).component }

    /**
     * Re-read on every access and true only when the remote value equals 2 and the created count
     * is 0: value 2 with count 0 blocks, value 2 with count 1 does not.
     */
    private val shouldBlockBackClick: Boolean
        get() {
            val canBlockBackWhenFirstCreate =
                RemoteConfigHelper.isNeedBlockBackWhenFirstCreate() == 2L
            val isNoGirlCreated = SharedPreferences.numberOfCreatedGirls.toInt() == 0
            return canBlockBackWhenFirstCreate && isNoGirlCreated

        }

    /**
     * Throws when the nested host has no child, whereas currentFragmentOrNull returns null in that
     * case.
     */
    private val currentFragment: Fragment
        get() = createCharacterNavHostFragment().childFragmentManager.fragments[0]

    private val currentFragmentOrNull: Fragment?
        get() = createCharacterNavHostFragment().childFragmentManager.fragments.getOrNull(0)

    private val navController: NavController
        get() = createCharacterNavHostFragment().navController

    /**
     * Every navigation helper here goes through this lookup, and the cast fails if the container
     * does not hold a NavHostFragment.
     */
    private fun createCharacterNavHostFragment(): NavHostFragment {
        return childFragmentManager.findFragmentById(R.id.fragmentContainerCreateCharacter) as NavHostFragment
    }

    override fun onAttach(context: Context) {
        // Injection runs before super, so factory is set before the activity-scoped viewModel
        // delegate can be read.
        component.inject(this)
        super.onAttach(context)
    }

    override fun shouldHandleBackClick(): Boolean {
        val navHostFragment = createCharacterNavHostFragment()
        val isStartDestination =
            navHostFragment.childFragmentManager.backStackEntryCount <= 0

        // Reduces to "not at start, or blocked": at the start screen with blocking off this
        // returns false, while one nested back-stack entry or an active block makes it true.
        return !(isStartDestination && !shouldBlockBackClick) || shouldBlockBackClick
    }

    override fun backClick() {
        // While blocked, the click is consumed without any navigation.
        if (shouldBlockBackClick)
            return

        createCharacterNavHostFragment().findNavController().popBackStack()
    }

    override fun onReselectedFromBottomBar() {
        createCharacterNavHostFragment().popUpToStartDestination()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateCharacterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the view is rebuilt while the congratulation screen is the nested host's first child,
        // the flow is reset to its first step; if there is no child yet, nothing happens.
        if (currentFragmentOrNull is CongratulationFragment)
            createCharacterNavHostFragment().popUpToStartDestination()

        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initListeners() {
        binding.btnCancel.setOnClickListener {
            createCharacterNavHostFragment().popUpToStartDestination()
        }
    }

    fun setCancelBtnVisibility(isVisible: Boolean) {
        binding.btnCancel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Toolbar and bottom-bar changes are passed to the parent MainFragment, not applied here.
     */
    fun setToolbarState(toolbarState: MainFragment.ToolbarState) {
        parentMainFragment.setToolbarState(toolbarState)
    }

    fun setBottomBarState(bottomBarState: MainFragment.BottomBarState) {
        parentMainFragment.setBottomBarState(bottomBarState)
    }
}
