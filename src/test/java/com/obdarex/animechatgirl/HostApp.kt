package com.obdarex.animechatgirl

import com.facebook.internal.FacebookInitProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.provider.FirebaseInitProvider
import com.obdarex.animechatgirl.data.database.AppDatabase
import org.robolectric.Robolectric

/**
 * Android creates the manifest's content providers before Application.onCreate; Robolectric
 * creates none, so this host creates the two init providers the manifest declares, then runs App.
 * A new process has no WorkManager or database instance yet; Robolectric keeps them between tests,
 * so the host drops them.
 */
class HostApp : App() {
    override fun onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$packageName.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "$packageName.FacebookInitProvider")
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // Android names the default process after the package; WorkManager runs work only there.
        applicationInfo.processName = packageName
        AppDatabase::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
        // Nor a toast shown a moment ago, whose reset was left on the previous test's looper.
        Class.forName("com.obdarex.animechatgirl.data.ConstKt").getDeclaredField("isToastDisplayed")
            .apply { isAccessible = true }.set(null, false)
        super.onCreate()
    }
}
