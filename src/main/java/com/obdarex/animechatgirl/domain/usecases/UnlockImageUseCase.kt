/*
 * Unlocks gallery images either for free or for coins. The price comes from the image's folder in
 * ImagesRepository and the balance from UserRepository. An unlocked URL is recorded with
 * addToOpened before the success callback runs.
 */
package com.obdarex.animechatgirl.domain.usecases

import com.obdarex.animechatgirl.domain.repositories.AppHudRepository
import com.obdarex.animechatgirl.domain.repositories.ImagesRepository
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import javax.inject.Inject

class UnlockImageUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val imagesRepository: ImagesRepository,
    private val appHudRepository: AppHudRepository
) {

    fun getBlurredLink(imageUrl: String): String {
        // Every ".jpg" occurrence is replaced, so "a.jpg" becomes "a-blur.jpg", and a URL without
        // ".jpg" comes back unchanged.
        return imageUrl.replace(".jpg", "-blur.jpg")
    }

    fun isOpened(imageUrl: String): Boolean {
        return imagesRepository.isOpened(imageUrl)
    }

    /**
     * Records the image as opened without checking or charging coins.
     */
    fun unlockFreeImage(imageUrl: String, onSuccess: () -> Unit) {
        imagesRepository.addToOpened(imageUrl)
        onSuccess.invoke()
    }

    fun tryToUnlock(imageUrl: String, onSuccess: () -> Unit, onNotEnoughCoins: () -> Unit) {
        val balance = userRepository.getCoins()
        val price = getPrice(imageUrl)
        // A balance equal to the price is enough: with 20 coins, a HOT image priced at 20 is
        // bought and leaves 0. If the balance is short, nothing is spent or recorded.
        if(balance < price) onNotEnoughCoins()
        else {
            userRepository.spendCoins(price)
            imagesRepository.addToOpened(imageUrl)
            onSuccess.invoke()
        }
    }

    /**
     * The when is exhaustive over Folder, so any new folder must be given a price here before this
     * compiles.
     */
    fun getPrice(imageUrl: String): Int = when(imagesRepository.getFolder(imageUrl)) {
        ImagesRepository.Folder.HOT -> 20
        ImagesRepository.Folder.CASUAL -> 5
        ImagesRepository.Folder.BEACH -> 10
    }

    fun isFromHotGallery(imageUrl: String) = imagesRepository.getFolder(imageUrl) == ImagesRepository.Folder.HOT
}
