package com.obdarex.animechatgirl.presentation.fragments.main.settings

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.obdarex.animechatgirl.HostApp
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.StandIn
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.utils.MessageUtils
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class SettingsFragmentTest {
    private lateinit var server: Any
    private lateinit var activity: MainActivity

    @Before
    fun openSettings() {
        server = StandIn.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Up to 60 seconds for the splash to give way; the assert fails the setup if MainFragment
        // never shows.
        assertTrue(StandIn.idleUntil(60) { activity.currentFragment is MainFragment })
        activity.requireViewById<View>(R.id.bottomNav).requireViewById<View>(R.id.settingsFragment).performClick()
        assertTrue(StandIn.idleUntil(10) { activity.findViewById<View>(R.id.rv_profile_sections) != null })
    }

    @After
    fun stopServer() {
        StandIn.stop(server)
    }

    @Test
    fun languageChosenInShortListReachesPrompt() {
        // The language at full-list index 4, German's index in the short list.
        val fourthInFullList = Locale.getAvailableLocales().distinctBy { it.displayLanguage }[4]
            .getDisplayLanguage(Locale.ENGLISH)
        // Index 4 must name different languages in the two lists, so each stored value shows which
        // list the tap really used.
        assertNotEquals("German", fourthInFullList)

        chooseLanguage(showAll = true, index = 4)
        // The language is stored by its English name, as the full list yields it.
        assertTrue(StandIn.idleUntil(10) { storedLanguage() == fourthInFullList })

        chooseLanguage(showAll = false, index = 4)
        assertTrue(StandIn.idleUntil(10) { storedLanguage() == "German" })
        // Language is read from the stored user, so the prompt built for this character must carry
        // the German chosen just before.
        val girl = NewGirlEntity(999, "", "", false, "Mia", NewGirlEntity.RelationShip.GIRLFRIEND,
            5, 5, 5, false, null, behaviour = 5)
        val prompt = MessageUtils.preparePromptForRequest(girl, needGreeting = false,
            isUserSubscribed = false, isInAppNotification = false)
        assertTrue(prompt, prompt.contains("Always answer in German."))
        // the default prompts read as sentences with what the app fills
        assertFalse(prompt, " ." in prompt)
    }

    @Test
    fun reviewReachesFirestore() {
        // nanoTime makes the text unique, so a document from an earlier run cannot satisfy the
        // check.
        val text = "More languages please ${System.nanoTime()}"
        val dialog = openDialogFromRow(activity.getString(R.string.help_us_become))
        dialog.requireViewById<EditText>(R.id.edit_text).setText(text)
        dialog.requireViewById<View>(R.id.btn_send).performClick()
        // One second of looper time lets the send finish before the documents are read.
        StandIn.idleUntil(1) { false }
        // Keeps documents under the become_better/ key prefix and collects each one's advice
        // field.
        val advice = FirebaseFirestore.getInstance().documents
            .filterKeys { it.startsWith("become_better/") }.values.map { (it as Map<*, *>)["advice"] }
        assertTrue(advice.toString(), text in advice)
    }

    /**
     * The !! throws if app startup has not set MessageUtils.userRepository.
     */
    private fun storedLanguage() = MessageUtils.userRepository!!.getUser().language

    /** Taps the Language row, picks the row at index in the short or full list, and saves. */
    private fun chooseLanguage(showAll: Boolean, index: Int) {
        val dialog = openDialogFromRow(activity.getString(R.string.language))
        // The switch swaps the dialog's list for the full one; without it the short list shows.
        if (showAll) dialog.requireViewById<CompoundButton>(R.id.switchSowMoreLanguages).performClick()
        val list = dialog.requireViewById<RecyclerView>(R.id.dialogRecyclerView)
        // The new list needs a layout pass; the row at index may be off screen until scrolled to,
        // so the test waits for its holder.
        StandIn.idleUntil(1) { false }
        list.scrollToPosition(index)
        assertTrue(StandIn.idleUntil(5) { list.findViewHolderForAdapterPosition(index) != null })
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        dialog.requireViewById<View>(R.id.btn_save).performClick()
        // Lets the save reach the stored user before the caller polls it.
        StandIn.idleUntil(1) { false }
    }

    /** Taps the settings row titled [title] and waits for the dialog it opens. */
    private fun openDialogFromRow(title: String): Dialog {
        // The dialog from before the tap is remembered, so an old dialog that is still showing is
        // not taken for the new one.
        val before = ShadowDialog.getLatestDialog()
        var row: View? = findText(activity.requireViewById(R.id.rv_profile_sections), title)
        // Climbs from the matching TextView up to the RecyclerView's direct child, the row view
        // that is then clicked.
        while (row != null && row.parent !is RecyclerView) row = row.parent as? View
        // A title not found on screen leaves row null and throws here.
        row!!.performClick()
        assertTrue(StandIn.idleUntil(10) { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } })
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * the title.
     */
    private fun findText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text?.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
