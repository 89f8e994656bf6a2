/*
 * Fetches image URL lists for character creation from ImagesForCreationRepository, and each fetch
 * gets exactly one retry.
 */
package com.obdarex.animechatgirl.domain.usecases

import android.util.Log
import com.obdarex.animechatgirl.domain.repositories.ImagesForCreationRepository
import javax.inject.Inject

class ImagesForCreationUseCase @Inject constructor(private val imagesForCreationRepository: ImagesForCreationRepository) {
    fun getImagesForCreation(): List<String> {
        // If the first call throws, its message is logged under SelectCharacterTag and the call is
        // repeated once. An exception from that retry is not caught and reaches the caller.
        return try{
            imagesForCreationRepository.getImagesForCreation()
        }catch (e:Exception){
            Log.d("SelectCharacterTag", e.message.toString())
            imagesForCreationRepository.getImagesForCreation()
        }
    }

    /**
     * The retry works the same way as in getImagesForCreation.
     */
    fun getImagesForCreationConfig(): List<String> {
        return try{
            imagesForCreationRepository.getImagesForCreationConfig()
        }catch (e:Exception){
            Log.d("SelectCharacterTag", e.message.toString())
            imagesForCreationRepository.getImagesForCreationConfig()
        }
    }

    /**
     * The retry works the same way as in getImagesForCreation.
     */
    fun getBlurredAvatar(): List<String> {
        return try{
            imagesForCreationRepository.getBlurredAvatar()
        }catch (e:Exception){
            Log.d("SelectCharacterTag", e.message.toString())
            imagesForCreationRepository.getBlurredAvatar()
        }
    }
}
