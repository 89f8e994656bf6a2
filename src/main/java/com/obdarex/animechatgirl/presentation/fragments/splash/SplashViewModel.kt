/*
 * Runs the splash screen's fake progress bar and warms caches while it runs. startLoading ensures
 * a default user exists, queues image preloads, then steps progress from 0 to 100 and publishes
 * each step as UpdateProgress. It ends with Finished. The per-step delay starts at 200 ms and
 * drops once to 20 ms when the user is subscribed, the paywall is fully loaded, or the remote
 * config fetch status is -1. A one-second timer counts elapsed time, which is logged in buckets
 * when the run ends.
 */
package com.obdarex.animechatgirl.presentation.fragments.splash

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.repositories.IntegrityRepository
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase
import com.obdarex.animechatgirl.domain.usecases.ImagesForCreationUseCase
import com.obdarex.animechatgirl.presentation.fragments.billing.other.isFullyLoaded
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val imagesForCreationUseCase: ImagesForCreationUseCase,
    private val getCharactersUseCase: GetCharactersUseCase,
    private val appHudUseCase: AppHudUseCase,
    private val integrityRepository: IntegrityRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Holds Default until init sets Initial; startLoading then emits UpdateProgress values
     * followed by one Finished.
     */
    private val _state = MutableStateFlow<SplashViewStates>(Default)
    val state: StateFlow<SplashViewStates> = _state.asStateFlow()

    /**
     * Milliseconds per step. There are 102 delays in a run, so the run takes about 20.4 s unsped.
     * If sped up after step 0, it takes 200 + 101 × 20 = 2220 ms.
     */
    private var oneProgressDelay: Long = 200

    fun init() {
        _state.value = Initial
    }

    /**
     * Guards the speed-up so the delay is divided only once per run, 200 to 20, rather than
     * shrinking on every later step.
     */
    private var spedUp = false
    private fun checkIfNeedToSpeedUpLoading() {
        Log.d("tag_speed", "checkIfNeedToSpeedUpLoading")
        Log.d("tag_speed", "spedUp = $spedUp")

        if (spedUp) return

        if (isUserHaveSubscription()) {
            Log.d("tag_speed", "1")
            oneProgressDelay = oneProgressDelay / 10
            spedUp = true
        } else {
            Log.d("tag_speed", "2")
            // If neither condition holds, the delay stays unchanged and the check repeats after
            // the next step.
            if (isPaywallFullyLoaded() || Firebase.remoteConfig.info.lastFetchStatus == -1) {
                Log.d("tag_speed", "3")
                oneProgressDelay = oneProgressDelay / 10
                spedUp = true
            }
        }
    }

    /**
     * Defaults to 0. getGirlById uses whatever value was last set, so setGirlToLoad must be called
     * first.
     */
    private var girlToLoad: Int = 0

    fun setGirlToLoad(girlToLoad: Int) {
        this.girlToLoad = girlToLoad
    }

    suspend fun getGirlById(): NewGirlEntity = getCharactersUseCase.getGirlById(girlToLoad)

    fun startLoading(activity: Activity) {
        // Resets the shared speed-up state so a repeated call starts again from 200 ms.
        spedUp = false
        oneProgressDelay = 200

        // Written by the timer thread and read when the loop ends.
        var progressTime = 0
        val timer = Timer()

        viewModelScope.launch(Dispatchers.IO) {
            // Counts elapsed seconds of the splash for analytics
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The first tick fires immediately, so a 2.5 s run counts 3.
                    progressTime++
                }
            }, 0, 1000)

            userRepository.createDefaultUserIfNeeded()

            // Glide preloads run asynchronously, so progress does not wait for any image to
            // finish.
            getCharactersUseCase.getCharacters().map { it.avatarUrl }.forEach {
                preloadImage(activity, it)
            }
            imagesForCreationUseCase.getImagesForCreation().forEach {
                preloadImage(activity, it)
            }
            imagesForCreationUseCase.getBlurredAvatar().forEach {
                preloadImage(activity, it)
            }

            for (i in 0..100) {
                delay(oneProgressDelay)
                _state.value = UpdateProgress(i)
                // Checked after each emission, so a speed-up takes effect from the next delay.
                checkIfNeedToSpeedUpLoading()

                // True only on the last iteration. Returning here skips nothing, because the loop
                // would end anyway.
                if (i >= 100) {
                    // Stops counting before progressTime is read, freezing the value sent to
                    // analytics.
                    timer.cancel()
                    checkSplashTimerAndSendEvent(progressTime)
                    delay(oneProgressDelay)
                    _state.value = Finished(isUserHaveSubscription())
                    return@launch
                }
            }
        }.invokeOnCompletion { timer.cancel() }
    }

    /**
     * Buckets whole seconds. For example, 5 logs the 4-6 s event, and 16 or more falls to the else
     * branch.
     */
    private fun checkSplashTimerAndSendEvent(time: Int) {
        when {
            time in 0..3 -> {
                FirebaseLog.itemEvents("splash_progress_end 1-3 s")
            }

            time in 4..6 -> {
                FirebaseLog.itemEvents("splash_progress_end 4-6 s")
            }

            time in 7..10 -> {
                FirebaseLog.itemEvents("splash_progress_end 7-10 s")
            }

            time in 11..15 -> {
                FirebaseLog.itemEvents("splash_progress_end 11-15 s")
            }

            else -> {
                FirebaseLog.itemEvents("splash_progress_end > 15 s")
            }
        }
    }

    fun isUserHaveSubscription() = appHudUseCase.isUserSubscribed()

    fun isPaywallFullyLoaded(): Boolean {
        // A null paywall counts as not fully loaded.
        return appHudUseCase.getPaywall()?.isFullyLoaded() == true
    }

    fun preloadApiKeys() = integrityRepository.preload()

    private fun preloadImage(context: Context, imageUrl: String) {
        // Caches both source and transformed data on disk, and requests the images ahead of
        // normal-priority loads.
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)

        Glide.with(context)
            .load(imageUrl)
            .apply(requestOptions)
            .preload()
    }
}
