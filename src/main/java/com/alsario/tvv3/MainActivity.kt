/*
 * Hosts the Compose UI and ties activity lifecycle events to the injected session, ad and
 * preference services. Construction registers an injection listener and three result launchers.
 * onCreate then runs super.onCreate through initComponentExtras, starts two startup coroutines,
 * installs or reuses a ComposeView and finally creates frameTracker, which onPause and onResume
 * toggle through its c flag. onStart, onStop and onUserInteraction drive the secure session
 * coordinator's inactivity clock and background policy, while attachBaseContext applies a
 * persisted locale before any of this. The companion holds stateless helpers for the Compose
 * content: category filtering, navigation on selection and retried category loading.
 */
package com.alsario.tvv3

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.navigation.NavController
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import ads.AdRequestLimiter
import ads.AdsController
import app.account.AccountRepository
import app.account.ApiService
import app.account.AvatarRepository
import api.LayoutState
import app.account.AlsaRioRepository
import app.auth.AuthStateHolder
import app.account.AuthStore
import app.profile.ProfileManager
import com.alsario.tvv3.profile.AdultUnlockSession
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.AppearanceSettingsKeys
import com.alsario.tvv3.data.local.KioskModeStore
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.PreferencesStore
import app.profile.ProfileLockSignal
import com.alsario.tvv3.alsario.AlsaRioCategoryDto
import common.CategoryLoadScope
import app.lambda.MultiLambda
import component.ViewModelComponentBuilder
import app.sync.ContentFlow
import app.di.ServiceRegistrarAdapter
import app.update.UpdateViewModel
import main.ActivityComponentImpl
import app.di2.ActivityResultHandler
import main.ActivityStartupTask
import main.CategoryItem
import main.InjectionListener
import app.di2.MainUiPrefs
import main.NavigateOptions
import app.vpn.VpnServiceManager
import app.security.AlsaRioSecurityReporter
import app.player.DroppedBackgroundJob
import app.player.SecureSessionManager
import app.player.SessionPhase
import app.sync.PlaybackPrefsSync
import app.sync.ProfileSyncRepository
import app.sync.ProfileSyncService
import app.session.VpnTunnelManager
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.Objects

class MainActivity : ComponentActivity(), id.b_2 {
    init {
        // The listener is registered in the constructor, so it is in place before super.onCreate
        // runs inside initComponentExtras. The lateinit fields below are read only after that
        // call, and reading one earlier would throw.
        addOnContextAvailableListener(InjectionListener(this))
    }

    /**
     * Result launchers must be registered before the activity reaches STARTED, so all three are
     * created as property initializers. The integer passed to ActivityResultHandler (0, 1, 2) is
     * the only thing that distinguishes their callbacks.
     */
    val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(g.a_2(1), ActivityResultHandler(this, 0))
    val fileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(g.a_2(1), ActivityResultHandler(this, 1))

    // Injected dependencies
    @Inject lateinit var preferencesStore: PreferencesStore
    @Inject lateinit var layoutPreferenceDataStore: LayoutPreferenceStore
    @Inject lateinit var profileSyncRepository: ProfileSyncRepository
    @Inject lateinit var profileSyncService: ProfileSyncService
    @Inject lateinit var playbackPrefsSync: PlaybackPrefsSync
    @Inject lateinit var authStateHolder: AuthStateHolder
    @Inject lateinit var authStore: AuthStore
    @Inject lateinit var adsController: AdsController
    @Inject lateinit var adRequestLimiter: AdRequestLimiter
    @Inject lateinit var profileManager: ProfileManager
    @Inject lateinit var adultUnlockSession: AdultUnlockSession
    @Inject lateinit var contentFlow: ContentFlow
    @Inject lateinit var appearanceSettings: AppearanceSettingsKeys
    @Inject lateinit var accountRepository: AccountRepository
    @Inject lateinit var alsaRioApi: ApiService
    @Inject lateinit var avatarRepository: AvatarRepository
    @Inject lateinit var alsaRioRepository: AlsaRioRepository
    @Inject lateinit var vpnServiceManager: VpnServiceManager
    @Inject lateinit var wireguardController: VpnTunnelManager
    @Inject lateinit var secureSessionCoordinator: SecureSessionManager
    @Inject lateinit var profileLockSignal: ProfileLockSignal
    @Inject lateinit var kioskModeDataStore: KioskModeStore
    @Inject lateinit var alsaRioSecurityReporter: AlsaRioSecurityReporter

