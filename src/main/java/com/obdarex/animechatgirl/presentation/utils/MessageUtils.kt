/*
 * Builds the text for the chat model and the user from templates in RemoteConfigHelper and Android
 * string resources. Prompt builders join a base template and a flirt-level template, then swap '%'
 * placeholders for the girl's name, relationship, traits, user name and language. They cut at the
 * %end marker where the greeting part is not wanted, and remove any word still starting with '%'.
 * Error and greeting lines are loaded from resources on first use and kept in this object's lists,
 * so later calls reuse them.
 */
package com.obdarex.animechatgirl.presentation.utils

import android.content.Context
import android.util.Log
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.charactercustomization.CharacterCustomizationEnum
import java.util.Locale
import kotlin.random.Random

object MessageUtils {
    /**
     * Placeholders are replaced one after another in the prompt builders, so a substituted value
     * that happens to contain a later placeholder gets replaced too.
     */
    private const val CHARACTER_VAR = "%character"
    private const val GIRL_NAME_VAR = "%girlname"
    private const val ROLE_VAR = "%role"
    private const val USER_NAME_VAR = "%username"
    private const val COUNT_OF_LIMIT_MESSAGE = "%limit_message"
    const val LANGUAGE = "%language"

    /**
     * Holds the user, whose language from Settings the prompts ask for; set by whoever creates the
     * UserRepository.
     */
    var userRepository: UserRepository? = null

    /**
     * The language the user chose, stored as its English name such as "German"; the device's while
     * no repository is set.
     */
    val language get() = userRepository?.getUser()?.language ?: Locale.getDefault().displayLanguage
    /**
     * Marks the end of the part of the base prompt that is kept when no greeting is wanted; text
     * after it is cut by replaceAfter and the marker itself is then removed.
     */
    const val ENDPOINT_OF_PROMPT_WITHOUT_GREETING = "%end"
    private const val GIRLFRIEND_ROLE = "girlfriend"
    private const val CLASSMATE_ROLE = "girlfriend and classmate"

    /**
     * Filled once and then reused, so the strings keep the language the resources had at the first
     * call.
     */
    private val listOfErrorMessages = mutableListOf<String>()
    private val listOfGreetingMessages = mutableListOf<String>()
    /**
     * Picks one of 20 error texts; nextInt(size) returns 0 to size-1, so any index is valid once
     * the list is filled.
     */
    fun getRandomErrorMessage(context: Context): String {
        if (listOfErrorMessages.isEmpty()){
            listOfErrorMessages.add(context.getString(R.string.message_error_api1))
            listOfErrorMessages.add(context.getString(R.string.message_error_api2))
            listOfErrorMessages.add(context.getString(R.string.message_error_api3))
            listOfErrorMessages.add(context.getString(R.string.message_error_api4))
            listOfErrorMessages.add(context.getString(R.string.message_error_api5))
            listOfErrorMessages.add(context.getString(R.string.message_error_api6))
            listOfErrorMessages.add(context.getString(R.string.message_error_api7))
            listOfErrorMessages.add(context.getString(R.string.message_error_api8))
            listOfErrorMessages.add(context.getString(R.string.message_error_api9))
            listOfErrorMessages.add(context.getString(R.string.message_error_api10))
            listOfErrorMessages.add(context.getString(R.string.message_error_api11))
            listOfErrorMessages.add(context.getString(R.string.message_error_api12))
            listOfErrorMessages.add(context.getString(R.string.message_error_api13))
            listOfErrorMessages.add(context.getString(R.string.message_error_api14))
            listOfErrorMessages.add(context.getString(R.string.message_error_api15))
            listOfErrorMessages.add(context.getString(R.string.message_error_api16))
            listOfErrorMessages.add(context.getString(R.string.message_error_api17))
            listOfErrorMessages.add(context.getString(R.string.message_error_api18))
            listOfErrorMessages.add(context.getString(R.string.message_error_api19))
            listOfErrorMessages.add(context.getString(R.string.message_error_api20))
        }

        val randomIndex = Random.nextInt(listOfErrorMessages.size)
        return listOfErrorMessages[randomIndex]
    }

