/*
 * ViewModel for the character-creation screen: it keeps a mutable draft in newGirlEntity, which
 * the UI fills in before saveGirl stores it through GetCharactersUseCase. On creation it loads the
 * list of selectable character images into a StateFlow. regenerateRolePlays builds the
 * relationship options, and their premium or ad flags come from remote config values.
 * customRoleSelected edits the last entry of that list, so regenerateRolePlays must run first. The
 * ad and subscription methods only pass calls and callbacks through to their use cases.
 * setEmptyGirl resets the draft between creations.
 */
package com.obdarex.animechatgirl.presentation.fragments.choosegirl

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.ads.admob.NativeAdsType
import com.obdarex.animechatgirl.data.utils.AppPreferences
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.CharacterCreationOptionsEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase
import com.obdarex.animechatgirl.domain.usecases.ImagesForCreationUseCase
import com.obdarex.animechatgirl.domain.usecases.InterstitialAdUseCase
import com.obdarex.animechatgirl.domain.usecases.NativeAdUseCase
import com.obdarex.animechatgirl.domain.usecases.RewardAdUseCase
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
    private val rewardAdUseCase: RewardAdUseCase,
    private val preferences: AppPreferences,
    private val nativeAdUseCase: NativeAdUseCase,
    private val imagesForCreationUseCase: ImagesForCreationUseCase,
    private val interstitialAdUseCase: InterstitialAdUseCase,
    private val charactersUseCase: GetCharactersUseCase,
) : ViewModel() {

    /**
     * Starts empty, so collectors see an empty list until the coroutine launched from init assigns
     * the loaded images.
     */
    private val _charactersData = MutableStateFlow<List<String>>(emptyList())
    val charactersData: StateFlow<List<String>> = _charactersData.asStateFlow()

    /**
     * Runs when the ViewModel is constructed, so the image list starts loading before the screen
     * collects charactersData.
     */
    init {
        try {
            getCharacters()
        } catch (e: Exception) {
            getCharacters()
            Log.d(TAG, e.message.toString())
        }
    }

    /**
     * The draft that the UI mutates field by field. Its id stays 0 until saveGirl replaces it, and
     * setEmptyGirl rebuilds it with the same starting values.
     */
    var newGirlEntity = NewGirlEntity(
        0,
        "",
        "",
        false,
        "",
        NewGirlEntity.RelationShip.GIRLFRIEND,
        5,
        5,
        5,
        false,
        null,
        age = 5
    )

    /**
     * Cleared by saveGirl. This class only writes it; readers use it directly.
     */
    var galleryOptionsList: List<CharacterCreationOptionsEntity> = emptyList()
    var roleplays: List<CharacterCreationOptionsEntity> = emptyList()

    private fun getCharacters() {
        viewModelScope.launch {
            // Shuffle order is seeded by install date so it stays stable for a user
            if(RemoteConfigHelper.randomListAvailable == 2L){
                // A remote value of exactly 2 selects the shuffled list; any other value keeps the
                // order given by getImagesForCreationConfig. Because Random is seeded with
                // installDate, one install gets the same permutation on every launch.
                _charactersData.value = imagesForCreationUseCase.getImagesForCreation().shuffled(Random(preferences.installDate))
            } else
            _charactersData.value =  imagesForCreationUseCase.getImagesForCreationConfig()
        }
    }

    /**
     * Logs nothing for subscribers. The id is the first run of digits in imageUrl: a URL ending in
     * girl_12.png gives 12. With no digits the template prints "null", so the event name becomes
     * free_girl_null_created.
     */
    private fun logCreatedFreeGirl() {
        if (!appHudUseCase.isUserSubscribed()) {
            val pattern = Regex("\\d+")
            val id = pattern.find(newGirlEntity.imageUrl)?.value?.toIntOrNull()
            if (RemoteConfigHelper.randomListAvailable == 2L) FirebaseLog.itemEvents("free_girl_${id}_created")
        }
    }

    /**
     * Overwrites only the last entry, which regenerateRolePlays always fills with the CUSTOM
     * option, and marks it selected. Example: "nurse" becomes "Nurse". If roleplays is still
     * empty, lastIndex is -1 and the index access throws.
     */
    fun customRoleSelected(role: String) {
        roleplays = roleplays.toMutableList().apply {
            this[lastIndex] = this[lastIndex].copy(
                title = role.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                selected = true
            )
        }
    }

    /**
     * Builds the list in a fixed layout: GIRLFRIEND at index 0, then seven more relationships,
     * then CUSTOM last, nine entries in all.
     */
    fun regenerateRolePlays(context: Context) {
        val list = mutableListOf<CharacterCreationOptionsEntity>()
        list.add(
            CharacterCreationOptionsEntity(
                context.getString(R.string.relationship_type_girlfriend),
                ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
                NewGirlEntity.RelationShip.GIRLFRIEND,
                false,
                false,
                true
            )
        )
        mutableListOf<CharacterCreationOptionsEntity>().also { relationships ->
            relationships.add(
                CharacterCreationOptionsEntity(
                    context.getString(R.string.relationship_type_classmate),
                    ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
                    NewGirlEntity.RelationShip.CLASSMATE,
                    false,
                    false,
                    true
                )
            )
            relationships.add(
                CharacterCreationOptionsEntity(
                    context.getString(R.string.relationship_type_teacher),
                    ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
                    NewGirlEntity.RelationShip.TEACHER,
                    false,
                    false,
                    false
                )
            )
            relationships.add(
                CharacterCreationOptionsEntity(
                    context.getString(R.string.relationship_type_fitness_instructor),
                    ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
                    NewGirlEntity.RelationShip.TRAINER,
                    false,
                    false,
                    true
                )
            )
            relationships.add(
                CharacterCreationOptionsEntity(
                    context.getString(R.string.relationship_type_boss),
                    ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
                    NewGirlEntity.RelationShip.BOSS,
                    false,
                    false,
                    false
                )
            )
            relationships.add(
                CharacterCreationOptionsEntity(
                    context.getString(R.string.relationship_type_employee),
                    ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
                    NewGirlEntity.RelationShip.EMPLOYEE,
                    false,
                    false,
                    true
                )
            )
            relationships.add(
                CharacterCreationOptionsEntity(
                    context.getString(R.string.relationship_type_maid),
                    ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
                    NewGirlEntity.RelationShip.MAID,
                    false,
                    false,
                    false
                )
            )
            relationships.add(
                CharacterCreationOptionsEntity(
                    context.getString(R.string.relationship_type_nurse),
                    ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
                    NewGirlEntity.RelationShip.NURSE,
                    false,
                    false,
                    true
                )
            )
        }.apply {
            // Only a remote value of 2 shuffles. Unlike the image list, shuffled() has no seed
            // here, so each call can give a different order.
            val shuffledRelationships = if (RemoteConfigHelper.roleplayRandom() == 2L) {
                this.shuffled()
            } else {
                this
            }
            // Entry flags are set by position after any shuffle. The first relationship, overall
            // the second entry, is always free. The next one, overall the third, is premium when
            // roleplayThirdItemType is 3 and ad-gated when it is 1; any other value leaves it as
            // neither. Every later relationship is premium and not ad-gated.
            list.addAll(
                shuffledRelationships.mapIndexed { index, item ->
                    when (index) {
                        0 -> item.copy(
                            premium = false,
                            ad = false,
                        )

                        1 -> item.copy(
                            premium = RemoteConfigHelper.roleplayThirdItemType() == 3L,
                            ad = RemoteConfigHelper.roleplayThirdItemType() == 1L
                        )

                        else -> item.copy(premium = true, ad = false)
                    }
                }
            )

        }
        // The CUSTOM entry shows the user's own relationship text only when the draft already uses
        // CUSTOM, with null shown as an empty title. Otherwise it shows the lock string, and
        // uppercaseFirstChar capitalises whichever title is chosen.
        list.add(
            CharacterCreationOptionsEntity(
                BillingUtils.uppercaseFirstChar(
                    if (newGirlEntity.relationship == NewGirlEntity.RelationShip.CUSTOM) {
                        newGirlEntity.customRelationship ?: ""
                    } else {
                        context.getString(R.string.custom_roleplay_lock)
                    }
                ),
                ContextCompat.getDrawable(context, R.drawable.bg_bg_rounded),
                NewGirlEntity.RelationShip.CUSTOM,
                newGirlEntity.relationship == NewGirlEntity.RelationShip.CUSTOM,
                true,
                false,
                true,
            )
        )
        // Replaces the whole list rather than editing it, so earlier selections in roleplays are
        // dropped.
        roleplays = list
    }

    /**
     * Runs as a fire-and-forget coroutine in viewModelScope, so it is cancelled if the ViewModel
     * is cleared before it completes.
     */
    fun removeCharacter(id: Long) {
        viewModelScope.launch {
            charactersUseCase.removeCharacter(id)
        }
    }

    /**
     * Adding Dispatchers.IO to the viewModelScope context keeps the scope's Job while moving both
     * database reads off the main thread. The result is the row for whatever id getLastGirlId
     * reports.
     */
    suspend fun getLastGirl(): NewGirlEntity {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            val id = useCase.getLastGirlId()
            useCase.getGirlById(id)
        }
    }

    /**
     * The gallery options are cleared immediately. The database work then runs on IO and reads
     * newGirlEntity at that time, so the draft should not be reset until the save has finished.
     */
    fun saveGirl() {
        galleryOptionsList = emptyList()
        viewModelScope.launch(Dispatchers.IO) {
            // New ids follow on from the last stored one: if the last id is 1003, the draft
            // becomes 1004.
            newGirlEntity.id = getLastGirl().id + 1
            newGirlEntity.createdCharacterTime = System.currentTimeMillis()
            useCase.insertGirlToDb(newGirlEntity)
            // getLastGirlId is read after the insert, so it returns the new id. Ids below 1010 are
            // logged with an offset of 999, so id 1004 logs y_girl_5.
            if (useCase.getLastGirlId() < 1010) FirebaseLog.itemEvents("y_girl_${useCase.getLastGirlId() - 999}")
            logCreatedFreeGirl()
            // This runs only after the insert and logging, so the counter is not bumped if an
            // earlier step throws.
            SharedPreferences.numberOfCreatedGirls = SharedPreferences.numberOfCreatedGirls + 1

        }
    }

    companion object {
        const val TAG = "SelectCharacterTag"
    }

    /**
     * Passes the activity through to InterstitialAdUseCase.loadAd.
     */
    fun loadInter(activity: Activity) {
        interstitialAdUseCase.loadAd(activity)
    }

    fun showInterAd(
        activity: FragmentActivity,
        onShowAdCallBack: () -> Unit,
        onDismissAdCallBack: () -> Unit
    ) {
        // Both callbacks go unchanged to InterstitialAdUseCase.showAd, which decides when they
        // fire.
        interstitialAdUseCase.showAd(activity, onShowAdCallBack, onDismissAdCallBack)
    }

    fun loadReward() {}

    fun showReward(
        activity: Activity,
        errorCallback: () -> Unit,
        onAdShowedCallback: () -> Unit,
        onAdDismissCallback: () -> Unit,
        onEarnedReward: () -> Unit
    ) {
        // The five callbacks are forwarded in the order they are received.
        rewardAdUseCase.showAd(
            activity,
            errorCallback,
            onAdShowedCallback,
            onAdDismissCallback,
            onEarnedReward
        )
    }
    fun loadNativeAd(){}

    fun showNativeAdd(view: View, activity: Activity, adsType: NativeAdsType = NativeAdsType.DEFAULT_NATIVE) {}

    /**
     * This is the same check that logCreatedFreeGirl uses to skip logging for subscribers.
     */
    fun isUserHaveSubscription() = appHudUseCase.isUserSubscribed()

    fun destroyNativeAd() {}
    /**
     * After this reset the relationship is GIRLFRIEND again, so the next regenerateRolePlays shows
     * the lock string for the CUSTOM entry. The argument after the three 5s is omitted here, so it
     * takes its declared default.
     */
    fun setEmptyGirl(){
        newGirlEntity = NewGirlEntity(
            0,
            "",
            "",
            false,
            "",
            NewGirlEntity.RelationShip.GIRLFRIEND,
            5,
            5,
            5,
            customRelationship = null,
            age = 5
        )
    }
}
