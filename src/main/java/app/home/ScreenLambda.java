/*
 * Holds the arguments of one composable piece of a screen and renders it when invoked with a
 * composer. Each constructor fixes a variant number and spreads its arguments over five untyped
 * slots. invoke switches on the variant, casts the slots back and forwards them to the matching
 * composable, such as the catalog header, the discover screen, the section row or the playback
 * limit dialog. Because a slot's meaning changes with the variant, each constructor and its case
 * must agree on which argument sits in which slot.
 */
package app.home;

import com.selvemex.tv.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.catalog3.CatalogComposables;
import app.catalog3.CatalogEntry;
import app.detail.ItemClickAction;
import app.groups.GroupEnds;
import app.layout.DiscoverSearchScreens;
import app.layout.StateUpdater;
import app.player2.LimitSessionRowKt;
import app.player2.LiveTvPanesKt;
import app.player2.LiveTvPreviewSource;
import app.player2.LiveTvViewModel;
import app.player2.PlaybackLimitNotice;
import app.player2.PlayerComposablesKt;
import app.player2.SourcesScreenKt;
import app.player2.StreamViewModel;
import app.sections.SectionRowKt;
import app.session.ActiveSession;
import app.stream.StreamScreensKt;
import app.stream2.ProfileModel;
import app.strings.GroupedStrings;
import app.theme.LocalizedStrings;
import app.theme.ThemeColors;
import ke.Function0;
import ke.Function1;
import ke.Function2;
import ke.Function3;
import result.Unit;

