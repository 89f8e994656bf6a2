/*
 * Lets the user name the character being created, shows its avatar beside the field, and saves the
 * name into the activity-scoped view model before moving to the relationship screen. A remote
 * config value picks the mode: a plain editable field with a clear button, or a read-only field
 * prefilled with a random name that is changed through a dialog or a shuffle button. Next rejects
 * a blank name, writes it into the shared newGirlEntity, then navigates, directly for subscribers
 * or from a loading dialog's callback otherwise. onResume sets the enclosing
 * CreateCharacterFragment's toolbar and bars.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.entername

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentEnterNameBinding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.presentation.dialogs.EditNameDialog
import com.obdarex.animechatgirl.presentation.dialogs.LoadingDialog
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.launch

class EnterNameFragment : Fragment() {
    private var _binding: FragmentEnterNameBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView, when _binding is
     * null.
     */
    private val binding get() = _binding!!
    private val component by lazy {
        (requireActivity().application as App).component
    }
    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Scoped to the activity, so newGirlEntity filled on earlier screens is seen here, and the
     * name written here carries on to later screens; factory must be injected before the first
     * read.
     */
    private val viewModel: CreateCharacterViewModel by activityViewModels { factory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is set before anything can resolve
        // viewModel.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEnterNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseLog.itemEvents("screen_name")
        bindView()
        setOnclickListeners()
    }

    private fun bindView() = with(binding) {
        et.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Generated entities show imageUrl, others avatarUrl; a failed or pending load shows the
        // default avatar drawable.
        val url = if (viewModel.newGirlEntity.isGenerated) {
            viewModel.newGirlEntity.imageUrl
        } else {
            viewModel.newGirlEntity.avatarUrl
        }
        Glide.with(root.context).load(url).centerCrop()
            .error(R.drawable.def_pre_loaded_girl_ava)
            .placeholder(R.drawable.def_pre_loaded_girl_ava)
            .into(ivAvatar)
        // Only the value 2 turns on the random-name mode; any other value keeps the default field
        // with its clear button.
        if (RemoteConfigHelper.showRandomName == 2L) {
            et.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_edit_text_2)
            ivCleanTextName.isVisible = false
            ivRandomName.isVisible = true
            ivRandomName.setOnClickListener {
                val oldName = et.text.toString()
                var randomName = getRandomName()
                // Rerolls until the pick differs from the current text, so each tap visibly
                // changes the name, e.g. "Emma" never becomes "Emma" again.
                while (randomName == oldName) {
                    randomName = getRandomName()
                }
                et.setText(randomName)
                // Moves the cursor to the end of the new name.
                et.setSelection(et.length())
            }

            val clickListener = View.OnClickListener {
                EditNameDialog().showDialog(requireActivity(), et.text.toString()) { it ->
                    et.setText(it, TextView.BufferType.EDITABLE)
                }
            }

            ivEditName.isVisible = true
            ivEditName.setOnClickListener(clickListener)
            et.setOnClickListener(clickListener)
            // With focus off, taps reach the click listener and open the dialog instead of the
            // keyboard, so the name changes only through the dialog or the shuffle button.
            et.isFocusable = false
            // Prefilling means Next finds a non-blank name unless the dialog hands back a blank
            // one.
            et.setText(getRandomName(), TextView.BufferType.EDITABLE)
        }
    }

    private fun getRandomName(): String {
        val list = listOf("Hanna",  "Scarlett", "Emma",  "Jessica", "Amanda", "Eva", "Jennifer", "Anna", "Kate", "Jessie", "Stephanie", "Sophia", "Stacey", "Allison", "Molly",  "Natalie", "Elizabeth", "Kelly", "Riley", "Maria", "Heather", "Caroline", "Michelle", "Holly", "Candice", "Emily", "Meagan", "Brooke", "Ashley", "Madison", "Samantha", "Claire",  "Kennedy", "Reagan", "Blaire")
        return list.random()
    }

    private fun hideKeyboardIfNeed() = with(binding) {
        if (getKeyboardIsVisible(root)) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the focused view's window token; with nothing focused the token is null.
            imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        }
    }

    private fun setOnclickListeners() = with(binding) {
        ivCleanTextName.setOnClickListener {
            // Shows the keyboard and focuses the field before clearing it, so the user can type
            // straight away.
            showKeyboard()
            et.requestFocus()
            et.setText("")
        }

        btnNext.setOnClickListener {
            // Whitespace-only input counts as blank and is rejected with a toast.
            if (et.text.isBlank()) {
                showToast(requireContext(), requireContext().getString(R.string.please_enter_name))
                return@setOnClickListener
            }
            viewModel.newGirlEntity.name = et.text.toString()
            // Non-subscribers get the loading dialog first and navigation runs in its callback;
            // subscribers navigate at once.
            if (!viewModel.isUserHaveSubscription) {
                lifecycleScope.launch {
                    LoadingDialog.showDialog(requireActivity()) {
                        findNavController().navigate(R.id.relationshipFragment)
                    }
                }
            } else {
                findNavController().navigate(R.id.relationshipFragment)
            }
        }
    }

    private fun getKeyboardIsVisible(rootView: View): Boolean {
        // Reads IME visibility from the root view's current window insets.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
        return insets.isVisible(WindowInsetsCompat.Type.ime())
    }

    private fun showKeyboard() {
        try {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Toggles only when the keyboard is hidden, since a toggle would close an open
            // keyboard; any exception is swallowed, leaving the keyboard as it was.
            if (!getKeyboardIsVisible(binding.root) && imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        } catch (_: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses a loading dialog still showing so it does not outlive the view, then drops the
        // binding.
        LoadingDialog.dismissDialog()
        _binding = null
    }

    /**
     * Assumes this fragment sits in a NavHostFragment whose parent is CreateCharacterFragment; the
     * casts throw otherwise. It shows the title with the enter-name string, hides the bottom bar
     * and shows the cancel button each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as NavHostFragment)
            .parentFragment.let { it as CreateCharacterFragment}
            .apply {
                setToolbarState(MainFragment.ToolbarState.Visible(MainFragment.Title.AsInt(R.string.enter_girl_name), true))
                setBottomBarState(MainFragment.BottomBarState.Hidden)
                setCancelBtnVisibility(true)
            }
    }
}