    /**
     * Stays null until the last step of onCreate. onPause and onResume check for null before
     * touching it.
     */
    var frameTracker: c5.f_2? = null

    /**
     * Store, factory and extras are passed as lambdas, so they are read at first access rather
     * than during construction. The factory is the overridden defaultViewModelProviderFactory
     * below.
     */
    internal val viewModelLazy: ViewModelLazy<UpdateViewModel> = ViewModelLazy(
        UpdateViewModel::class,
        { viewModelStore }, { defaultViewModelProviderFactory }) { defaultViewModelCreationExtras }

    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(g.a_2(1), ActivityResultHandler(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pick the implementation for the running API level.
        val controller = if (Build.VERSION.SDK_INT >= 31) {
            a4.b_2(this)
        } else {
            a4.c_2(this)
        }

        // Runs before initComponentExtras, and so before super.onCreate.
        controller.x()

        // super.onCreate happens inside this call, so adsController on the following lines is
        // usable only from here on.
        this.initComponentExtras(savedInstanceState)

        window?.setBackgroundDrawable(null)

        adsController.deviceType = "tv"

        // Both jobs run in lifecycleScope and are cancelled when the activity is destroyed. The
        // third argument selects the task variant.
        lifecycleScope.launch(block = ActivityStartupTask(this, null, 0))
        lifecycleScope.launch(block = ActivityStartupTask(this, null, 2))

        val content = j1.e_2(
            -279218942,
            MultiLambda(
                27, this
            ), true
        )

        val decorView = window.decorView
        val contentParent = decorView.findViewById<ViewGroup>(android.R.id.content)
        // Null when the content frame has no child yet, which sends control to the else branch.
        val existing = contentParent?.getChildAt(0)
        // Reuse the ComposeView if one is already installed.
        if (existing is ComposeView) {
            // The reused view gets fresh content on each onCreate, so a recreated activity does
            // not keep the previous composition's lambda.
            existing.setParentCompositionContext(null)
            existing.setContent { content.invoke(currentComposer, 0) }
        } else {
            // No ComposeView yet: create one and attach the view-tree owners.
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent { content.invoke(currentComposer, 0) }

            // Each owner is set only when missing. Compose looks up the lifecycle, ViewModel store
            // and saved-state registry from the view tree when the ComposeView attaches, so they
            // must be present before setContentView.
            val decor = decorView
            if (decor.findViewTreeLifecycleOwner() == null) {
                decor.setViewTreeLifecycleOwner(this)
            }
            if (decor.findViewTreeViewModelStoreOwner() == null) {
                decor.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            if (decor.findViewTreeSavedStateRegistryOwner() == null) {
                decor.setTag(R.id.view_tree_saved_state_registry_owner, this)
            }

            setContentView(composeView, d.f_2.a)
        }
        val window = getWindow()
        // Created after the content view is installed, with the activity's window.
        frameTracker = c5.f_2(window, ServiceRegistrarAdapter(2))
    }


    override fun onDestroy() {
        super.onDestroy()
        val componentManager = this.getComponentManager()

        // Clears h on the owner held in j. initComponentExtras assigns h only while it is null, so
        // leaving it set would make a later creation keep the old extras.
        componentManager.j?.h = null
    }


    override fun onPause() {
        super.onPause()
        val systemBarsController = frameTracker
        // The work is posted only when c is true, so repeated pauses post once. A null c is
        // treated like false and skips the work.
        if (systemBarsController != null && true == systemBarsController.c) {
            val strategy = systemBarsController.b
            strategy.e.decorView.post(androidx.media3.exoplayer.audio.k_2(false, strategy))
            systemBarsController.c = false
        }
    }


    override fun onResume() {
        super.onResume()
        val systemBarsController = frameTracker
        if (systemBarsController != null) {
            // Mirrors onPause: any c that is not true, including null, posts the work with true
            // and marks c as true.
            if (true != systemBarsController.c) {
                val strategy = systemBarsController.b
                strategy.e.decorView.post(
                    androidx.media3.exoplayer.audio.k_2(
                        true,
                        strategy
                    )
                )
                systemBarsController.c = true
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Record foreground entry; a session dropped in the background is reconnected.
        val securityGate = secureSessionCoordinator
        // Clears the flag that onStop checks, so a flag set before leaving the foreground applies
        // to a single stop.
        qe.h0_2.f = false
        // Restarts the inactivity clock at the moment the app returns, so time spent in the
        // background is not counted as idle time.
        securityGate.lastInteractionAt = SystemClock.elapsedRealtime()
        if (securityGate.state.value.phase === SessionPhase.DroppedBackground) {
            securityGate.startConnecting()
        }
    }


    override fun onStop() {
        super.onStop()
        // While the flag is set, stopping leaves the session alone. Otherwise an enabled and
        // enforced policy drops a Ready or Connecting session when the app is backgrounded.
        val securityGate = secureSessionCoordinator
        if (qe.h0_2.f) return
        // policy and prefs are the same object. With no policy, or a disabled or unenforced one,
        // stopping changes nothing.
        val policy = securityGate.policy
        if (policy != null) {
            val prefs = policy
            if (prefs.wireguardEnabled && policy.secureSessionRequired) {
                if (prefs.dropOnBackground && (securityGate.state.value.phase === SessionPhase.Ready || securityGate.state.value.phase === SessionPhase.Connecting)) {
                    // The job runs on the coordinator's own scope rather than the activity's
                    // lifecycleScope. Any other phase, such as DroppedBackground, is left as is.
                    securityGate.scope.launch(
                        block = DroppedBackgroundJob(securityGate, null, 1)
                    )
                }
            }
        }
    }


    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any user interaction bumps the inactivity clock.
        secureSessionCoordinator.lastInteractionAt = android.os.SystemClock.elapsedRealtime()
    }


    /**
     * Called from onCreate in place of super.onCreate. It stores the holder's owner in j, then
     * fills h with the activity's default creation extras only when h is still empty, so repeated
     * calls keep the first extras. It throws IllegalStateException if the owner's g flag is false
     * at that point.
     */
    fun initComponentExtras(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val componentManager: gd.b_2 = this.getComponentManager()
        val componentHolder = componentManager.i
        val holderProvider = gd.f_2.a(
            componentHolder.f, componentHolder.g
        )
        val holder = holderProvider.a(gd.d_2::class.java.kotlin) as gd.d_2
        val componentOwner = (holder).c
        componentManager.j = componentOwner
        if (componentOwner.h == null) {
            val extras = componentManager.h.defaultViewModelCreationExtras
            if (!componentOwner.g) {
                throw IllegalStateException(
                    "setExtras should only be called for an Activity that extends ComponentActivity"
                )
            }
            componentOwner.h = extras as z4.d_2
        }
    }

    fun getComponentManager(): gd.b_2 {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = gd.b_2(this)
                }
            }
        }
        return activityComponentManager!!
    }

