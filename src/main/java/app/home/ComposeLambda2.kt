/*
 * Runs one three-argument callback whose behaviour is chosen by caseIndex: Compose bodies for
 * catalog headers, card titles, search errors, an about column, support ticket fields, load states
 * and import-mode chips, plus a pointer modifier, a colour-animated modifier, a font span setter,
 * catch-up and playback navigation, and a field-edit update. firstArg and secondArg are fixed at
 * construction, while the three invoke arguments change per call; in composable cases arg2 is the
 * composer and arg3 the changed-bits integer. Most cases return Unit, and the two modifier cases
 * return what they built. Stored objects follow one pattern: composer.R() is read, compared with
 * emptyValue, and rebuilt and handed to composer.o0 when it matches or an input check reports a
 * change.
 */
package app.home

import android.graphics.Typeface
import android.os.BaseBundle
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import catalogs.localizedCatalogName
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.GroupExceptions
import com.alsario.tvv3.alsario.AlsaRioCatchupResponseDto
import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto
import components.CardSize
import components.ErrorMessage
import content.ContentTypes
import app.catalog6.CollectionManagementUiState as CollectionsUiState
import app.catalog6.CollectionsEditorViewModel as CollectionsViewModel
import importing.FieldEdit
import importing.ImportMode
import importing.ImportModeChip
import importing.SelectImportModeAction
import labels.LabelText
import loading.Failed
import loading.LoadState
import loading.LoadableContent
import loading.Loaded
import loading.Loading
import loading.FailureView
import loading.LoadedView
import loading.LoadingIndicator
import motion.ColorAnimationEffect
import navigation.RouteArgs
import outlined.ComposeOutlines
import app.player2.ProgramItem
import app.player2.LiveTvChannelUi
import player.PlayerOverlayPanel
import player.PlayerUiState
import routes.CatchupNavOptions
import app.download.ChannelPathBuilder as CatchupRoutes
import app.download.ConnectAction as PlaybackRoutes
import search.SearchRetryAction
import search.SearchUiState
import app.layout.SearchViewModel
import app.account.AlsaRioBrandingUiState as SettingsUiState
import support.LabeledValue
import app.theme.AppColors
import theme.AppStrings

/**
 * Shared three-argument callback; [caseIndex] selects which composable body or
 * navigation action runs with the two captured values.
 */
