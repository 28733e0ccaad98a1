package com.alsario.tvv3.routes

import android.content.pm.PackageManager
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.selvemex.tv.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On a TV (the leanback feature on, which the sidebar hands the route table as its flag) the settings route draws its section list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class TvSettingsTest : V3RouteTest() {

    @Test
    fun settingsShowsItsEntriesOnATv() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        open("settings") {
            waitFor("settings", 60) { texts -> texts.takeIf { app.getString(R.string.settings_section_general) in it } }
        }
    }
}