    @JvmField
    var initialized = false

    /** Created lazily under [componentLock]. */
    @Volatile
    private var activityComponentManager: gd.b_2? = null

    val componentLock: Any = Any()

    /**
     * A stored tag such as "pt-BR" becomes the JVM default and is set on a copy of the
     * configuration. The resulting configuration context is what the activity attaches to, while
     * the original resources stay untouched. A missing or empty tag falls back to the system
     * locale.
     */
    public override fun attachBaseContext(newBase: Context) {
        val context = newBase

        // Read the persisted language tag
        val nativePrefs = context.getSharedPreferences("app_locale", MODE_PRIVATE)
        val persistedTag = nativePrefs.getString("locale_tag", null)

        // Apply the persisted locale if exists
        if (persistedTag != null && !persistedTag.isEmpty()) {
            val locale = Locale.forLanguageTag(persistedTag)
            Locale.setDefault(locale)

            val config = context.getResources().getConfiguration()

            // Copy the configuration and set the locale on the copy
            val newConfig = Configuration(config)
            newConfig.setLocale(locale)

            // Attach a context created from the localized configuration
            super.attachBaseContext(context.createConfigurationContext(newConfig))
        } else {
            // First system locale, or the display default when there is none
            val systemLocale =
                context.getResources().getConfiguration().getLocales()[0] ?: Locale.getDefault(
                    Locale.Category.DISPLAY
                )
            val targetLocale = systemLocale
            Locale.setDefault(targetLocale)
            super.attachBaseContext(context)
        }
    }

