/*
 * Checks under Robolectric with a plain Application that view binding and resources fit together:
 * inflating a layout gives views with the expected ids, and the app label reads the app_name
 * string.
 */
package com.obdarex.animechatgirl

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.obdarex.animechatgirl.databinding.DialogExitBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildPipelineTest {

    @Test
    fun bindingInflatesLayoutFromAaptResources() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val binding = DialogExitBinding.inflate(LayoutInflater.from(context))
        assertEquals(context.getString(R.string.app_name), context.applicationInfo.loadLabel(context.packageManager))
        assertEquals(R.id.btnConfirmExit, binding.btnConfirmExit.id)
    }
}
