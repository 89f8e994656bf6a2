/*
 * Builds the settings screen as one vertical list of four titled groups: profile, legal, other and
 * settings. Each group is backed by its own SettingsAdapter of SettingsItem rows, and each row's
 * click behaviour is a lambda defined here. Dependencies are injected from the application
 * component in onAttach, and the activity-scoped SettingsViewModel is initialised in onViewCreated
 * before the list is built. The language row waits for the view model's languages flow to deliver
 * loaded data, shows a chooser dialog, saves the chosen language through UserRepository and then
 * refreshes that row. The push row combines a stored preference with the system notification
 * setting and asks for the runtime permission where needed.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.settings

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.databinding.FragmentSettingsBinding
import com.obdarex.animechatgirl.di.ApplicationComponent
import com.obdarex.animechatgirl.domain.repositories.RateAppRepository
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import com.obdarex.animechatgirl.presentation.dialogs.ChooserDialog
import com.obdarex.animechatgirl.presentation.dialogs.SendReviewDialog
import com.obdarex.animechatgirl.presentation.fragments.billing.other.openLink
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main._base.ChildFragment
import com.obdarex.animechatgirl.presentation.fragments.main.settings.adapters.SettingsAdapter
import com.obdarex.animechatgirl.presentation.fragments.main.settings.adapters.SettingsGroupAdapter
import com.obdarex.animechatgirl.presentation.utils.LanguageUtils
import com.obdarex.animechatgirl.presentation.utils.NotificationPermissionHelper
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.apphud.sdk.managers.RequestManager

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * Relies on ChildFragment for parentMainFragment, which onResume uses to configure the toolbar and
 * bottom bar.
 */
class SettingsFragment : ChildFragment() {
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Held so that the next switch-on can cancel it; it stays null until the push switch is first
     * turned on.
     */
    private var pushRefreshJob: Job? = null

    /**
     * Lazy, so the activity is looked up on first use in onAttach; requireActivity throws if this
     * is read before the fragment is attached.
     */
    private val component: ApplicationComponent by lazy { (requireActivity().application as App).component }

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Activity-scoped, so other fragments of the same activity share this instance; the factory
     * lambda is read only on first access, which comes after injection.
     */
    private val viewModel: SettingsViewModel by activityViewModels { factory }

    @Inject
    lateinit var rateAppRepository: RateAppRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var notificationPermissionHelper: NotificationPermissionHelper

    /**
     * Builds the profile group with its single language chooser row; the row's value is read again
     * from the stored user each time the item is updated.
     */
    private fun getProfileAdapter(): SettingsAdapter {
        val settingsItems: MutableList<SettingsItem> = mutableListOf()

        settingsItems.add(
            SettingsItem.Chooser(
                imageRes = R.drawable.ic_settings_lang,
                titleRes = R.string.language,
                value = WithValue.Yes {
                    userRepository.getUser().language
                },
                doOnClick = DoOnClick.DoAndUpdate { itemUpdater ->
                    Log.d("tag_lang", "lang click... 0")
                    // Captured before the dialog opens so the current entry can be preselected;
                    // indexOf returns -1 when the stored name is not in a list.
                    val oldName = userRepository.getUser().language
                    Log.d("tag_lang", "lang click... 1 (got user)")

                    // Matching uses English names, while the dialog shows each locale in its own
                    // language; for example, a German locale is shown as Deutsch but is matched
                    // and stored as German.
                    fun onLanguagesReady(languages: List<Locale>) {
                        val languagesList = languages.map { it.getDisplayLanguage(Locale.ENGLISH) }
                        val namesToDisplay = languages.map { it.getDisplayName(it) }
                        val shortNamesInEnglish = LanguageUtils.getShortNamesInEnglish()
                        val shortNamesToDisplay = LanguageUtils.getShortNamesToDisplay()
                        Log.d("tag_lang", "ChooserDialog.show()")
                        ChooserDialog.show(
                            activity = requireActivity(),
                            titleRes = R.string.language,
                            items = namesToDisplay,
                            shortLanguageList = shortNamesToDisplay,
                            firstSelectedIndex = languagesList.indexOf(oldName),
                            firstShortSelectedIndex = shortNamesInEnglish.indexOf(oldName),
                            { newPosition, fromShortList ->
                                Log.d("tag_lang", "new lang chosen: ${languagesList[newPosition]}")

                                // The user is fetched again at selection time, so the copy starts
                                // from the latest stored user rather than the one read when the
                                // row was clicked.
                                val user = userRepository.getUser()
                                // What gets stored depends on which list was tapped: the English
                                // name from the full list or from the short list.
                                val value = if (fromShortList) shortNamesInEnglish[newPosition] else languagesList[newPosition]
                                val newUser = user.copy(language = value)

                                // Saving runs in the fragment's lifecycleScope, not the view's, so
                                // it survives view destruction and is cancelled only in onDestroy;
                                // the row refresh is then forced onto the main thread.
                                lifecycleScope.launch {
                                    userRepository.saveUser(user = newUser)
                                    withContext(Dispatchers.Main) {
                                        itemUpdater.update()
                                    }
                                }
                            },
                            {}
                        )
                    }

                    // Waits for the first loaded emission, opens the dialog once and then
                    // stops; it is also stopped when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        // first suspends until asLoaded is non-null; the second asLoaded call
                        // repeats that conversion to get the loaded data.
                        viewModel.languages.first { it.asLoaded() != null }.asLoaded()?.let { languagesData ->
                            onLanguagesReady(languagesData.locales)
                        }
                    }
                }
            )
        )