    /**
     * Delegates to the component manager, creating it on first use.
     */
    override fun b(): Any {
        return getComponentManager().b()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Recomputed on every get: the platform factory is wrapped together with the entry
            // point's ViewModel keys and a component builder. requireNonNull throws if the
            // platform factory is null.
            val delegateFactory = super.defaultViewModelProviderFactory
            val entryPoint = me.a_2.x(fd.a_2::class.java, this) as ActivityComponentImpl
            val viewModelKeys = entryPoint.buildFlags()
            val componentBuilder = ViewModelComponentBuilder(entryPoint.graph, entryPoint.holder)
            return fd.f_2(viewModelKeys, Objects.requireNonNull(delegateFactory), componentBuilder)
        }

    companion object {
        /** The class's Compose stability word, which the compiled Compose callers read. */
        @JvmField val defaultIndex: Int = 0

        /**
         * Returns true at once when not locked, without reading categories. Locked with an empty
         * list gives false. Item fields are trimmed and lowercased with Locale.ROOT, so the keys
         * must already be normalized. For example, an item named " Sports " matches the key
         * "sports", but not "Sports".
         */
        fun matchesCategoryFilter(
            isLocked: Boolean, categories: MutableState<List<AlsaRioCategoryDto>>, selectedKeys: Set<String?>
        ): Boolean {
            if (!isLocked) return true
            val items = categories.value
            if (items.isEmpty()) return false

            for (item in items) {
                val id = item.id
                val idNorm = if (id != null) {
                    id.toString().trim().lowercase(Locale.ROOT)
                } else null

                val name = item.name
                val nameNorm = if (name != null) {
                    name.trim().lowercase(Locale.ROOT)
                } else null

                val t = item.categoryType
                var tNorm: String? = null
                if (t != null) {
                    tNorm = t.trim().lowercase(Locale.ROOT)
                }

                val byId = selectedKeys.contains(idNorm)
                val byName = selectedKeys.contains(nameNorm)
                // The type only counts for entries without an id.
                val byType = idNorm.isNullOrEmpty() && selectedKeys.contains(tNorm) && item.isSystem == true

                if (byId || byName || byType) return true
            }

            return false
        }


        fun unwrapLayoutState(state: State<LayoutState?>): LayoutState? {
            return state.value
        }

        fun unwrapCatalogState(state: MutableState<MainUiPrefs?>): MainUiPrefs? {
            val element = state.value
            return element
        }

        fun updateSelection(
            isLocked: Boolean, navController: NavController, currentRoute: String, isSmartUnlocked: State<Boolean>, selectedCategory: MutableState<CategoryItem?>, pendingUnlockItem: MutableState<CategoryItem?>, item: CategoryItem
        ) {
            // A locked item with no smart unlock clears the current selection and parks the item
            // in pendingUnlockItem instead of navigating.
            if (item.isAdult && isLocked && !isSmartUnlocked.value) {
                selectedCategory.value = null
                pendingUnlockItem.value = item
                return
            }
            // Tapping the category already shown does nothing, so no duplicate destination is
            // pushed.
            if (currentRoute == item.route) return

            navController.navigate(item.route, NavigateOptions(navController, 0))
        }

        /**
         * Tries up to three times. A failed HTTP status, a null body, a thrown error and an empty
         * list all count as a miss. Waits 1000 ms after the first miss and 2000 ms after the
         * second, with no wait after the third, then returns an empty list.
         */
        suspend fun loadCategories(scope: CategoryLoadScope, activity: MainActivity): List<AlsaRioCategoryDto> {
            val maxAttempts = 3
            var attempt = 0
            while (true) {
                if (attempt >= maxAttempts) break

                val categories = try {
                    val response = activity.alsaRioApi.getContentCategories()
                    val res = if (!response.isSuccessful) {
                        null
                    } else {
                        response.body()
                    }
                    res
                } catch (_: Throwable) {
                    null
                }

                if (!(categories).isNullOrEmpty()) {
                    return categories
                }

                if (attempt < maxAttempts - 1) {
                    val delayMs = 1000L * (attempt + 1)
                    delay(delayMs)
                }

                attempt++
            }

            return emptyList()
        }
    }
}
