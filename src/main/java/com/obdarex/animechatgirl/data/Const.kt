/*
 * Shared helpers for fragments and activities: attachment guards, dp/px conversion, throttled
 * toasts, navigation and back handling, price text and saving a bitmap to a file. Every navigation
 * helper casts requireActivity() to MainActivity and uses its navHostFragment's controller, so
 * callers must be fragments hosted by that activity once the host is set. Two file-level flags,
 * one for toasts and one for the double-back exit, are shared by all callers and are cleared by
 * delayed posted callbacks.
 */
package com.obdarex.animechatgirl.data

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * The block runs only while the fragment is added and has a context, so requireActivity() inside
 * it does not throw.
 */
fun Fragment.checkIfFragmentActivityAttached(operation: Activity.() -> Unit) {
    if (isAdded && context != null) {
        operation(requireActivity())
    }
}

fun Fragment.doIfFragmentAttached(operation: Context.() -> Unit) {
    if (isAdded && context != null) {
        operation(requireContext())
    }
}

/**
 * Uses the system display density and truncates toward zero; for example, 16 dp at density 2.75
 * gives 44 px.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The inverse conversion, also truncated: 44 px at density 2.75 gives 16 dp.
 */
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
fun Float.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Set to true while a toast is on screen and cleared 3 seconds later, no matter which context
 * showed it.
 */
private var isToastDisplayed = false

@JvmName("showToastIn") fun Context.showToast(message: String) = showToast(this, message)

/**
 * A call made within 3 seconds of the last shown toast is dropped, not queued. The reset is posted
 * to a Handler bound to the calling thread's looper.
 */
fun showToast(context: Context, message: String) {
    if (!isToastDisplayed) {
        isToastDisplayed = true
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.show()
        val handler = Handler()
        handler.postDelayed({
            isToastDisplayed = false
        }, 3000)
    }
}

/**
 * Takes the first run of digits: "girl12_3.png" gives 12. A name with no digits, or digits too
 * large for an Int, gives null.
 */
fun getGirlNumber(girlAvatar: String): Int? {
    val pattern = Regex("\\d+")
    val matchResult = pattern.find(girlAvatar)
    return matchResult?.value?.toIntOrNull()
}

/**
 * Remote config picks the paywall screen: 2 and 3 map to the second and third billing screens, and
 * 1 or any other value keeps the first. The caller's screen name travels under "previousScreen".
 */
fun Fragment.showBillingFragment(previousScreen: String, navOptions: NavOptions = NavOptions.Builder().build()) {
    val sendArgs = Bundle().apply {
        putString("previousScreen", previousScreen)
    }
    //get paywall type
    val paywallType = RemoteConfigHelper.paywallType()
    var destinationId = R.id.billingFragment
    when (paywallType) {
        1L -> destinationId = R.id.billingFragment
        2L -> destinationId = R.id.billingFragment2
        3L -> destinationId = R.id.billingFragment3
    }

    // Used only for the log line, but the nav host must still hold at least one child fragment or
    // the !! throws.
    val currentFragment = ((requireActivity() as MainActivity).navHostFragment!!.childFragmentManager.fragments).getOrNull(0)!!
    val currentFragmentClassName = currentFragment.javaClass.simpleName
    Log.d("tag_new_nav_2", "currentFragment $currentFragmentClassName")
    (requireActivity() as MainActivity).navHostFragment!!.findNavController().navigate(destinationId, sendArgs, navOptions)
}

fun Fragment.showGalleryImageFragment(character: NewGirlEntity, imageUrl: String) {
    val sendArgs = Bundle().apply {
        putString("imageUrl", imageUrl)
        putString("characterName", character.name)
    }

    (requireActivity() as MainActivity).navHostFragment!!.findNavController().navigate(R.id.galleryImageFragment, sendArgs)
}

/**
 * Passes the whole entity as a Parcelable, plus its image URL as the gallery's base image.
 */
fun Fragment.showGalleryFragment(newGirlEntity: NewGirlEntity) {
    val sendArgs = Bundle().apply {
        putParcelable("character", newGirlEntity)
        putString("baseImageUrl", newGirlEntity.imageUrl)
    }

    openGallery(sendArgs)
}

fun Fragment.openGallery(sendArgs: Bundle) {
    (requireActivity() as MainActivity).navHostFragment!!.findNavController().navigate(R.id.galleryFragment, sendArgs)
}

fun Fragment.showChatFragment(newGirlEntity: NewGirlEntity, isWentFromNotification: Boolean = false) {
    val sendArgs = Bundle().apply {
        putParcelable("character", newGirlEntity)
        putBoolean("isWentFromNotification", isWentFromNotification)
    }

    ((requireActivity() as MainActivity).navHostFragment!!.findNavController()).navigate(R.id.chatFragment, sendArgs)
}

