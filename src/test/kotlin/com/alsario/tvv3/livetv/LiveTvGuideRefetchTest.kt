package com.alsario.tvv3.livetv

import android.app.Application
import android.os.Looper
import app.account.ApiService
import app.account.XtreamClient
import app.player2.LiveTvViewModel
import com.alsario.tvv3.V3StackTest
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The live TV view model's polling loop fetches a pending channel's guide again once it is due (15 minutes after thin data). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveTvGuideRefetchTest : V3StackTest<Application>() {
    @Test
    fun theGuideIsFetchedAgainWhenDue() {
        runBlocking { stack.signIn("alice", "alice-pass-1") }
        val epgCalls = AtomicInteger()
        val client = (stack.apiRetrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("/tv/epg")) epgCalls.incrementAndGet()
            chain.proceed(chain.request())
        }.build()
        val api = stack.apiRetrofit.newBuilder().client(client).build().create(ApiService::class.java)
        val viewModel = LiveTvViewModel(app, api, stack.accountRepository, XtreamClient(OkHttpClient()), LayoutPreferenceStore(stack.dataStoreProvider, stack.profileManager))
        viewModel.setPendingChannels(listOf("702"))
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 30_000
        while ("702" !in viewModel.uiStateFlow.value.nowMap && System.currentTimeMillis() < deadline) { looper.idle(); Thread.sleep(20) }
        assertEquals(1, epgCalls.get())
        // 20 minutes of the clock in the loop's 30-second steps.
        repeat(40) { if (epgCalls.get() < 2) { looper.idleFor(Duration.ofSeconds(30)); Thread.sleep(50); looper.idle() } }
        assertEquals(2, epgCalls.get())
    }
}