class ComposeLambda2(@JvmField val firstArg: Any?, @JvmField val secondArg: Any?, @JvmField val caseIndex: Int) :
    (Any?, Any?, Any?) -> Any? {

    /**
     * Each branch casts its captured and incoming arguments to the types it expects, so a
     * caseIndex paired with arguments of other types ends in a ClassCastException; any caseIndex
     * outside 0 to 14 falls through to the field-edit branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // emptyText is the fallback for a missing ticket message in case 8, and sameBits is what
        // case 13 ORs into the changed bits when its state check reports no change.
        val emptyText = ""
        val sameBits = 2
        // modifier is the base that every layout, logo, heading and spacer chain in this method
        // starts from.
        val modifier = p1.o_2.a
        // emptyValue is compared by identity with each composer.R() read; a match means nothing
        // has been stored yet, so the object is built and passed to composer.o0.
        val emptyValue = b1.o_2.a
        when (caseIndex) {
            0 -> {
                val itemContent = firstArg as ItemContent; val catalog = secondArg as CatalogUiState
                val composer = arg2 as b1.u_2; val changed = arg3 as Int
                // The body runs only when composer.U returns true, otherwise composer.X() is
                // called; the second argument is false exactly when bits 0x11 of changed equal 16,
                // e.g. changed 16 gives false, while 17 or 0 gives true.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                val base = AppStrings.get(R.string.type_movie, composer); val series = AppStrings.get(R.string.type_series, composer); val label = ContentTypes.labelFor(itemContent.type, base, series)
                        var fallbackTitle = localizedCatalogName(itemContent.name, itemContent.id, composer)
                        fallbackTitle = fallbackTitle.replaceFirstChar { ch -> ch.uppercase() }
                        // Both strings are trimmed, lowercased and stripped of one trailing "s" so
                        // singular and plural compare equal: a title "Movies" and a label "Movie"
                        // both become "movie", while "Series" becomes "serie".
                        val sc = fallbackTitle.trim().lowercase().removeSuffix("s"); val ec = label.trim().lowercase().removeSuffix("s")
                        val redundant = sc == ec
                // The label is appended as "title - label" only when the catalog asks for type
                // labels, the label is not blank and it does not repeat the title; e.g. "Top" with
                // "Series" yields "Top - Series", while "Movies" with "Movie" yields just
                // "Movies".
                AccordionHeader(if (catalog.showTypeLabel && label.isNotBlank() && !redundant) "$fallbackTitle - $label" else fallbackTitle, null, composer, 0) }
                else { composer.X() }
                return Unit
            }
            1 -> {
                val callback = firstArg as (Any?) -> Any?
                val interactionSource = secondArg as y.k_2
                val composer = arg2 as b1.u_2
                // This d0 pairs with the p(false) just before the modifier is returned, enclosing
                // every object stored in this case.
                composer.d0(-102778667)
                // The coroutine scope comes from b1.v_2.r on the first pass and is reused
                // afterwards, because it is only rebuilt while the read still equals emptyValue.
                var scope = composer.R()
                if (scope === emptyValue) {
                    scope = b1.v_2.r(composer)
                    composer.o0(scope)
                }
                val coroutineScope = scope as hh.z_2
                var stateHolder = composer.R()
                // pressState starts from b1.v_2.B(null) and is created once; both the effect and
                // the pointer handler below receive the same instance.
                if (stateHolder === emptyValue) {
                    stateHolder = b1.v_2.B(null)
                    composer.o0(stateHolder)
                }
                val pressState = stateHolder as b1.d1_2<*>
                // latestCallback wraps the current callback through b1.v_2.F, and the handler
                // below is rebuilt whenever composer.f reports that it changed.
                val latestCallback = b1.v_2.F(callback, composer)
                val sourceChanged = composer.f(interactionSource)
                var effect = composer.R()
                // The effect is rebuilt when composer.f(interactionSource) reports a change, so a
                // new source gets an effect built with it rather than with the old one.
                if (sourceChanged || effect === emptyValue) {
                    effect = a0.h1_2(pressState, interactionSource, 24)
                    composer.o0(effect)
                }
                b1.v_2.e(interactionSource, effect as (Any?) -> Any?, composer)
                // The three checks are joined with the non-short-circuit or, so every one of them
                // runs on each call even when an earlier one is already true.
                val inputsChanged = composer.h(coroutineScope) or composer.f(interactionSource) or composer.f(latestCallback)
                var handler = composer.R()
                if (inputsChanged || handler === emptyValue) {
                    handler = i0.l1_2(coroutineScope, pressState, interactionSource, latestCallback)
                    composer.o0(handler)
                }
                // Built on the bare modifier; the incoming receiver modifier is not used here.
                val result = j2.m0_2.a(modifier, interactionSource, handler as PointerInputEventHandler)
                composer.p(false)
                return result
            }
            2 -> {
                val spannable = firstArg as Spannable
                val paragraphState = secondArg as c0.g_2
                val spanStyle = arg1 as a3.i0_2
                val start = arg2 as Int
                val end = arg3 as Int
                // Missing style parts take defaults: weight falls back to e3.t_2.j, font style to
                // 0 and synthesis to 65535, before the four values go to the resolver.
                val fontFamily = spanStyle.f
                val weight = spanStyle.c ?: e3.t_2.j
                val fontStyle = spanStyle.d?.a ?: 0
                val fontSynthesis = spanStyle.e?.a ?: 65535
                val resolverHost = paragraphState.g as i3.c_2
                val resolved = (resolverHost.j_2 as e3.k_2).b(fontFamily, weight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // Two result shapes are handled: an e3.f0_2 result gives its Typeface directly
                // from f, while any other result is wrapped together with the previous
                // resolverHost.o into an a7.f_2 that replaces resolverHost.o, and the typeface is
                // read from that holder.
                if (resolved !is e3.f0_2) {
                    val previous = resolverHost.o
                    val holder = a7.f_2(resolved, previous)
                    resolverHost.o = holder
                    typeface = holder.i_3 as Typeface
                } else {
                    typeface = resolved.f as Typeface
                }
                // The span covers start to end on the spannable itself; each call attaches a new
                // span object, so overlapping ranges gain further spans rather than replacing
                // earlier ones.
                spannable.setSpan(d3.b_2(1, typeface), start, end, 33)
                return Unit
            }
            3 -> {
                val playerState = firstArg as PlayerUiState
                val onAction = secondArg as (Any?) -> Any?
                val composer = arg2 as b1.u_2
                // The overlay panel takes its items and selection from playerState, and every
                // action it reports goes straight to onAction.
                PlayerOverlayPanel(playerState.addonOptions, null, playerState.selectedStreamAddon, onAction, null, null, composer, 0, 50)
                return Unit
            }
            4 -> {
                val onOpenDetail = firstArg as (String, String, String) -> Any?
                val openingState = secondArg as b1.d1_2<Boolean>
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                // The opening flag is set before onOpenDetail runs, so anything reading
                // openingState during or after the callback already sees true.
                openingState.value = true
                onOpenDetail(itemId, itemType, addonBaseUrl)
                return Unit
            }
            5 -> {
                val cardSize = firstArg as CardSize
                val width = cardSize.width
                val title = secondArg as String
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // The box width is cardSize.width and its height is that width divided by
                    // aspectRatio; e.g. a width of 160 with a ratio of 2/3 gives a height of 240.
                    val boxModifier = a0.c_2.i(a0.b2_2.q(a0.c_2.x(a0.b2_2.e(modifier, 1.0f), 8f), width), width / cardSize.aspectRatio)
                    val measurePolicy = a0.q_2.d(p1.c_2.j, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, boxModifier)
                    val factory = p2.g_2.b
                    // From h0 to the last b1.v_2 call the order is fixed: composer.S selects
                    // k(factory) or r0(), then the measure policy, local map, key hash, D and
                    // materialized modifier are applied, and p(true) after the title pairs with
                    // this h0.
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val titleStyle = (composer.j(p5.c3_2.a) as p5.b3_2).h
                    // The title is drawn in textPrimary with the h style read from the typography
                    // local p5.c3_2.a.
                    p5.a3_2.b(title, null, AppColors.textPrimary, 0L, null, null, 0L, l3.k_2(3), 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 384, 0, 65018)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            6 -> {
                val viewModel = firstArg as SearchViewModel
                val uiState: b1.f3_2<*> = secondArg as b1.d1_2<*>
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val errorMessage = (uiState.value as SearchUiState).errorMessage
                    // A null errorMessage in the current SearchUiState is shown as the literal
                    // "Search failed".
                    val message = errorMessage ?: "Search failed"
                    val viewModelChanged = composer.h(viewModel)
                    var onRetry = composer.R()
                    // The retry action is rebuilt when composer.h(viewModel) reports a change, so
                    // a new SearchViewModel gets a new SearchRetryAction.
                    if (viewModelChanged || onRetry === emptyValue) {
                        onRetry = SearchRetryAction(viewModel, 1)
                        composer.o0(onRetry)
                    }
                    ErrorMessage(message, onRetry as () -> Any?, null, composer, 0, 4)
                } else {
                    composer.X()
                }
                return Unit
            }
            7 -> {
                val focusRequester = firstArg as u1.x?
                val settingsState = secondArg as b1.f3_2<*>
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = u.m_2.u(a0.b2_2.e(modifier, 1.0f), u.m_2.t(composer), true)
                    val horizontalAlignment = p1.c_2.s
                    val measurePolicy = a0.z_2.a(a0.i_2.g(10f), horizontalAlignment, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, columnModifier)
                    val factory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, measurePolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    val logoUrl = (settingsState.value as SettingsUiState).logoUrl
                    val fit = n2.h_2.b
                    // A non-null, non-blank logoUrl is loaded through u5.o_2.b with the wordmark
                    // drawable supplied for both painter arguments; a null or blank URL draws the
                    // wordmark directly. Both branches use the same a0.b2_2 chain with 180f and
                    // 50f and the same content description, and each has its own d0 key paired
                    // with p(false).
                    if (logoUrl != null && !logoUrl.isBlank()) {
                        composer.d0(-964244734)
                        val model = (settingsState.value as SettingsUiState).logoUrl
                        val description = AppStrings.get(R.string.cd_alsario_logo, composer)
                        val logoModifier = a0.b2_2.g(a0.b2_2.q(modifier, 180f), 50f)
                        val errorPainter = sf.d_2.O(R.drawable.app_logo_wordmark, composer)
                        u5.o_2.b(model, description, logoModifier, null, sf.d_2.O(R.drawable.app_logo_wordmark, composer), errorPainter, null, null,
                                null, fit, 0.0f, composer, 295296, 6, 64456)
                        composer.p(false)
                    } else {
                        composer.d0(-963690330)
                        u.m_2.c(sf.d_2.O(R.drawable.app_logo_wordmark, composer), AppStrings.get(R.string.cd_alsario_logo, composer),
                                a0.b2_2.g(a0.b2_2.q(modifier, 180f), 50f), null, fit, 0.0f, null, composer, 24968, 104)
                        composer.p(false)
                    }
                    val typographyLocal = p5.c3_2.a
                    val versionStyle = (composer.j(typographyLocal) as p5.b3_2).l
                    val secondaryColor = AppColors.textSecondary
                    p5.a3_2.b("2.7.17", null, secondaryColor, 0L, null, null, 0L, l3.k_2(3), 0L, 0, false, 0, 0, null, versionStyle,
                            composer, 390, 0, 65018)
                    // ComposeOutlines.spacerThenString supplies the heading text for
                    // about_technologies_used; when focusRequester is non-null the heading's
                    // modifier is extended with it through u1.d_2.k, otherwise the bare modifier
                    // is used.
                    val heading = ComposeOutlines.spacerThenString(modifier, 16f, composer, R.string.about_technologies_used, composer)
                    val headingStyle = (composer.j(typographyLocal) as p5.b3_2).h
                    val primaryColor = AppColors.textPrimary
                    p5.a3_2.b(heading, if (focusRequester != null) u1.d_2.k(modifier, focusRequester) else modifier, primaryColor, 0L, null, null, 0L, l3.k_2(3), 0L, 0,
                            false, 0, 0, null, headingStyle, composer, 384, 0, 65016)
                    // listStyle is field k of the typography that ComposeOutlines.spacerThenLocal
                    // returns for typographyLocal, and the list below is a single
                    // newline-separated string.
                    val listStyle = (ComposeOutlines.spacerThenLocal(modifier, 8f, composer, typographyLocal) as p5.b3_2).k
                    p5.a3_2.b("Kotlin\nJetpack Compose for TV\nCoroutines & Flow\nHilt\nMedia3 & LibMPV\nRetrofit & OkHttp\nCoil",
                            null, secondaryColor, 0L, null, null, 0L, l3.k_2(3), 0L, 0, false, 0, 0, null, listStyle, composer, 390, 0,
                            65018)
                    composer.p(true)
                } else {
                    composer.X()
                }
                return Unit
            }
            8 -> {
                val label = firstArg as String
                val ticket = secondArg as AlsaRioSupportTicketDto?
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // A null ticket gives a null message, and LabeledValue then shows emptyText in
                    // its place.
                    val message: String? = if (ticket != null) ticket.lastMessageAt else null
                    LabeledValue(null, label, message ?: emptyText, false, composer, 3078)
                } else {
                    composer.X()
                }
                return Unit
            }
            9 -> {
                val colorProvider = firstArg as () -> Any?
                val modifierFactory = secondArg as (Any?) -> Any?
                val composer = arg2 as b1.u_2
                composer.d0(759876635)
                var derived = composer.R()
                // derived is built from colorProvider through b1.v_2.u on the first pass only;
                // later calls reuse the stored object whatever colorProvider they carry.
                if (derived === emptyValue) {
                    derived = b1.v_2.u(colorProvider)
                    composer.o0(derived)
                }
                val targetColor = derived as b1.f3_2<*>
                var animatable = composer.R()
                if (animatable === emptyValue) {
                    // The animatable starts at field a of the target colour's current value, with
                    // t0.f0_2.b as converter and a threshold colour built from t0.f0_2.c; it is
                    // also created only on the first pass.
                    val initialValue = (targetColor.value as v1.a_2).a
                    val initialColor = v1.a_2(initialValue)
                    val converter = t0.f0_2.b
                    val thresholdValue = t0.f0_2.c
                    val thresholdColor = v1.a_2(thresholdValue)
                    animatable = s.c_2(initialColor, converter, thresholdColor, 8)
                    composer.o0(animatable)
                }
                val colorAnimatable = animatable as s.c_2<*, *>
                val animatableChanged = composer.h(colorAnimatable)
                var effect = composer.R()
                if (animatableChanged || effect === emptyValue) {
                    // ColorAnimationEffect receives targetColor and colorAnimatable and is started
                    // through b1.v_2.g keyed on Unit; it is rebuilt only when composer.h reports a
                    // different animatable.
                    effect = ColorAnimationEffect(11, targetColor, colorAnimatable, null)
                    composer.o0(effect)
                }
                b1.v_2.g(composer, Unit, effect as (Any?, Any?) -> Any?)
                val animationState = colorAnimatable.c
                val stateChanged = composer.f(animationState)
                var reader = composer.R()
                if (stateChanged || reader === emptyValue) {
                    // modifierFactory receives a reader lambda over colorAnimatable.c instead of a
                    // colour value, so the colour is read whenever that lambda is called rather
                    // than here.
                    reader = AnimationValueReader(animationState, 5)
                    composer.o0(reader)
                }
                val result = modifierFactory(reader as () -> Any?) as p1.r_2
                composer.p(false)
                return result
            }
            10 -> {
                val title = firstArg as String
                val navController = secondArg as d5.a0_2
                val channel = arg1 as LiveTvChannelUi
                val program = arg2 as ProgramItem
                val catchup = arg3 as AlsaRioCatchupResponseDto
                // Only non-null, non-blank header values are kept; e.g. userAgent "X", a blank
                // referer and a null origin give the single entry User-Agent to "X".
                val headers = buildMap<String, String> {
                    catchup.userAgent?.takeIf { !it.isBlank() }?.let { put("User-Agent", it) }
                    catchup.referer?.takeIf { !it.isBlank() }?.let { put("Referer", it) }
                    catchup.origin?.takeIf { !it.isBlank() }?.let { put("Origin", it) }
                }
                // Only the catch-up URL is passed through RouteArgs.encode; the titles and names
                // go into the route as they are.
                val streamUrl = RouteArgs.encode(catchup.url)
                val programTitle = program.title
                val poster = channel.imageUrl
                val backdrop = channel.backdropUrl
                // A null backdrop falls back to the channel's image, and the built route is
                // navigated with CatchupNavOptions(20).
                navController.c(CatchupRoutes.build(streamUrl, programTitle, title, null, headers, null, null, null, poster, backdrop ?: poster, null, null, null,
                        null, null, null, false, false, false, null, null, null, false, null, null, null, null,
                        null, null, null, null, null, null, -394008, 3), CatchupNavOptions(20))
                return Unit
            }
            11 -> {
                val backStackEntry = firstArg as d5.j
                val navController = secondArg as d5.a0_2
                val videoId = arg1 as String?
                val season = arg2 as Int?
                val episode = arg3 as Int?
                val arguments: BaseBundle? = backStackEntry.m.a()
                val contentType = arguments?.getString("contentType") ?: ""
                val contentId = arguments?.getString("contentId") ?: ""
                // toBooleanStrictOrNull accepts only the exact strings "true" and "false", so
                // "TRUE", "1" or a missing value all leave the flag false.
                val returnToDetailOnBack = arguments?.getString("returnToDetailOnBack")?.toBooleanStrictOrNull() == true
                val returnToHomeOnBack = arguments?.getString("returnToHomeOnBack")?.toBooleanStrictOrNull() == true
                // Playback is opened only when videoId, season and episode are all non-null; a
                // blank contentId is passed as null and a missing title as "".
                if (videoId != null && season != null && episode != null) {
                    val title = arguments?.getString("title")
                    navController.c(PlaybackRoutes.buildPath(videoId, contentType, title ?: "",
                            arguments?.getString("poster"),
                            arguments?.getString("backdrop"),
                            arguments?.getString("logo"), season, episode, null, null,
                            arguments?.getString("year"), if (!contentId.isBlank()) contentId else null,
                            arguments?.getString("contentName"), null, returnToDetailOnBack, returnToHomeOnBack, false, null,
                            409600), s.w1_2(20))
                } else if (!d5.a0_2.f(navController,
                        "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}",
                        false)) {
                    // This second call with the stream pattern and true runs only when the first
                    // d5.a0_2.f call with the detail pattern and false returned false.
                    d5.a0_2.f(navController,
                            "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}&contentLanguage={contentLanguage}",
                            true)
                }
                return Unit
            }
            12 -> {
                val content = firstArg as (Any?) -> Any?
                val scope = secondArg as v.c_2
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    var builder = composer.R()
                    if (builder === emptyValue) {
                        builder = v.d_2()
                        composer.o0(builder)
                    }
                    val contentBuilder = builder as v.d_2
                    // The remembered builder is reused, so earlier entries are dropped before refilling.
                    contentBuilder.a.clear()
                    // content receives the emptied builder to fill, and contentBuilder.a then runs
                    // with scope and the composer, so entries added here take effect through that
                    // call.
                    content(contentBuilder)
                    contentBuilder.a(scope, composer, 0)
                } else {
                    composer.X()
                }
                return Unit
            }
            13 -> {
                val loader = firstArg as LoadableContent
                val onAction = secondArg as (Any?, Any?, Any?) -> Any?
                val state = arg1 as LoadState
                val composer = arg2 as b1.u_2
                var changed = arg3 as Int
                // When bits 6 of changed are clear, state is checked with composer.f if bit 8 is
                // clear or composer.h otherwise, and 4 or sameBits is ORed in; e.g. changed 0 with
                // a true check becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else sameBits)
                }
                // The body runs unless bits 0x13 equal 18: changed 4 gives 0 and runs, while 16
                // plus sameBits gives 18 and leads to composer.X().
                if (composer.U(changed and 1, (changed and 0x13) != 18)) {
                    // Loading shows LoadingIndicator with loader.loadingLabel, Failed shows its
                    // message with a retry built from the loader, Loaded passes its data and
                    // onAction to LoadedView, and any other LoadState subtype throws from
                    // GroupExceptions.unmatched.
                    if (state is Loading) {
                        composer.d0(1304286122)
                        LoadingIndicator(0, composer, loader.loadingLabel)
                        composer.p(false)
                    } else if (state is Failed) {
                        composer.d0(1304427792)
                        val message = state.message
                        val loaderChanged = composer.h(loader)
                        var onRetry = composer.R()
                        if (loaderChanged || onRetry === emptyValue) {
                            // The retry object is rebuilt when composer.h(loader) reports a
                            // change, so it is built with the current LoadableContent.
                            onRetry = s.p0_2(16, loader)
                            composer.o0(onRetry)
                        }
                        FailureView(message, onRetry as () -> Any?, composer, 0)
                        composer.p(false)
                    } else {
                        if (state !is Loaded) {
                            throw GroupExceptions.unmatched(-1897590367, composer, false)
                        }
                        composer.d0(1304658370)
                        LoadedView(state.data, onAction, composer, 0)
                        composer.p(false)
                    }
                } else {
                    composer.X()
                }
                return Unit
            }
            14 -> {
                val selectedMode = firstArg as ImportMode
                val onModeSelected = secondArg as (Any?) -> Any?
                val composer = arg2 as b1.u_2
                val changed = arg3 as Int
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    // The description text, a 12f spacer, the chip row and a second 12f spacer are
                    // laid out in that order.
                    val description = AppStrings.get(R.string.collections_import_description, composer)
                    val bodyStyle = (composer.j(p5.c3_2.a) as p5.b3_2).k
                    p5.a3_2.b(description, null, AppColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 384,
                            0, 65530)
                    val spacing = 12f
                    a0.c_2.g(composer, a0.b2_2.g(modifier, spacing))
                    val rowPolicy = a0.v1_2.a(a0.i_2.g(8f), p1.c_2.o, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(composer, modifier)
                    val factory = p2.g_2.b
                    composer.h0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.r0()
                    }
                    b1.v_2.H(composer, rowPolicy, p2.g_2.f)
                    b1.v_2.H(composer, localMap, p2.g_2.e)
                    b1.v_2.y(composer, keyHash, p2.g_2.g)
                    b1.v_2.D(composer, p2.g_2.h)
                    b1.v_2.H(composer, materialized, p2.g_2.d)
                    composer.d0(-1775268309)
                    // Pasting is not offered as a selectable mode here.
                    val modes = ArrayList<ImportMode>()
                    for (entry in ImportMode.entries) {
                        if (entry != ImportMode.PASTE) {
                            modes.add(entry)
                        }
                    }
                    // Each mode's ordinal picks its label resource and group key, 0 for paste, 1
                    // for file and 2 for url, and any other ordinal throws from
                    // GroupExceptions.unmatched.
                    for (mode in modes) {
                        val ordinal = mode.ordinal
                        val groupKey: Int
                        val labelRes: Int
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw GroupExceptions.unmatched(-305904382, composer, false)
                                }
                                groupKey = -305895976
                                labelRes = R.string.collections_mode_url
                            } else {
                                groupKey = -305899303
                                labelRes = R.string.collections_mode_file
                            }
                        } else {
                            groupKey = -305902694
                            labelRes = R.string.collections_mode_paste
                        }
                        val label = ComposeOutlines.groupedString(composer, groupKey, labelRes, composer, false)
                        // The selected mode gets a p5.o1_2.a chip with accent colours, a 2f
                        // focusBorder border and a shape built from spacing, while the others use
                        // ImportModeChip; in both, the click action is rebuilt when onModeSelected
                        // or the mode's ordinal changes, and SelectImportModeAction gets 0 or 1 by
                        // branch.
                        if (mode == selectedMode) {
                            composer.d0(-892650291)
                            val defaultShape = p5.f_2.a
                            val accent = AppColors.accent
                            val colors = p5.f_2.b(accent, AppColors.onAccent(composer), accent, AppColors.onAccent(composer), 0L, 0L, composer, 240)
                            val border = p5.f_2.a(null, p5.c_2(u.m_2.a(AppColors.focusBorder(composer), 2f), h0.f_2.a(spacing)), composer, 29)
                            val shape = p5.f_2.c(h0.f_2.a(spacing), 30)
                            val inputsChanged = composer.f(onModeSelected) or composer.d(mode.ordinal)
                            var onClick = composer.R()
                            if (inputsChanged || onClick === emptyValue) {
                                onClick = SelectImportModeAction(onModeSelected, mode, 0)
                                composer.o0(onClick)
                            }
                            p5.o1_2.a(onClick as () -> Any?, null, false, shape, colors, border, null,
                                    j1.f_2.d(-1664714517, ChipLabel(label, 13), composer), composer, 0, 384, 3390)
                            composer.p(false)
                        } else {
                            composer.d0(-891608784)
                            val inputsChanged = composer.f(onModeSelected) or composer.d(mode.ordinal)
                            var onClick = composer.R()
                            if (inputsChanged || onClick === emptyValue) {
                                onClick = SelectImportModeAction(onModeSelected, mode, 1)
                                composer.o0(onClick)
                            }
                            ImportModeChip(onClick as () -> Any?, null, j1.f_2.d(-597079889, LabelText(label, 12), composer), composer, 384, 2)
                            composer.p(false)
                        }
                    }
                    // The p(false) pairs with the d0 opened before the loop, and the p(true) pairs
                    // with the h0 that opened the row.
                    composer.p(false)
                    composer.p(true)
                    a0.c_2.g(composer, a0.b2_2.g(modifier, spacing))
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                val viewModel = firstArg as CollectionsViewModel
                val uiState: b1.f3_2<*> = secondArg as b1.d1_2<*>
                val start = arg1 as Int
                val end = arg2 as Int
                val text = arg3 as String
                // The edit is stored under the editor index read from the current
                // CollectionsUiState at the moment of the call.
                val editorIndex = (uiState.value as CollectionsUiState).activeEditorIndex
                val edit = FieldEdit(text, start, end, true)
                val edits = viewModel.fieldEdits
                // Retries until the compare-and-set succeeds against a concurrent update.
                do {
                    val current = edits.value
                    var next = current as Map<Any?, Any?>
                    // Only a differing FieldEdit replaces the entry; e.g. editorIndex 2 with text
                    // "abc", start 0 and end 3 maps 2 to FieldEdit("abc", 0, 3, true). An equal
                    // entry leaves next as current, and edits.i still runs with both.
                    if (next[editorIndex] != edit) {
                        next = next + (editorIndex to edit)
                    }
                } while (!edits.i(current, next))
                return Unit
            }
        }
    }
}
