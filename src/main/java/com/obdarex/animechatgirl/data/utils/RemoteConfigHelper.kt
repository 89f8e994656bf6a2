/*
 * Central read-only view of Firebase Remote Config for the app. The map of fallback values is
 * built first and handed to one Remote Config instance; public members then read through private
 * typed accessors. No config value is cached here: each member backed by a key asks Remote Config
 * again on every access, so a newly activated value appears on the next read. JSON-valued keys are
 * parsed on each access, and comma lists are split on each access.
 */
package com.obdarex.animechatgirl.data.utils

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import com.obdarex.animechatgirl.data.network.models.firebase_prompt.FirebasePromptsResponse
import com.obdarex.animechatgirl.data.network.models.firebase_prompt.FirebaseStartPromptsResponse
import com.obdarex.animechatgirl.domain.repositories.IntegrityRepository

/**
 * Remote settings. Each member reads one Remote Config key (snake_case of its name); DEFAULTS holds
 * every default and is registered when the object is first used. Numeric switches follow the
 * callers' form: 1 = first variant, 2 = second, and so on.
 */
object RemoteConfigHelper {
    /**
     * Must stay declared above config: object properties initialize top to bottom, and config's
     * initializer reads this map, which would otherwise still be null. Numbers are given as Int
     * and read back as Long through getLong. A key read below but absent from this map falls back
     * to Remote Config's static default for its type. list_avatar_id becomes the 30 ids 2,3,…,31
     * joined by commas.
     */
    private val DEFAULTS: Map<String, Any> = mapOf(
        "after_splash_logic" to "subs_after_first", "alarm_notification_minutes" to 5,
        "api_base_url" to "https://api.openai.com/v1/", "media_base_url" to "https://media.example/",
        "available_download_button" to 2, "beach_gallery_open_type" to 1, "billing_button_text" to 1,
        "blur_premium_avatar" to 2, "choose_girls_new_design" to 2,
        "coins_gift_after_sub_amount_monthly" to 100, "coins_gift_after_sub_amount_yearly" to 500,
        "count_of_free_girls" to 5, "count_open_tomorrow_avatar" to 2, "enable_facebook_events" to 1,
        "enable_gallery_tabs_badge" to 2, "enable_level_functional" to 2, "enable_sexual_score_limit" to 1,
        "exit_app_variant" to 1, "flirty_progress_premium" to 2, "fold_or_exit_app" to 1,
        "in_after_which_girl_show_show_review_dialog" to 1, "in_which_session_show_review_dialog" to 1,
        "in_app_notification_time_range" to 30, "in_app_notification_image_time_range" to 60,
        "inter_strategy" to 1, "is_beach_vip" to 2, "is_need_block_back_when_first_create" to 1,
        "is_show_billing_dialog" to 2, "is_show_gift_on_main" to 2, "is_show_gift_on_result" to 2,
        "is_show_review_dialog" to 2, "level_type" to 1, "list_avatar_id" to (2..31).joinToString(","),
        "max_tokens" to 150, "messages_before_ask_review" to 5, "messages_before_level" to 10,
        "messages_before_offline" to 10, "more_gallery_image_without_ads" to 1,
        "need_to_show_paywall_after_premium_topic" to 2, "new_navigation_main_v2" to 0,
        "new_navigation_without_result" to 1, "new_start_navigation" to 2, "open_gallery_image_screen" to 1,
        "open_paywall_premium_message_chat" to 1, "open_tomorrow_avatar" to 2, "paywall_back_chat_period" to 2,
        "paywall_type" to 1, "photos_folder" to "appfive", "random_list_available" to 1,
        "repeat_prompt_available_chat" to 2, "repeat_prompt_available_push" to 2,
        "retrofit_timeout_seconds" to 60, "roleplay_random" to 1, "roleplay_third_item_type" to 1,
        "send_first_image_after_message" to true, "send_image_after_4_and_8_messages" to 2,
        "send_text_message_after_level" to 1, "show_connection_dialog" to true,
        "show_gallery_in_create_character" to 1, "show_in_app_image_notification" to 2,
        "show_in_app_notification" to 2, "show_loading_dialog" to 1, "show_notification_dialog_interval" to 3,
        "show_open_tomorrow" to 1, "show_paywall_on_back_chat" to 2, "show_random_name" to 2,
        "show_tip_on_result" to true, "skip_harassment_messages" to 2, "update_dialog_version_to_update" to 0,
        "use_stream" to 0, "stop_words" to "", "stop_words_enabled" to true, "stop_words_json" to "[]",
        "stop_words_json_enabled" to true, "stop_words_for_image" to "photo,picture,pic,selfie",
        "stop_words_for_image_enabled" to true, "stop_words_for_image_json" to "[]",
        "stop_words_for_image_json_enabled" to true,
        "message_prompt_base" to "You are %girlname, the user's %character %role. Always answer in %language. ",
        "message_prompt" to """{"prompts":[{"level":1,"prompt":"Be shy and polite. %end"},{"level":2,"prompt":"Be friendly. %end"},{"level":3,"prompt":"Be warm and playful. %end"},{"level":4,"prompt":"Be flirty. %end"},{"level":5,"prompt":"Be very flirty. %end"}]}""",
        "start_prompt" to """{"start_prompts":[{"role":"girlfriend","start_prompt":" Greet the user in one short message."}]}""",
        "prompt_for_push" to "Write one short message in %language asking the user to come back.",
        "in_app_prompt" to "Write one short follow-up message in %language.",
        "level_up_prompt" to "Tell the user in one short message in %language that your relationship reached a new level.",
        "reach_limit_text" to "%girlname has to go. You have used your %limit_message messages for today.",
    )
    /**
     * The Task from setDefaultsAsync is not awaited, so registration of the defaults completes in
     * the background after this object initializes.
     */
    private val config = Firebase.remoteConfig.apply { setDefaultsAsync(DEFAULTS) }
    /**
     * Each call returns the active value for the key: a fetched and activated one if present,
     * otherwise the registered default.
     */
    private fun l(key: String) = config.getLong(key)
    private fun b(key: String) = config.getBoolean(key)
    private fun s(key: String) = config.getString(key)
    /**
     * Splits on commas, trims each piece and drops blank ones. For example, "photo, picture ,,pic"
     * gives [photo, picture, pic].
     */
    private fun words(key: String) = s(key).split(',').map { it.trim() }.filter { it.isNotEmpty() }
    /**
     * Builds a new Gson per call. A value that is not a JSON array of strings makes fromJson throw
     * JsonSyntaxException to the caller.
     */
    private fun jsonWords(key: String) = Gson().fromJson(s(key), Array<String>::class.java).toList()

