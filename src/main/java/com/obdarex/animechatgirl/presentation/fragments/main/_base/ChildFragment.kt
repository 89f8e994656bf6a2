/*
 * Base class for MainFragment's tabs: a resumed tab reports itself to MainFragment, and the back
 * and reselect hooks do nothing until a tab overrides them.
 */
package com.obdarex.animechatgirl.presentation.fragments.main._base

import androidx.fragment.app.Fragment
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment

/**
 * A tab of MainFragment: it sits in MainFragment's NavHostFragment.
 */
abstract class ChildFragment : Fragment() {

    /**
     * Throws if the tab is not hosted two levels under a MainFragment.
     */
    val parentMainFragment: MainFragment
        get() = requireParentFragment().requireParentFragment() as MainFragment

    open fun shouldHandleBackClick(): Boolean = false

    open fun backClick() {}

    open fun onReselectedFromBottomBar() {}

    override fun onResume() {
        super.onResume()
        parentMainFragment.notifyChildFragmentOnScreen(this)
    }
}
