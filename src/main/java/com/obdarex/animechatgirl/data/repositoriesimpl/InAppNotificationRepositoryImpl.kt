/*
 * Schedules delayed in-app notifications from a character through WorkManager and reports back
 * when each one completes. A send call enqueues a one-time text request under a per-character
 * unique name, with a delay read from remote config. When that work succeeds, the character id
 * from its output goes to the callback with false. If a remote config value allows it, an image
 * request is then chained the same way and reports with true. Completion is watched through
 * work-info LiveData with no lifecycle owner, and cancelling targets both per-character unique
 * names so either pending step can be stopped.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.app.Application
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.data.utils.workmanager.InAppImageNotificationWorkManager
import com.obdarex.animechatgirl.data.utils.workmanager.InAppNotificationWorkManager
import com.obdarex.animechatgirl.domain.repositories.InAppNotificationRepository
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class InAppNotificationRepositoryImpl @Inject constructor(
    private val application: Application
) : InAppNotificationRepository {
    /**
     * Both delays, in seconds, are read once when the companion object is initialized, so a later
     * remote config change does not reach this class for the life of the process.
     */
    companion object {
        private val DELAY_FOR_NOTIFICATION_WITH_TEXT =
            RemoteConfigHelper.getInAppNotificationTimeRange()
        private val DELAY_FOR_NOTIFICATION_WITH_IMAGE =
            RemoteConfigHelper.getInAppNotificationImageTimeRange()
    }

    /**
     * Cancels by unique work name, using the same name scheme as the two send paths; for character
     * 7 the image step's name is "InAppImageNotificationWorkManager7". Cancelling a name that has
     * no work has no effect.
     */
    override fun cancelInAppNotificationForCharacterWithId(characterId: Int) {
        WorkManager.getInstance(application).cancelUniqueWork(
            InAppNotificationWorkManager.NAME + characterId
        )
        WorkManager.getInstance(application).cancelUniqueWork(
            "InAppImageNotificationWorkManager" + characterId
        )
    }

    override fun sendInAppNotificationFromCharacter(
        characterId: Int,
        onCharacterExtraMessageCallBack: (Int, isImageRequest: Boolean) -> Unit
    ) =
        InAppNotificationWorkManager
            .makeRequest(characterId)
            .setInitialDelay(DELAY_FOR_NOTIFICATION_WITH_TEXT, TimeUnit.SECONDS)
            .addTag(InAppNotificationWorkManager.NAME)
            .build()
            .run {
                WorkManager.getInstance(application).cancelAllWorkByTag(
                    InAppNotificationWorkManager.NAME + characterId
                )
                // REPLACE means a second call for the same character cancels any pending text step
                // and starts its delay over, instead of queueing a duplicate.
                WorkManager.getInstance(application).enqueueUniqueWork(
                    InAppNotificationWorkManager.NAME + characterId,
                    ExistingWorkPolicy.REPLACE,
                    this
                )
                // Registered after enqueue with this request's id. The character id comes from the
                // worker's output, and 999 is what getInt returns when the key is absent.
                onSucceeded(id) { output ->
                    output.getInt(
                        InAppNotificationWorkManager.CHARACTER_ID,
                        999
                    ).let { characterId ->
                        onCharacterExtraMessageCallBack(characterId, false)

                        // The image step is chained only after the text step succeeds and only
                        // when this remote config value equals 2. Any other value ends the chain
                        // after the single text callback.
                        if (RemoteConfigHelper.getShowInAppImageNotification() == 2L)
                            sendImageNotification(
                                characterId,
                                onCharacterExtraMessageCallBack
                            )
                    }
                }
            }


    /**
     * Mirrors the text path with the image worker, its own delay and a literal name prefix, and
     * reports through the same callback with isImageRequest set to true.
     */
    private fun sendImageNotification(
        characterId: Int,
        onCharacterExtraMessageCallBack: (Int, isImageRequest: Boolean) -> Unit
    ) = InAppImageNotificationWorkManager
        .makeRequest(characterId)
        .setInitialDelay(DELAY_FOR_NOTIFICATION_WITH_IMAGE, TimeUnit.SECONDS)
        .addTag("InAppImageNotificationWorkManager")
        .build()
        .run {
            WorkManager.getInstance(application).cancelAllWorkByTag(
                "InAppImageNotificationWorkManager" + characterId
            )
            // REPLACE restarts the image delay if an image step for this character is already
            // waiting.
            WorkManager.getInstance(application).enqueueUniqueWork(
                "InAppImageNotificationWorkManager" + characterId,
                ExistingWorkPolicy.REPLACE,
                this
            )
            onSucceeded(id) { output ->
                output.getInt(
                    InAppImageNotificationWorkManager.CHARACTER_ID,
                    999
                ).let { characterId ->
                    onCharacterExtraMessageCallBack(characterId, true)
                }
            }
        }

    /**
     * The observer has no lifecycle owner. The callback gets the work's output when its info is
     * emitted in the SUCCEEDED state; the observer is removed once the work has finished.
     */
    private fun onSucceeded(id: UUID, callback: (Data) -> Unit) {
        val workInfoLiveData = WorkManager.getInstance(application).getWorkInfoByIdLiveData(id)
        workInfoLiveData.observeForever(object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                // Removal runs on any finished state, including FAILED and CANCELLED, so a failed
                // or cancelled request drops its observer without ever calling back.
                if (value?.state?.isFinished == true) workInfoLiveData.removeObserver(this)
                if (value?.state == WorkInfo.State.SUCCEEDED) callback(value.outputData)
            }
        })
    }
}
