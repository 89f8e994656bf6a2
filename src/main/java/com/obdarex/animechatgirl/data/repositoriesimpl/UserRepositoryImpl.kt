/*
 * Keeps the app's single user record in the DAO and a StateFlow of coin totals that reports each
 * change as an old and new pair. Reads take the first stored row. Coin changes read that row,
 * write back a copy with the new total, then publish the pair. Building an instance stores it in
 * MessageUtils. createDefaultUserIfNeeded should run before getUser or getCoins, because both fail
 * on an empty table.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.content.Context
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.database.UserDao
import com.obdarex.animechatgirl.data.mappers.toUser
import com.obdarex.animechatgirl.data.mappers.toUserDbo
import com.obdarex.animechatgirl.domain.entities.Coins
import com.obdarex.animechatgirl.domain.entities.User
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import com.obdarex.animechatgirl.presentation.utils.MessageUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserRepositoryImpl @Inject constructor(
    private val context: Context,
    private val userDao: UserDao
) : UserRepository {

    /**
     * Starts at Coins(0, 0) until a load or a coin change publishes. Keeping both totals lets
     * collectors see the direction and size of each change.
     */
    private val mutableCoinsFlow = MutableStateFlow(Coins(0, 0))

    init {
        // Every new instance replaces the one stored before.
        MessageUtils.userRepository = this
    }

    /**
     * Takes the first row, and throws NoSuchElementException when no row is stored.
     */
    override fun getUser(): User = userDao.getAll().first().toUser()

    override fun getCoins(): Int = getUser().coins

    override fun getCoinsFlow(): StateFlow<Coins> {
        // Each call starts a new IO load and publishes the stored coins as both old and new, so
        // no change is signalled.
        CoroutineScope(Dispatchers.IO).launch { getUser().coins.let { mutableCoinsFlow.value = Coins(it, it) } }
        return mutableCoinsFlow
    }

    /**
     * Negates the amount, so spending 30 runs as addCoins(-30).
     */
    override fun spendCoins(coins: Int) = addCoins(-coins)

    override fun addCoins(coins: Int) {
        // With no stored user the change is dropped silently, whereas getUser throws.
        val user = userDao.getAll().firstOrNull() ?: return
        val oldCoins = user.coins
        val newCoins = oldCoins + coins
        // The new total is written before the flow updates, so a collector reacting to the new
        // value already finds it through the DAO.
        userDao.insert(user.copy(coins = newCoins))
        // For example, with 100 stored, addCoins(-30) saves 70 and publishes Coins(100, 70).
        mutableCoinsFlow.value = Coins(oldCoins, newCoins)
    }

    override fun createDefaultUserIfNeeded() {
        // Inserts only into an empty table, so repeated calls keep the existing user.
        if (userDao.getAll().isEmpty().not()) return
        // The name comes from a string resource and the language from the display name of the
        // device's default locale, for example "English".
        userDao.insert(User(
            1,
            0,
            context.getString(R.string.default_user_name),
            Locale.getDefault().displayLanguage,
        ).toUserDbo())
    }

    /**
     * Does not touch the coins flow, so a coin total saved here only shows on the next
     * getCoinsFlow call.
     */
    override fun saveUser(user: User) {
        userDao.insert(user.toUserDbo())
    }
}
