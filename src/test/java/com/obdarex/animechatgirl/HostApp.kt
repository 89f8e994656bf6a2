package com.obdarex.animechatgirl

import com.facebook.internal.FacebookInitProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * Android creates the manifest's content providers before Application.onCreate; Robolectric
 * creates none, so this host creates the two init providers the manifest declares, then runs App.
 * A new process has no WorkManager yet; Robolectric keeps it between tests, so the host drops it.
 */
class HostApp : App() {
    override fun onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$packageName.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "$packageName.FacebookInitProvider")
        WorkManagerImpl.setDelegate(null)
        super.onCreate()
    }
}