/** Composable content shared by several screens; {@code variant} selects what is rendered. */
public final class ScreenLambda implements Function2 {
    /**
     * Picks the branch of invoke and is set only by the constructors: 8 is the header, 5 discover,
     * 1 section row, 2 limit notice, 4 sources, 7 stream, 6 the box with a slot, and 9 the
     * y0.b1_2.a call. The general constructor can set any value; 0 and 3 have their own cases.
     */
    public final int variant;
    /**
     * Untyped argument slots. Their types are fixed by the constructor that filled them and must
     * match the casts in that variant's case, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Catalog header variant: the three strings go to slots one to three and the two callbacks to
     * four and five, in the order CatalogHeader takes them.
     */
    public ScreenLambda(String str, String str2, String str3, Function0 function0, Function0 function02, int i) {
        this.variant = 8;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = function0;
        this.fifth = function02;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        switch (variant) {
            case 0:
                {
                    // Variant 0 comes only from the general constructor. It must place the action
                    // in fourth, the entry in second, the focus requester in third, the label in
                    // first and the modifier in fifth.
                    Function0 onClick = (Function0) fourth;
                    CatalogEntry entry = (CatalogEntry) second;
                    u1.x focusRequester = (u1.x) third;
                    String label = (String) first;
                    p1.r_2 modifier = (p1.r_2) fifth;
                    b1.u_2 composer = (b1.u_2) composerObject;
                    CatalogGridComposables.EntryActionButton(onClick, entry, focusRequester, label, modifier, composer,
                            b1.v_2.K(1));
                    break;
                }
            case 1:
                {
                    // Section row: title in first, entries in fourth, modifier in fifth, text
                    // style in second and style in third, matching the section-row constructor.
                    String title = (String) first;
                    uh.a_2 entries = (uh.a_2) fourth;
                    p1.r_2 modifier = (p1.r_2) fifth;
                    a3.r0_2 textStyle = (a3.r0_2) second;
                    a3.r_2 style = (a3.r_2) third;
                    b1.u_2 composer = (b1.u_2) composerObject;
                    SectionRowKt.SectionRow(title, entries, modifier, textStyle, style, composer, b1.v_2.K(1));
                    break;
                }
            case 2:
                {
                    // Playback limit dialog, drawn top to bottom: the title, the body text, the
                    // session list when there are sessions, a failure line when stopping failed,
                    // then a row with retry and close buttons.
                    PlaybackLimitNotice notice = (PlaybackLimitNotice) second;
                    Function1 onSessionSelect = (Function1) first;
                    Function0 onRetry = (Function0) fourth;
                    u1.x focusRequester = (u1.x) third;
                    Function0 onClose = (Function0) fifth;
                    b1.u_2 composer = (b1.u_2) composerObject;
                    int intValue = (Integer) changedFlags;
                    // When composer.U returns false for the low flag bits, nothing is drawn and
                    // composer.X is called instead. Here the second invoke argument is cast to
                    // Integer, so this variant must be called with an Integer.
                    if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                        String title = LocalizedStrings.get(R.string.player_limit_title, composer);
                        b1.g3_2 typographyLocal = p5.c3_2.a;
                        a3.r0_2 titleStyle = ((p5.b3_2) composer.j(typographyLocal)).e;
                        // The title uses w1.v_2.d as its colour. The body passes that colour with
                        // 0.75 to w1.v_2.c.
                        long textColor = w1.v_2.d;
                        p5.a3_2.b(title, null, textColor, 0L, null, null, 0L, new l3.k_2(3), 0L, 0, false, 0, 0, null,
                                titleStyle, composer, 384, 0, 65018);
                        Number limit = notice.limit;
                        Collection sessions = notice.sessions;
                        String body = null;
                        // A missing or non-positive limit counts as no limit. With limit 3, the
                        // body is formatted from player_limit_body with 3; with 0, a negative
                        // value or null, the connection-limit fallback string is used.
                        if (limit == null || limit.intValue() <= 0) {
                            limit = null;
                        }
                        if (limit == null) {
                            composer.d0(-2128430299);
                        } else {
                            composer.d0(-2128430298);
                            body = LocalizedStrings.format(R.string.player_limit_body, new Object[]{limit.intValue()},
                                    composer);
                        }
                        composer.p(false);
                        // body is null only when no usable limit was found, so the fallback lookup
                        // runs exactly in that case. Otherwise a d0 call with its own key and a
                        // p(false) are still issued.
                        if (body == null) {
                            body = GroupedStrings.stringInGroup(composer, 2009553660,
                                    R.string.player_error_connection_limit, composer, false);
                        } else {
                            composer.d0(2009549413);
                            composer.p(false);
                        }
                        a3.r0_2 bodyStyle = ((p5.b3_2) composer.j(typographyLocal)).j;
                        p5.a3_2.b(body, null, w1.v_2.c(textColor, 0.75F), 0L, null, null, 0L, new l3.k_2(3), 0L, 0,
                                false, 0, 0, null, bodyStyle, composer, 384, 0, 65018);
                        // The session column is built only for a non-empty collection. An empty
                        // one just calls d0 with its own key and then p(false).
                        boolean empty = sessions.isEmpty();
                        p1.o_2 baseModifier = p1.o_2.a;
                        if (!empty) {
                            composer.d0(-2128058794);
                            p1.r_2 listModifier = u.m_2.u(a0.b2_2.i(a0.b2_2.e(baseModifier, 1.0F), 0.0F, 320, 1),
                                    u.m_2.t(composer), true);
                            a0.b0_2 columnPolicy = a0.z_2.a(a0.i_2.g(8), p1.c_2.r, composer, 6);
                            int hashCode = Long.hashCode(composer.T);
                            b1.s1_2 locals = composer.l();
                            p1.r_2 materialized = p1.a_2.c(composer, listModifier);
                            p2.f_2 nodeFactory = p2.g_2.b;
                            composer.h0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.r0();
                            }
                            b1.v_2.H(composer, columnPolicy, p2.g_2.f);
                            b1.v_2.H(composer, locals, p2.g_2.e);
                            b1.v_2.y(composer, hashCode, p2.g_2.g);
                            b1.v_2.D(composer, p2.g_2.h);
                            b1.v_2.H(composer, materialized, p2.g_2.d);
                            composer.d0(1116153461);
                            // Rows are taken from wd.p_2.E0 with 8 rather than from the raw
                            // collection, and each gets a LimitSessionRow.
                            for (ActiveSession session : (List<ActiveSession>) wd.p_2.E0(sessions, 8)) {
                                // A session without an id is never stoppable, even when
                                // stopEnabled is set.
                                boolean stoppable = notice.stopEnabled && session.id != null;
                                Long pendingStopId = notice.pendingStopId;
                                boolean stopping;
                                // stopping is true only for the session whose id equals
                                // pendingStopId. For example, pendingStopId 42 marks the session
                                // with id 42, and a session with a null id is never marked.
                                if (pendingStopId != null) {
                                    long longValue = pendingStopId;
                                    Long sessionId = session.id;
                                    if (sessionId != null && longValue == sessionId.longValue()) {
                                        stopping = true;
                                    } else {
                                        stopping = false;
                                    }
                                } else {
                                    stopping = false;
                                }
                                // The click action is rebuilt when composer.h or composer.f
                                // reports true for the session or the callback, or when composer.R
                                // returns b1.o_2.a; otherwise the object from composer.R is
                                // reused. The single | makes both checks run every time.
                                boolean changed = composer.h(session) | composer.f(onSessionSelect);
                                Object remembered = composer.R();
                                if (changed || remembered == b1.o_2.a) {
                                    remembered = new ItemClickAction(session, onSessionSelect, 25);
                                    composer.o0(remembered);
                                }
                                LimitSessionRowKt.LimitSessionRow(session, stoppable, stopping, (Function0) remembered,
                                        composer, 0);
                            }
                            GroupEnds.endGroups(composer, false, true, false);
                        } else {
                            composer.d0(-2127335161);
                            composer.p(false);
                        }
                        // The failure line uses ThemeColors.errorColor and the k style of the
                        // typography, and appears only while stopFailed is set.
                        if (notice.stopFailed) {
                            composer.d0(-2127281655);
                            String failure = LocalizedStrings.get(R.string.player_limit_stop_failed, composer);
                            a3.r0_2 failureStyle = ((p5.b3_2) composer.j(p5.c3_2.a)).k;
                            p5.a3_2.b(failure, null, ThemeColors.errorColor, 0L, null, null, 0L, new l3.k_2(3), 0L, 0,
                                    false, 0, 0, null, failureStyle, composer, 384, 0, 65018);
                            composer.p(false);
                        } else {
                            composer.d0(-2127027641);
                            composer.p(false);
                        }
                        a0.c_2.g(composer, a0.b2_2.g(baseModifier, 8));
                        a0.x1_2 rowPolicy = a0.v1_2.a(a0.i_2.g(16), p1.c_2.o, composer, 6);
                        int hashCode = Long.hashCode(composer.T);
                        b1.s1_2 locals = composer.l();
                        p1.r_2 materialized = p1.a_2.c(composer, baseModifier);
                        p2.f_2 nodeFactory = p2.g_2.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.r0();
                        }
                        b1.v_2.H(composer, rowPolicy, p2.g_2.f);
                        b1.v_2.H(composer, locals, p2.g_2.e);
                        b1.v_2.y(composer, hashCode, p2.g_2.g);
                        b1.v_2.D(composer, p2.g_2.h);
                        b1.v_2.H(composer, materialized, p2.g_2.d);
                        // Retry is the first button and the only one given focusRequester and true
                        // as its last argument. Close gets null and false.
                        PlayerComposablesKt.DialogButton(384, 0, composer,
                                LocalizedStrings.get(R.string.player_limit_try_again, composer), onRetry,
                                u1.d_2.k(baseModifier, focusRequester), true);
                        PlayerComposablesKt.DialogButton(384, 8, composer,
                                LocalizedStrings.get(R.string.player_notice_close, composer), onClose, null, false);
                        composer.p(true);
                    } else {
                        composer.X();
                    }
                    // Cases 2 and 6 return from inside the case rather than breaking out of the
                    // switch.
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Live TV panes: view model in first, select callback in second, action
                    // callback in third, back in fourth and preview source in fifth. This variant
                    // also comes from the general constructor.
                    Function0 onBack = (Function0) fourth;
                    Function1 onSelect = (Function1) second;
                    Function3 onAction = (Function3) third;
                    LiveTvViewModel viewModel = (LiveTvViewModel) first;
                    LiveTvPreviewSource previewSource = (LiveTvPreviewSource) fifth;
                    b1.u_2 composer = (b1.u_2) composerObject;
                    LiveTvPanesKt.LiveTvPanes(onBack, onSelect, onAction, viewModel, previewSource, composer,
                            b1.v_2.K(1));
                    break;
                }
            case 4:
                {
                    // Sources screen: title in first, view model in second, select in third, back
                    // in fourth, modifier in fifth.
                    StreamViewModel viewModel = (StreamViewModel) second;
                    String title = (String) first;
                    Function1 onSelect = (Function1) third;
                    Function0 onBack = (Function0) fourth;
                    p1.r_2 modifier = (p1.r_2) fifth;
                    b1.u_2 composer = (b1.u_2) composerObject;
                    SourcesScreenKt.SourcesScreen(viewModel, title, onSelect, onBack, modifier, composer,
                            b1.v_2.K(24577));
                    break;
                }
            case 5:
                {
                    // Discover screen: the constructor stores onSelect in fifth and onBack in
                    // fourth, the reverse of their argument order, and this case reads them back
                    // the same way.
                    String title = (String) first;
                    ArrayList entries = (ArrayList) second;
                    String subtitle = (String) third;
                    Function1 onSelect = (Function1) fifth;
                    Function0 onBack = (Function0) fourth;
                    b1.u_2 composer = (b1.u_2) composerObject;
                    DiscoverSearchScreens.DiscoverScreen(title, entries, subtitle, onSelect, onBack, composer,
                            b1.v_2.K(24577));
                    break;
                }
            case 6:
                {
                    // Box variant: the modifier goes through n2.z_2.n together with a StateUpdater
                    // over state. That StateUpdater is created with 5 only when composer.R returns
                    // b1.o_2.a.
                    p1.r_2 modifier = (p1.r_2) fifth;
                    b1.d1_2 state = (b1.d1_2) second;
                    j1.e_2 content = (j1.e_2) third;
                    p0.c_2 slot = (p0.c_2) first;
                    Function0 onClick = (Function0) fourth;
                    b1.u_2 composer = (b1.u_2) composerObject;
                    int intValue = (Integer) changedFlags;
                    if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                        Object remembered = composer.R();
                        if (remembered == b1.o_2.a) {
                            remembered = new StateUpdater(5, state);
                            composer.o0(remembered);
                        }
                        p1.r_2 boxModifier = n2.z_2.n(modifier, (Function1) remembered);
                        n2.r0_2 boxPolicy = a0.q_2.d(p1.c_2.f, true);
                        int hashCode = Long.hashCode(composer.T);
                        b1.s1_2 locals = composer.l();
                        p1.r_2 materialized = p1.a_2.c(composer, boxModifier);
                        p2.f_2 nodeFactory = p2.g_2.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.r0();
                        }
                        b1.v_2.H(composer, boxPolicy, p2.g_2.f);
                        b1.v_2.H(composer, locals, p2.g_2.e);
                        b1.v_2.y(composer, hashCode, p2.g_2.g);
                        b1.v_2.D(composer, p2.g_2.h);
                        b1.v_2.H(composer, materialized, p2.g_2.d);
                        // content is invoked with 0 before slot.b, so the slot is emitted after
                        // the content inside the same box.
                        content.invoke(composer, Integer.valueOf(0));
                        slot.b(onClick, composer, 6);
                        composer.p(true);
                    } else {
                        composer.X();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Stream screen: action in first, profile in second, select in third, back in
                    // fourth, close in fifth.
                    ProfileModel profile = (ProfileModel) second;
                    Function0 onBack = (Function0) fourth;
                    Function1 onSelect = (Function1) third;
                    Function1 onAction = (Function1) first;
                    Function0 onClose = (Function0) fifth;
                    b1.u_2 composer = (b1.u_2) composerObject;
                    StreamScreensKt.StreamScreen(profile, onBack, onSelect, onAction, onClose, composer, b1.v_2.K(1));
                    break;
                }
            case 8:
                {
                    // Catalog header: reads back the slots that the first constructor wrote, in
                    // the same order.
                    String title = (String) first;
                    String headerHeightInDp = (String) second;
                    String nextEpisode = (String) third;
                    Function0 onBackClick = (Function0) fourth;
                    Function0 onWatchClick = (Function0) fifth;
                    b1.u_2 composer = (b1.u_2) composerObject;
                    CatalogComposables.CatalogHeader(title, headerHeightInDp, nextEpisode, onBackClick, onWatchClick,
                            composer, b1.v_2.K(24577));
                    break;
                }
            default:
                {
                    // Variant 9 ends here, and so does any variant number without its own case. A
                    // general-constructor value other than 0 or 3 is therefore read with these
                    // casts.
                    p1.r_2 modifier = (p1.r_2) fifth;
                    w1.r0_2 shape = (w1.r0_2) fourth;
                    y0.d_2 colors = (y0.d_2) second;
                    y0.e_2 elevation = (y0.e_2) third;
                    j1.e_2 content = (j1.e_2) first;
                    b1.u_2 composer = (b1.u_2) composerObject;
                    y0.b1_2.a(modifier, shape, colors, elevation, content, composer, b1.v_2.K(196615));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public ScreenLambda(String title, ArrayList entries, String subtitle, Function1 onSelect, Function0 onBack,
            int changed) {
        this.variant = 5;
        this.first = title;
        this.second = entries;
        this.third = subtitle;
        this.fifth = onSelect;
        this.fourth = onBack;
    }

    /**
     * Section-row constructor: entries go to fourth, while the two styles take second and third.
     */
    public ScreenLambda(String title, uh.a_2 entries, p1.r_2 modifier, a3.r0_2 textStyle, a3.r_2 style,
            int changed) {
        this.variant = 1;
        this.first = title;
        this.fourth = entries;
        this.fifth = modifier;
        this.second = textStyle;
        this.third = style;
    }

    /**
     * Limit-notice constructor: the notice sits in second and the session callback in first.
     */
    public ScreenLambda(PlaybackLimitNotice notice, Function1 onSessionSelect, Function0 onRetry,
            u1.x focusRequester, Function0 onClose) {
        this.variant = 2;
        this.second = notice;
        this.first = onSessionSelect;
        this.fourth = onRetry;
        this.third = focusRequester;
        this.fifth = onClose;
    }

    public ScreenLambda(StreamViewModel viewModel, String title, Function1 onSelect, Function0 onBack,
            p1.r_2 modifier, int changed) {
        this.variant = 4;
        this.second = viewModel;
        this.first = title;
        this.third = onSelect;
        this.fourth = onBack;
        this.fifth = modifier;
    }

    /**
     * General constructor: the caller chooses the variant and must put values in the slots that
     * its case casts. For example, variant 0 expects a CatalogEntry as secondValue and a String
     * label as firstValue.
     */
    public ScreenLambda(Function0 action, Object secondValue, Object thirdValue, Object firstValue, Object fifthValue,
            int changed, int variant) {
        this.variant = variant;
        this.fourth = action;
        this.second = secondValue;
        this.third = thirdValue;
        this.first = firstValue;
        this.fifth = fifthValue;
    }

    public ScreenLambda(ProfileModel profile, Function0 onBack, Function1 onSelect, Function1 onAction,
            Function0 onClose, int changed) {
        this.variant = 7;
        this.second = profile;
        this.fourth = onBack;
        this.third = onSelect;
        this.first = onAction;
        this.fifth = onClose;
    }

    public ScreenLambda(p1.r_2 modifier, b1.d1_2 state, j1.e_2 content, p0.c_2 slot, Function0 onClick) {
        this.variant = 6;
        this.fifth = modifier;
        this.second = state;
        this.third = content;
        this.first = slot;
        this.fourth = onClick;
    }

    /**
     * Variant 9: content goes to first and modifier to fifth, matching the default branch of
     * invoke.
     */
    public ScreenLambda(p1.r_2 modifier, w1.r0_2 shape, y0.d_2 colors, y0.e_2 elevation, j1.e_2 content,
            int changed) {
        this.variant = 9;
        this.fifth = modifier;
        this.fourth = shape;
        this.second = colors;
        this.third = elevation;
        this.first = content;
    }
}