    /**
     * Works like getRandomErrorMessage, but over 30 greeting strings.
     */
    fun getRandomGreetingMessage(context: Context): String {
        if (listOfGreetingMessages.isEmpty()){
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_1))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_2))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_3))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_4))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_5))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_6))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_7))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_8))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_9))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_10))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_11))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_12))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_13))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_14))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_15))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_16))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_17))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_18))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_19))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_20))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_21))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_22))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_23))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_24))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_25))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_26))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_27))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_28))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_29))
            listOfGreetingMessages.add(context.getString(R.string.message_greeting_30))
        }

        val randomIndex = Random.nextInt(listOfGreetingMessages.size)
        return listOfGreetingMessages[randomIndex]
    }

    /**
     * Drops the '%' placeholder words a reply may echo from the prompt, as the prompts themselves
     * are cleaned.
     */
    fun cleanErrorWords(text: String): String =
        text.split(" ").filter { !it.startsWith('%') }.joinToString(" ")

    /**
     * Fills the girl's name and the messagesBeforeOffline() count into the remote limit text, with
     * no '%' clean-up afterwards.
     */
    fun prepareLimitMessage(girl: NewGirlEntity) : String{
        return RemoteConfigHelper.reachLimitText
            .replace(GIRL_NAME_VAR, girl.name)
            .replace(COUNT_OF_LIMIT_MESSAGE, RemoteConfigHelper.messagesBeforeOffline().toString())
    }

    /**
     * Builds the base prompt up to %end, with no user name, and appends the push prompt after one
     * space.
     */
    fun preparePromptForPushRequest(girl: NewGirlEntity) : String {
        // CUSTOM falls back to "girlfriend" when no custom text is set; other values use the enum
        // name, lowercased on the next lines.
        val relationship = when (girl.relationship) {
            NewGirlEntity.RelationShip.CUSTOM -> {
                girl.customRelationship ?: "girlfriend"
            }
            NewGirlEntity.RelationShip.CLASSMATE -> {
                CLASSMATE_ROLE
            }
            else -> {
                girl.relationship.name
            }
        }

        val temp =  RemoteConfigHelper.messagePromptBase + getPromptDependingOnFlirtyLevel(girl)
        val tempName = temp.replace(GIRL_NAME_VAR, girl.name)
        val tempRole = tempName.replace(ROLE_VAR, relationship.lowercase())
        val tempCharacter = tempRole.replace(CHARACTER_VAR, getCharacter(girl))
        // The user name is blanked here, so the %username placeholder leaves no text in the
        // prompt.
        val tempUserName = tempCharacter.replace(USER_NAME_VAR, "")
        val locale = language
        // replaceAfter keeps everything up to and including the first %end, e.g. "Hi %end bye"
        // becomes "Hi %end"; without the marker the string stays whole.
        val tempLangOne = tempUserName.replace(LANGUAGE, locale)
            .replaceAfter(ENDPOINT_OF_PROMPT_WITHOUT_GREETING,"")

        val src = tempLangOne +  " " + RemoteConfigHelper.promptForPush.replace(LANGUAGE, locale)

        // Removes the %end marker, which the cut above leaves at the end of the base part.
        val tempEnd =  src.replace(ENDPOINT_OF_PROMPT_WITHOUT_GREETING, "")

        val result = tempEnd.replace(LANGUAGE, locale)
        Log.d("prompt_tag","temp = $result")
        // Splitting on single spaces keeps empty tokens, so double spaces survive; a '%' token
        // joined to a newline, such as "\n%x", does not start with '%' and stays.
        return result.split(" ").filter { !it.startsWith('%') }.joinToString(" ")

    }

    /**
     * The branches are checked in order: the in-app notification wins over needGreeting. The
     * greeting branch keeps the whole base and appends the role's start prompt with no space
     * between them.
     */
    fun preparePromptForRequest(
        girl: NewGirlEntity,
        userName: String = "",
        needGreeting: Boolean,
        isUserSubscribed: Boolean,
        isInAppNotification: Boolean
    ) : String {
        val relationship = when (girl.relationship) {
           NewGirlEntity.RelationShip.CUSTOM -> {
               girl.customRelationship ?: "girlfriend"
           }
            NewGirlEntity.RelationShip.CLASSMATE -> {
                CLASSMATE_ROLE
            }
            else -> {
                girl.relationship.name
            }
        }
        val temp =  RemoteConfigHelper.messagePromptBase + getPromptDependingOnFlirtyLevel(girl)
        val tempName = temp.replace(GIRL_NAME_VAR, girl.name)
        val tempRole = tempName.replace(ROLE_VAR, relationship.lowercase())
        val tempCharacter = tempRole.replace(CHARACTER_VAR, getCharacter(girl))
        // Unlike the push prompt, the caller's name is inserted here; the default empty name
        // blanks the placeholder.
        val tempUserName = tempCharacter.replace(USER_NAME_VAR, userName)
        val locale = language
        val tempLangOne = tempUserName.replace(LANGUAGE, locale)

        var src = ""
        if (isInAppNotification){
            Log.d("prompt_tag","isInAppNotification = $isInAppNotification")
            // Same cut as in the push prompt, with the in-app prompt appended after one space.
            val endPromptTrimmed =  tempLangOne.replaceAfter(ENDPOINT_OF_PROMPT_WITHOUT_GREETING,"")
            src = endPromptTrimmed + " " + RemoteConfigHelper.inAppPrompt.replace(LANGUAGE, locale)
        } else if (!needGreeting){
            Log.d("prompt_tag","!needGreeting if = ${!needGreeting}")
            src = tempLangOne.replaceAfter(ENDPOINT_OF_PROMPT_WITHOUT_GREETING,"")
        } else {
            Log.d("prompt_tag","!needGreeting else = ${!needGreeting}")
            // Takes the relationship before lowercasing; getPromptByRole compares it ignoring
            // case.
            val prompt = getPromptByRole(relationship)
            Log.d("prompt_tag","prompt = $prompt")
            val tempLanguage = prompt.replace(LANGUAGE, locale)
            src = tempLangOne + tempLanguage
        }

        // The greeting branch still holds the %end marker from the base, so it is removed here for
        // all three branches.
        val result =  src.replace(ENDPOINT_OF_PROMPT_WITHOUT_GREETING, "")
        Log.d("prompt_tag","temp = $result")
         return result.split(" ").filter { !it.startsWith('%') }.joinToString(" ")
    }

    /**
     * Turns the three 0 to 10 sliders into a comma-separated trait list. A level of 5, or one
     * outside 0 to 10, adds nothing. For example, flirty 3, behaviour 5 and emotional 9 give the
     * flirty normalTextLeft followed by the emotional veryTextRight.
     */
    private fun getCharacter(girl: NewGirlEntity) : String {
        val flirtyLevel = girl.flirty
        val behaviourLevel = girl.behaviour
        val emotionalLevel = girl.emotional

        var result = ""

        if (flirtyLevel in 0..1){
            result += "${CharacterCustomizationEnum.FLIRTY.veryTextLeft}, "
        } else if (flirtyLevel in 2..4) {
            result += "${CharacterCustomizationEnum.FLIRTY.normalTextLeft}, "
        } else if (flirtyLevel in 6..8) {
            result += "${CharacterCustomizationEnum.FLIRTY.normalTextRight}, "
        } else if (flirtyLevel in 9..10) {
            result += "${CharacterCustomizationEnum.FLIRTY.veryTextRight}, "
        }

        when(behaviourLevel){
            0, 1 ->  result += "${CharacterCustomizationEnum.BEHAVIOUR.veryTextLeft}, "
            2, 3, 4 -> result += "${CharacterCustomizationEnum.BEHAVIOUR.normalTextLeft}, "
            6, 7, 8 -> result += "${CharacterCustomizationEnum.BEHAVIOUR.normalTextRight}, "
            9, 10 -> result += "${CharacterCustomizationEnum.BEHAVIOUR.veryTextRight}, "
        }

        when(emotionalLevel){
            0, 1 ->  result += "${CharacterCustomizationEnum.EMOTIONAL.veryTextLeft}, "
            2, 3, 4 -> result += "${CharacterCustomizationEnum.EMOTIONAL.normalTextLeft}, "
            6, 7, 8 -> result += "${CharacterCustomizationEnum.EMOTIONAL.normalTextRight}, "
            9, 10 -> result += "${CharacterCustomizationEnum.EMOTIONAL.veryTextRight}, "
        }

        // The length check is true only when at least one trait was added; with none, an empty
        // string is returned.
        if (result.length > 2) {
            // Удаляем последние два символа (", ")
            result = result.substring(0, result.length - 2)
        }

        return result
    }

    /**
     * Returns the prompt of the first entry whose role matches, ignoring case, e.g. "Girlfriend
     * and Classmate" matches CLASSMATE_ROLE. With no match, the last entry is used. On an empty
     * list, last() throws NoSuchElementException out of this method.
     */
    private fun getPromptByRole(role: String) : String {
        try {
            RemoteConfigHelper.startPrompt.prompts.forEach {
                if (it.role.equals(role,true)){
                    return it.prompt
                }
            }
        }catch (e: Exception){
            Log.d("prompt_tag", "Exception")
            return RemoteConfigHelper.startPrompt.prompts.last().prompt
        }
        return  RemoteConfigHelper.startPrompt.prompts.last().prompt

    }

    /**
     * Maps flirty 0 to 10 onto entry levels 1 to 5: 0-1→1, 2-4→2, 5→3, 6-7→4, 8-10→5, and anything
     * else→3. These buckets differ from getCharacter's, so 8 reads as level 5 here but as
     * normalTextRight there. The single() calls need exactly one entry per level. It throws
     * NoSuchElementException when there is none and IllegalArgumentException when there are
     * several.
     */
    private fun getPromptDependingOnFlirtyLevel(girl: NewGirlEntity): String {

           return when (val flirtyLevel = girl.flirty) {
            in 0..1 -> RemoteConfigHelper.messagePrompt.prompts.single { it.level == 1 }.prompt
            in 2..4 -> RemoteConfigHelper.messagePrompt.prompts.single { it.level == 2 }.prompt
            5 -> RemoteConfigHelper.messagePrompt.prompts.single { it.level == 3 }.prompt
            in 6..7 -> RemoteConfigHelper.messagePrompt.prompts.single { it.level == 4 }.prompt
            in 8..10 -> RemoteConfigHelper.messagePrompt.prompts.single { it.level == 5 }.prompt
            else -> RemoteConfigHelper.messagePrompt.prompts.single { it.level == 3 }.prompt
        }
    }
}
