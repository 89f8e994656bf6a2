/*
 * Holds the state of a character-creation flow: a draft `NewGirlEntity`, the list of image strings
 * shown for picking, and the roleplay options with their premium and ad flags. At construction a
 * coroutine fills `charactersData`, either from a list shuffled with a fixed seed or from a config
 * list, depending on a remote-config value. `regenerateRolePlays` must run before
 * `customRoleSelected`, because the latter edits the last option that the former appends.
 * `saveGirl` gives the draft the next id after the last stored character, inserts it, sends
 * analytics events and bumps a creation counter; `setEmptyGirl` then resets the draft.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.utils.AppPreferences
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.CharacterCreationOptionsEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity.RelationShip
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase
import com.obdarex.animechatgirl.domain.usecases.ImagesForCreationUseCase
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingUtils
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CreateCharacterViewModel @Inject constructor(
    private val useCase: GetCharactersUseCase,
    private val appHudUseCase: AppHudUseCase,
    private val preferences: AppPreferences,
    private val imagesForCreationUseCase: ImagesForCreationUseCase,
    private val charactersUseCase: GetCharactersUseCase,
) : ViewModel() {

    /**
     * Starts as an empty list, so collectors see nothing until the coroutine launched from `init`
     * assigns a value.
     */
    private val _charactersData = MutableStateFlow<List<String>>(listOf())
    val charactersData: StateFlow<List<String>> = _charactersData.asStateFlow()

    /**
     * Draft edited across the creation screens; these defaults match `setEmptyGirl`, with
     * relationship `GIRLFRIEND`.
     */
    var newGirlEntity = NewGirlEntity(
        0, "", "", false, "", RelationShip.GIRLFRIEND, 5, 5, 5, false, null, 0, 0, 0L, 5
    )

    var galleryOptionsList = listOf<CharacterCreationOptionsEntity>()
    var roleplays = listOf<CharacterCreationOptionsEntity>()

    var currentScreen: Int? = null
    var currentNavState: Bundle? = null

    init {
        try {
            getCharacters()
        } catch (e: Exception) {
            getCharacters()
            Log.d(TAG, e.message.toString())
        }
    }

    /**
     * Returns the launched `Job`; the list is assigned inside the coroutine, not before this call
     * returns.
     */
    private fun getCharacters() = viewModelScope.launch {
        // With the flag at 2 the list is shuffled by a `Random` seeded with the install date, so
        // one install gets the same order on every load; any other value keeps the config list's
        // order.
        if (RemoteConfigHelper.randomListAvailable == 2L) {
            val collection = imagesForCreationUseCase.getImagesForCreation()
            _charactersData.value = collection.shuffled(Random(preferences.installDate))
        } else {
            _charactersData.value = imagesForCreationUseCase.getImagesForCreationConfig()
        }
    }

    /**
     * Runs only for unsubscribed users and takes the first run of digits in `imageUrl`, e.g.
     * "girl_12_x" gives 12; with no digits, or digits too large for an Int, `result` is null and
     * the event name contains "null".
     */
    private fun logCreatedFreeGirl() {
        if (!appHudUseCase.isUserSubscribed()) {
            val pattern = Regex("\\d+") // You want to extract numbers
            val matchResult = pattern.find(newGirlEntity.imageUrl)
            // Check if matchResult is not null
            val result = matchResult?.let {
                // Access the matched value using 'value' property
                val numericValue = it.value.toIntOrNull() // Convert to Int? (nullable)
                numericValue
            }
            if (RemoteConfigHelper.randomListAvailable == 2L) {
                FirebaseLog.itemEvents("free_girl_${result}_created")
            }
        }
    }

    /**
     * Replaces the last option with a copy titled by `role` and marked selected, e.g. "maid"
     * becomes "Maid"; other options keep their `selected` flags, and an empty `roleplays` makes
     * `get(-1)` throw.
     */
    fun customRoleSelected(role: String) {
        roleplays = roleplays.toMutableList().also {
            val indexToUpdate = it.lastIndex
            val item = it.get(it.lastIndex).copy(
                title = role.replaceFirstChar { firstChar ->
                    if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()
                },
                selected = true
            )
            it[indexToUpdate] = item
        }
    }

    val isUserHaveSubscription: Boolean
        get() = appHudUseCase.isUserSubscribed()

    /**
     * Builds nine options: girlfriend first, then seven roleplays in fixed or shuffled order, then
     * the custom option last, which `customRoleSelected` depends on.
     */
    fun regenerateRolePlays(context: Context) {
        val roleplays = mutableListOf<CharacterCreationOptionsEntity>()
        val girlfriendRoleplay = CharacterCreationOptionsEntity(
            context.getString(R.string.relationship_type_girlfriend),
            ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
            RelationShip.GIRLFRIEND,
            false,
            false,
            true
        )
        roleplays.add(girlfriendRoleplay)
        val classmateRoleplay = CharacterCreationOptionsEntity(
            context.getString(R.string.relationship_type_classmate),
            ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
            RelationShip.CLASSMATE,
            false,
            false,
            true
        )
        val teacherRoleplay = CharacterCreationOptionsEntity(
            context.getString(R.string.relationship_type_teacher),
            ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
            RelationShip.TEACHER,
            false,
            false,
            false
        )
        val trainerRoleplay = CharacterCreationOptionsEntity(
            context.getString(R.string.relationship_type_fitness_instructor),
            ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
            RelationShip.TRAINER,
            false,
            false,
            true
        )
        val bossRoleplay = CharacterCreationOptionsEntity(
            context.getString(R.string.relationship_type_boss),
            ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
            RelationShip.BOSS,
            false,
            false,
            false
        )
        val employeeRoleplay = CharacterCreationOptionsEntity(
            context.getString(R.string.relationship_type_employee),
            ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
            RelationShip.EMPLOYEE,
            false,
            false,
            true
        )
        val maidRoleplay = CharacterCreationOptionsEntity(
            context.getString(R.string.relationship_type_maid),
            ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
            RelationShip.MAID,
            false,
            false,
            false
        )
        val nurseRoleplay = CharacterCreationOptionsEntity(
            context.getString(R.string.relationship_type_nurse),
            ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
            RelationShip.NURSE,
            false,
            false,
            true
        )

        // The local `roleplays` shadows the property, which is why the final assignment uses
        // `this.`.
        val tempList = listOf(
            classmateRoleplay,
            teacherRoleplay,
            trainerRoleplay,
            bossRoleplay,
            employeeRoleplay,
            maidRoleplay,
            nurseRoleplay,
        ).let {
            // When the remote value is 2 the order comes from an unseeded shuffle, so it can
            // differ on each call, unlike the seeded shuffle in `getCharacters`.
            if (RemoteConfigHelper.roleplayRandom() == 2L) it.shuffled() else it
        }.mapIndexed { index, characterCreationOptionsEntity ->
            when (index) {
                0 -> {
                    characterCreationOptionsEntity.copy(
                        premium = false,
                        ad = false,
                    )
                }
                1 -> {
                    characterCreationOptionsEntity.copy(
                        premium = RemoteConfigHelper.roleplayThirdItemType() == 3L,
                        ad = RemoteConfigHelper.roleplayThirdItemType() == 1L
                    )
                }
                else -> {
                    characterCreationOptionsEntity.copy(
                        premium = true,
                        ad = false
                    )
                }
            }
        }
        roleplays.addAll(tempList)

        // Shows the saved custom text (empty if null) only when the draft's relationship is
        // `CUSTOM`, and is selected only then; otherwise it shows the lock string. It is always
        // premium.
        val customRoleplay = CharacterCreationOptionsEntity(
            title = BillingUtils.uppercaseFirstChar(
                if (newGirlEntity.relationship == RelationShip.CUSTOM) newGirlEntity.customRelationship
                    ?: "" else context.getString(R.string.custom_roleplay_lock)
            ),
            background = ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
            relationShip = RelationShip.CUSTOM,
            selected = newGirlEntity.relationship == RelationShip.CUSTOM,
            isCustom = true,
            ad = false,
            premium = true
        )
        roleplays.add(customRoleplay)
        this.roleplays = roleplays
    }

    fun removeCharacter(id: Long) {
        viewModelScope.launch { charactersUseCase.removeCharacter(id) }
    }

    /**
     * Runs the two lookups on the IO dispatcher within the view model's context.
     */
    suspend fun getLastGirl() = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
        useCase.getGirlById(useCase.getLastGirlId())
    }

    /**
     * Clears the gallery options at once; the rest runs on IO and mutates the shared
     * `newGirlEntity` there, so the draft should not be reset before this coroutine finishes.
     */
    fun saveGirl() {
        galleryOptionsList = emptyList()
        viewModelScope.launch(Dispatchers.IO) {
            // The new id is the last stored girl's id plus one, e.g. 1004 becomes 1005.
            newGirlEntity.id = getLastGirl().id + 1
            newGirlEntity.createdCharacterTime = System.currentTimeMillis()
            useCase.insertGirlToDb(newGirlEntity)
            // `getLastGirlId` is queried again after the insert; a result of 1003 sends
            // "y_girl_4", and from 1010 upward nothing is sent.
            if (useCase.getLastGirlId() < 1_010) {
                FirebaseLog.itemEvents("y_girl_${useCase.getLastGirlId() - 999}")
            }
            logCreatedFreeGirl()
            // Increments the persisted count of created characters after the insert and the
            // analytics calls.
            SharedPreferences.numberOfCreatedGirls =
                SharedPreferences.numberOfCreatedGirls.inc() // The quantity of girls created by user
        }
    }

    /**
     * Replaces the draft with a new object holding the initial defaults, so earlier references
     * keep their old values.
     */
    fun setEmptyGirl() {
        newGirlEntity = NewGirlEntity(
            0, "", "", false, "", RelationShip.GIRLFRIEND, 5, 5, 5, false, null, 0, 0, 0L, 5
        )
    }

    companion object {
        /**
         * Log tag used by the catch block in `init`.
         */
        const val TAG = "SelectCharacterTag"
    }
}