/**
 * If MainFragment is already the visible child, only its page changes, and a null position changes
 * nothing. Otherwise it navigates to the main screen, adding "position" only when one is given.
 */
fun Fragment.showMainFragment(position: Int? = null) {
    val currentFragment = ((requireActivity() as MainActivity).navHostFragment!!.childFragmentManager.fragments).getOrNull(0)

    if (currentFragment is MainFragment) {
       if (position != null) currentFragment.setCurrentItem(position)
    } else {
        val controller = (requireActivity() as MainActivity).navHostFragment!!.findNavController()
        val sendArgs = Bundle().apply {
            if (position != null) putInt("position", position)
        }
        controller.navigate(R.id.mainFragment, sendArgs)
    }
}

/**
 * Pops one entry when the main screen is below in this fragment's nav back stack. Otherwise it
 * opens the main screen on the chats page. The fragment-manager entry list is built only for
 * logging.
 */
fun Fragment.goBackFromChat() {
    val navHostFragment = (requireActivity() as MainActivity).navHostFragment!!
    val entries = navHostFragment.childFragmentManager.backStackEntryCount
    Log.d("tag_new_nav", "backStackEntryCount $entries")

    val backStackEntries = mutableListOf<FragmentManager.BackStackEntry>()
    for (i in 0 until navHostFragment.childFragmentManager.backStackEntryCount) {
        val backStackEntry = navHostFragment.childFragmentManager.getBackStackEntryAt(i)
        backStackEntries.add(backStackEntry)
    }
    Log.d("tag_new_nav", "entries = ${backStackEntries.map { it.id }}")
    Log.d("tag_new_nav", "is main in back stack = ${isFragmentInBackStack(R.id.mainFragment)}")
    if (isFragmentInBackStack(R.id.mainFragment)) {
        findNavController().popBackStack()
    } else {
        showMainFragment(MainFragment.POSITION_CHATS)
    }
}

/**
 * getBackStackEntry throws when the destination is absent, and every exception here is turned into
 * false.
 */
fun Fragment.isFragmentInBackStack(destinationId: Int) = try {
    findNavController().getBackStackEntry(destinationId)
    true
} catch (e: Exception) {
    false
}

/**
 * Only letters are masked: "ab-1 c" becomes "**-1 *".
 */
fun changeLettersToAsterisks(input: String): String {
    return input.map { if (it.isLetter()) '*' else it }.joinToString("")
}

/**
 * The callback runs again each time the lifecycle reaches RESUMED, not just once. The coroutine
 * lives as long as the fragment's lifecycleScope.
 */
fun Fragment.launchWhenResumed(callback: () -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            callback()
        }
    }
}

private var doubleBackToExitPressedOnce: Boolean = false
/**
 * The first press arms the flag for 2 seconds and shows a hint, which the toast throttle may
 * suppress. A second press inside that window moves the task back for 1, or finishes and removes
 * it for 2; other config values do nothing.
 */
fun doubleClickExit(activity: Activity) {
    if (doubleBackToExitPressedOnce) {
        when (RemoteConfigHelper.foldOrExitApp.toInt()) {
            1 -> activity.moveTaskToBack(true)
            2 -> activity.finishAndRemoveTask()
        }
        return
    }

    doubleBackToExitPressedOnce = true
    showToast(activity, "Please click BACK again to exit")
    Handler(Looper.getMainLooper()).postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
}

/**
 * A null receiver gives "null". Otherwise it returns the first subscription offer's first pricing
 * phase, then the one-time price, then "unknown".
 */
fun ProductDetails?.price(): String {
    if (this == null) return "null"
    return subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
        ?: oneTimePurchaseOfferDetails?.formattedPrice
        ?: "unknown"
}

/**
 * Each call overwrites the same fixed-name JPEG, saved at quality 100, in the app's external
 * Pictures directory. Any exception, including a null directory, returns null.
 */
fun createFile(bitmap: Bitmap, context: Context): File? {
    return try {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "my_image.jpg")

        file.createNewFile()
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapData = bos.toByteArray()
        //write the bytes in file
        FileOutputStream(file).use { fos ->
            fos.write(bitmapData)
            fos.flush()
        }
        file
    } catch (e: Exception) {
        null
    }
}

/**
 * Does nothing when the fragment back stack is empty. Otherwise it pops down to the graph's start
 * destination and keeps that destination, since inclusive is false.
 */
fun NavHostFragment.popUpToStartDestination() {
    if ( childFragmentManager.backStackEntryCount == 0 ) return
    val startDestinationId: Int = navController.graph.startDestinationId
    val inclusive = false
    navController.popBackStack(startDestinationId, inclusive)
}