        return SettingsAdapter(settingsItems)
    }

    /**
     * Both legal rows show no value and only open a URL taken from string resources through
     * openLink.
     */
    private fun getLegalAdapter(): SettingsAdapter {
        val settingsItems: List<SettingsItem.SimpleAction> = listOf(
            SettingsItem.SimpleAction(
                imageRes = R.drawable.ic_settings_privacy,
                titleRes = R.string.privacy_policy,
                value = WithValue.No,
                doOnClick = DoOnClick.DoAction {
                    requireContext().openLink(getString(R.string.policy_link))
                }
            ),
            SettingsItem.SimpleAction(
                imageRes = R.drawable.ic_settings_terms,
                titleRes = R.string.terms_of_usage,
                value = WithValue.No,
                doOnClick = DoOnClick.DoAction {
                    requireContext().openLink(getString(R.string.terms_link))
                }
            )
        )
        return SettingsAdapter(settingsItems)
    }

    /**
     * The rate row hands the activity to RateAppRepository's store flow; the feedback row passes
     * the dialog's result to sentReview, tagged with the fixed key become_better.
     */
    private fun getOtherAdapter(): SettingsAdapter {
        val settingsItems: List<SettingsItem.SimpleAction> = listOf(
            SettingsItem.SimpleAction(
                imageRes = R.drawable.ic_settings_rate_us,
                titleRes = R.string.rate,
                value = WithValue.No,
                doOnClick = DoOnClick.DoAction {
                    rateAppRepository.showGooglePlayFlow(requireActivity())
                }
            ),
            SettingsItem.SimpleAction(
                imageRes = R.drawable.ic_settings_help_us,
                titleRes = R.string.help_us_become,
                value = WithValue.No,
                doOnClick = DoOnClick.DoAction {
                    SendReviewDialog.show(
                        activity = requireActivity(),
                        onReviewSent = {
                            rateAppRepository.sentReview(
                                it, "become_better"
                            )
                        }
                    )
                }
            )
        )
        return SettingsAdapter(settingsItems)
    }

    /**
     * Builds the single push-notification switch; it reads on only when both the app preference
     * and the system-level notification setting are enabled.
     */
    private fun getSettingsAdapter(): SettingsAdapter {
        val settingsItems: MutableList<SettingsItem> = mutableListOf()

        settingsItems.add(
            SettingsItem.Switcher(
                imageRes = R.drawable.ic_settings_pushes,
                titleRes = R.string.push_notifications,
                value = WithValue.Yes {
                    SharedPreferences.arePushesEnabled() && areNotificationsEnabledSystem()
                },
                doOnClick = DoOnClick.SendNewValueAndUpdate { newSwitchValue, itemUpdater ->
                    if (newSwitchValue) {
                        // requestPostNotificationPermission does not suspend, so this coroutine
                        // cancels its own job right after starting the request; onGoNext may run
                        // synchronously inside it or later from the permission helper.
                        lifecycleScope.launch {
                            Log.d("notifRepository2", "showPermissionDialogIfNeed")
                            requestPostNotificationPermission {
                                Log.d("notifRepository2", "onGoNext()")
                                // The preference is set only if the system actually allows
                                // notifications, so a denied permission leaves the stored flag as
                                // it was and the refreshed switch reads off.
                                if (areNotificationsEnabledSystem()) {
                                    SharedPreferences.setPushesEnabled(true)
                                }
                                Log.d("notifRepository2", "areNotificationsEnabledSystem == ${areNotificationsEnabledSystem()}")
                                itemUpdater.update()
                            }
                            coroutineContext.job.cancel()
                        }
                        // Switching on again replaces the previous block; it lives until the
                        // view is destroyed.
                        pushRefreshJob?.cancel()
                        // Reading both flags again on every resume picks up a notification setting
                        // changed outside the app while the fragment was paused.
                        pushRefreshJob = viewLifecycleOwner.lifecycleScope.launch {
                            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                // refresh the switch state each time the fragment is resumed
                                itemUpdater.update()
                            }
                        }
                    } else {
                        // Turning the switch off clears only the app preference; the system
                        // notification setting is left as it is, and the switch then reads off
                        // because of the preference alone.
                        SharedPreferences.setPushesEnabled(false)
                    }
                }
            )
        )

        return SettingsAdapter(settingsItems)
    }

    /**
     * Adapters are rebuilt each time the view is created, and the groups appear in the order
     * profile, legal, other, settings.
     */
    private fun initCoreRecycler() {
        binding.rvProfileSections.adapter = SettingsGroupAdapter(
            listOf(
                SettingsGroupAdapter.ProfileGroup(
                    R.string.profile,
                    getProfileAdapter()
                ),
                SettingsGroupAdapter.ProfileGroup(
                    R.string.legal,
                    getLegalAdapter()
                ),
                SettingsGroupAdapter.ProfileGroup(
                    R.string.other,
                    getOtherAdapter()
                ),
                SettingsGroupAdapter.ProfileGroup(
                    R.string.settings,
                    getSettingsAdapter()
                )
            )
        )
        binding.rvProfileSections.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun initVM() {
        // This runs on every view creation, and the view model is shared with the activity, so
        // init may be called more than once on the same instance.
        viewModel.init()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach and before anything reads the factory or the
        // lateinit repositories.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // The binding is valid from here until onDestroyView clears it.
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
        initCoreRecycler()
    }

    /**
     * Runs on every resume, so the settings title and the visible bottom bar are restored when the
     * user returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        parentMainFragment.setToolbarState(
            toolbarState = MainFragment.ToolbarState.Visible(
                title = MainFragment.Title.AsInt(R.string.settings),
                false
            )
        )
        parentMainFragment.setBottomBarState(
            bottomBarState = MainFragment.BottomBarState.Visible
        )
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the old view hierarchy while it outlives its view,
        // for example on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels whatever is still running in the fragment's lifecycleScope.
        lifecycleScope.cancel()
        _binding = null
        super.onDestroy()
    }

    /**
     * Uses the application context held by RequestManager rather than requireContext, so this
     * check does not need the fragment to be attached.
     */
    private fun areNotificationsEnabledSystem(): Boolean {
        val mgr = RequestManager.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return mgr.areNotificationsEnabled()
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so the helper is
     * consulted only there and only when notifications are off; in every other case onGoNext runs
     * at once, synchronously.
     */
    private fun requestPostNotificationPermission(onGoNext: () -> Unit) {
        Log.d("notifRepository2", "requestPostNotificationPermission")
        val areNotificationsEnabled: Boolean = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

        if (!areNotificationsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.d("tag_notif", "show dialog")
            notificationPermissionHelper.askIfNeeded(fragment = this, onGoNext = onGoNext)
        } else {
            onGoNext()
        }
    }
}
