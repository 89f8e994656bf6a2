/*
 * Shows a static layout with no data; the fragment only injects its view model factory when
 * attached and inflates its binding.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.achievements

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.databinding.FragmentAchievementsBinding
import com.obdarex.animechatgirl.presentation.fragments.main._base.ChildFragment
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import javax.inject.Inject

/**
 * A "coming soon" screen; no graph leads to it yet.
 */
class AchievementsFragment : ChildFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Injection runs before super.onAttach, so factory is already set when the rest of the
     * fragment lifecycle continues.
     */
    override fun onAttach(context: Context) {
        (requireActivity().application as App).component.inject(this)
        super.onAttach(context)
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAchievementsBinding.inflate(inflater, container, false).root
}