    /** Holds the key list; set by whoever creates the IntegrityRepository. */
    var integrityRepository: IntegrityRepository? = null
    /** The Authorization value, already "Bearer ..."; empty until the key list has loaded. */
    fun getOpenAiKey() = integrityRepository?.getOpenAiKey().orEmpty()
    /**
     * Must end with a slash, because ChatCommunication appends "chat/completions" to it directly.
     */
    fun getApiBaseUrl() = s("api_base_url")
    fun getMediaBaseUrl() = s("media_base_url")

    fun getAfterSplashLogic(fromSplash: Boolean) = s("after_splash_logic")
    val alarmNotificationMinutes get() = l("alarm_notification_minutes")
    val availableDownloadButton get() = l("available_download_button")
    val beachGalleryOpenType get() = l("beach_gallery_open_type")
    fun getBillingButtonText() = l("billing_button_text")
    fun getBlurPremiumAvatar() = l("blur_premium_avatar")
    @get:JvmName("blurPremiumAvatar") val blurPremiumAvatar get() = getBlurPremiumAvatar()
    val chooseGirlsNewDesign get() = l("choose_girls_new_design")
    /**
     * Two separate gift amounts, by default 100 coins for monthly and 500 for yearly
     * subscriptions.
     */
    fun coinsGiftAfterSubAmountMonthly() = l("coins_gift_after_sub_amount_monthly")
    fun coinsGiftAfterSubAmountYearly() = l("coins_gift_after_sub_amount_yearly")
    fun countOfFreeGirls() = l("count_of_free_girls")
    fun getCountOpenTomorrowAvatar() = l("count_open_tomorrow_avatar")
    @get:JvmName("countOpenTomorrowAvatar") val countOpenTomorrowAvatar get() = getCountOpenTomorrowAvatar()
    fun enableFacebookEvents() = l("enable_facebook_events")
    fun enableGalleryTabsBadge() = l("enable_gallery_tabs_badge")
    fun getEnableLevelFunctional() = l("enable_level_functional")
    @get:JvmName("enableLevelFunctional") val enableLevelFunctional get() = getEnableLevelFunctional()
    fun getEnableSexualScoreLimit() = l("enable_sexual_score_limit")
    fun getExitAppVariant() = l("exit_app_variant")
    @get:JvmName("exitAppVariant") val exitAppVariant get() = getExitAppVariant()
    val flirtyProgressPremium get() = l("flirty_progress_premium")
    fun getFoldOrExitApp() = l("fold_or_exit_app")
    @get:JvmName("foldOrExitApp") val foldOrExitApp get() = getFoldOrExitApp()
    fun inAfterWhichGirlShowShowReviewDialog() = l("in_after_which_girl_show_show_review_dialog")
    fun inWhichSessionShowReviewDialog() = l("in_which_session_show_review_dialog")
    /** Seconds. */
    fun getInAppNotificationTimeRange() = l("in_app_notification_time_range")
    fun getInAppNotificationImageTimeRange() = l("in_app_notification_image_time_range")
    /**
     * Returned raw, with %language left in place.
     */
    val inAppPrompt get() = s("in_app_prompt")
    fun interStrategy() = l("inter_strategy")
    fun isBeachVip() = l("is_beach_vip")
    /**
     * Kotlin names the getter of an is-prefixed property isBeachVip, the same JVM signature as the
     * function above, so it is renamed isBeachVipValue. Kotlin callers still reach both by their
     * source names.
     */
    @get:JvmName("isBeachVipValue") val isBeachVip get() = isBeachVip()
    fun isNeedBlockBackWhenFirstCreate() = l("is_need_block_back_when_first_create")
    fun getIsShowBillingDialog() = l("is_show_billing_dialog")
    fun getIsShowGiftOnMain() = l("is_show_gift_on_main")
    fun getIsShowGiftOnResult() = l("is_show_gift_on_result")
    @get:JvmName("isShowGiftOnResult") val isShowGiftOnResult get() = getIsShowGiftOnResult()
    fun isShowReviewDialog() = l("is_show_review_dialog")
    fun getLevelType() = l("level_type")
    @get:JvmName("levelType") val levelType get() = getLevelType()
    fun getLevelUpPrompt() = s("level_up_prompt")
    /**
     * Returned as the raw comma string; unlike the stop word lists, no splitting happens here.
     */
    val listAvatarId get() = s("list_avatar_id")
    /**
     * Returned as a long; ChatCommunication narrows it with toInt() for max_tokens, so only values
     * within Int range survive unchanged.
     */
    fun maxTokens() = l("max_tokens")
    /**
     * Parsed anew with a fresh Gson on every read, so callers needing several fields should keep
     * the returned object rather than read the property repeatedly. A malformed value throws
     * JsonSyntaxException.
     */
    val messagePrompt: FirebasePromptsResponse get() = Gson().fromJson(s("message_prompt"), FirebasePromptsResponse::class.java)
    /**
     * Returned with its % placeholders, such as %girlname and %language, still in place.
     */
    val messagePromptBase get() = s("message_prompt_base")
    fun messagesBeforeAskReview() = l("messages_before_ask_review")
    fun messagesBeforeLevel() = l("messages_before_level")
    /**
     * Daily free-message allowance per character. FreeMessageRepositoryImpl reads it on every
     * count, so a change applies at the very next check.
     */
    fun messagesBeforeOffline() = l("messages_before_offline")
    val moreGalleryImageWithoutAds get() = l("more_gallery_image_without_ads")
    fun needToShowPaywallAfterPremiumTopic() = l("need_to_show_paywall_after_premium_topic")
    fun getNewNavigationMainV2() = l("new_navigation_main_v2")
    fun getNewNavigationWithoutResult() = l("new_navigation_without_result")
    @get:JvmName("newNavigationWithoutResult") val newNavigationWithoutResult get() = getNewNavigationWithoutResult()
    fun getNewStartNavigation() = l("new_start_navigation")
    fun getOpenGalleryImageScreen() = l("open_gallery_image_screen")
    fun getOpenPaywallPremiumMessageChat() = l("open_paywall_premium_message_chat")
    fun getOpenTomorrowAvatar() = l("open_tomorrow_avatar")
    @get:JvmName("openTomorrowAvatar") val openTomorrowAvatar get() = getOpenTomorrowAvatar()
    fun getPaywallBackChatPeriod() = l("paywall_back_chat_period")
    @get:JvmName("paywallBackChatPeriod") val paywallBackChatPeriod get() = getPaywallBackChatPeriod()
    fun paywallType() = l("paywall_type")
    fun getPhotosFolder() = s("photos_folder")
    @get:JvmName("photosFolder") val photosFolder get() = getPhotosFolder()
    /**
     * Returned raw like the other prompts, %language included.
     */
    val promptForPush get() = s("prompt_for_push")
    val randomListAvailable get() = l("random_list_available")
    /**
     * Template: %girlname and %limit_message are left in the string for the caller to fill.
     */
    val reachLimitText get() = s("reach_limit_text")
    val repeatPromptAvailableChat get() = l("repeat_prompt_available_chat")
    fun getRepeatPromptAvailablePush() = l("repeat_prompt_available_push")
    @get:JvmName("repeatPromptAvailablePush") val repeatPromptAvailablePush get() = getRepeatPromptAvailablePush()
    /**
     * ChatCommunication does not use this value; its client has a fixed 60-second read timeout.
     */
    fun retrofitTimeoutSeconds() = l("retrofit_timeout_seconds")
    fun roleplayRandom() = l("roleplay_random")
    fun roleplayThirdItemType() = l("roleplay_third_item_type")
    /**
     * Read as a boolean, unlike the numeric variant switches around it.
     */
    fun sendFirstImageAfterMessage() = b("send_first_image_after_message")
    fun sendImageAfter4And8Messages() = l("send_image_after_4_and_8_messages")
    fun sendTextMessageAfterLevel() = l("send_text_message_after_level")
    fun showConnectionDialog() = b("show_connection_dialog")
    fun showGalleryInCreateCharacter() = l("show_gallery_in_create_character")
    fun getShowInAppImageNotification() = l("show_in_app_image_notification")
    val showInAppNotification get() = l("show_in_app_notification")
    fun showLoadingDialog() = l("show_loading_dialog")
    val showNotificationDialogInterval get() = l("show_notification_dialog_interval")
    fun showOpenTomorrow() = l("show_open_tomorrow")
    fun showPaywallOnBackChat() = l("show_paywall_on_back_chat")
    val showRandomName get() = l("show_random_name")
    fun showTipOnResult() = b("show_tip_on_result")
    fun skipHarassmentMessages() = l("skip_harassment_messages")
    /**
     * Parsed on each read like messagePrompt, but into FirebaseStartPromptsResponse; a malformed
     * value throws.
     */
    val startPrompt: FirebaseStartPromptsResponse get() = Gson().fromJson(s("start_prompt"), FirebaseStartPromptsResponse::class.java)
    /**
     * Stop words come from two keys, a comma list and a JSON array, each with its own enabled
     * flag. Nothing here merges the lists or checks the flags.
     */
    fun getStopWords() = words("stop_words")
    fun getStopWordsEnabled() = b("stop_words_enabled")
    fun getStopWordsJson() = jsonWords("stop_words_json")
    fun getStopWordsJsonEnabled() = b("stop_words_json_enabled")
    /**
     * The image stop words use the same two-source layout as the text stop words above.
     */
    fun getStopWordsForImage() = words("stop_words_for_image")
    fun getStopWordsForImageEnabled() = b("stop_words_for_image_enabled")
    fun getStopWordsForImageJson() = jsonWords("stop_words_for_image_json")
    fun getStopWordsForImageJsonEnabled() = b("stop_words_for_image_json_enabled")
    fun getUpdateDialogVersionToUpdate() = l("update_dialog_version_to_update")
    fun useStream() = l("use_stream")
}
