/*
 * Renders the item at a given index of a list, with the composable and item type chosen by kind.
 * Kind 0 draws featured channel cards, kind 1 hero banners, kind 2 news thumbnails, and kind 3
 * cast member rows. Any other kind draws support tickets. Every branch follows the same sequence:
 * compute dirty bits, decide whether to render, reuse or rebuild the click callback, draw the
 * item, then close the group.
 */
package app.home;

import com.alsario.tvv3.domain.model.MetaCastMember;
import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto;

import app.account.FeaturedChannelUi;
import app.account.HeroBannerUi;
import app.account.NewsItemUi;
import app.coroutine.SupportScreenKt;
import app.detail.ActionCallback;
import app.detail.MemberActionCallback;
import app.player2.LiveTvStreamHelper;
import app.theme.ThemeColors2;

import java.util.List;

public final class ItemListRenderer implements ke.p_2 {
   public final int kind;
   /**
    * Items must match the element type that kind expects; a mismatch fails at the cast inside the
    * branch.
    */
   public final List items;
   public final ke.k_2 onItemClick;

   public ItemListRenderer(List items, ke.k_2 onItemClick, int kind) {
      this.kind = kind;
      this.items = items;
      this.onItemClick = onItemClick;
   }

   @Override
   public final Object e(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      int kind = this.kind;
      Object unit = vd.r_2.a;
      // This sentinel is compared with the value returned by composer.R to tell whether a click
      // callback was stored yet.
      b1.h_2 empty = b1.o_2.a;
      List items = this.items;
      ke.k_2 onItemClick = this.onItemClick;
      switch(kind) {
      case 0: {
         c0.c_2 scope = (c0.c_2)scopeArg;
         int index = ((Number)indexArg).intValue();
         b1.u_2 composer = (b1.u_2)composerArg;
         int changed = ((Number)changedArg).intValue();
         int dirty;
         // Only bits the caller left unset are filled in. For example, with changed 0,
         // composer.f(scope) false and composer.d(index) true, dirty becomes 2 | 32 = 34. Then 34
         // & 0x93 is 2, which is not 146, so the second argument to composer.U is true.
         if ((changed & 6) == 0) {
            dirty = changed | (!composer.f(scope) ? 2 : 4);
         } else {
            dirty = changed;
         }
         if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
         }
         // When composer.U returns false, nothing is drawn and composer.X is called instead.
         if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
            // The index must lie within items, or List.get throws.
            FeaturedChannelUi item = (FeaturedChannelUi)items.get(index);
            // composer.d0 here is paired with composer.p(false) after drawing; keep the two
            // together when editing the branch.
            composer.d0(1395422146);
            p1.r_2 modifier = a0.c_2.i(a0.b2_2.q(p1.o_2.a, 150), 1.7777778F);
            h0.e_2 defaultShape = p5.p_2.a;
            p5.o_2 colors = p5.p_2.b(ThemeColors2.getOnSecondary(composer), 0L, composer, 0, 62);
            p5.u_2 shape = p5.p_2.e(h0.f_2.a(10), 6);
            // Both checks use the non-short-circuit | operator, so composer.f is called for
            // onItemClick and for the item every time.
            boolean invalid = composer.f(onItemClick) | composer.f(item);
            Object onClick = composer.R();
            // A new ActionCallback is built only when either input changed or nothing was stored
            // yet. It is then handed to composer.o0, and later passes reuse it.
            if (invalid || onClick == empty) {
               onClick = new ActionCallback(onItemClick, item, 5);
               composer.o0(onClick);
            }
            // The card content is a CardContentFunction for this item, wrapped by j1.f_2.d together
            // with its own key.
            p5.o1_2.c((kotlin.jvm.functions.Function0)onClick, modifier, shape, colors, null, null, null, j1.f_2.d(1091723495, new CardContentFunction(0, item), composer),
                  composer, 805306416, 484);
            composer.p(false);
         } else {
            composer.X();
         }
         return unit;
      }
      case 1: {
         c0.c_2 scope = (c0.c_2)scopeArg;
         int index = ((Number)indexArg).intValue();
         b1.u_2 composer = (b1.u_2)composerArg;
         int changed = ((Number)changedArg).intValue();
         int dirty;
         if ((changed & 6) == 0) {
            dirty = changed | (!composer.f(scope) ? 2 : 4);
         } else {
            dirty = changed;
         }
         if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
         }
         if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
            // Same callback reuse as the featured card, but with a different int passed to
            // ActionCallback, and the banner is drawn with HomeSectionsKt.ContentCard.
            HeroBannerUi banner = (HeroBannerUi)items.get(index);
            composer.d0(-174624979);
            boolean invalid = composer.f(onItemClick) | composer.f(banner);
            Object onClick = composer.R();
            if (invalid || onClick == empty) {
               onClick = new ActionCallback(onItemClick, banner, 6);
               composer.o0(onClick);
            }
            HomeSectionsKt.ContentCard(banner, (kotlin.jvm.functions.Function0)onClick, composer, 0);
            composer.p(false);
         } else {
            composer.X();
         }
         return unit;
      }
      case 2: {
         c0.c_2 scope = (c0.c_2)scopeArg;
         int index = ((Number)indexArg).intValue();
         b1.u_2 composer = (b1.u_2)composerArg;
         int changed = ((Number)changedArg).intValue();
         int dirty;
         if ((changed & 6) == 0) {
            dirty = changed | (!composer.f(scope) ? 2 : 4);
         } else {
            dirty = changed;
         }
         if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
         }
         if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
            NewsItemUi news = (NewsItemUi)items.get(index);
            composer.d0(281263987);
            boolean invalid = composer.f(onItemClick) | composer.f(news);
            Object onClick = composer.R();
            if (invalid || onClick == empty) {
               // The int passed to ActionCallback differs in each branch, and this branch uses its
               // own value.
               onClick = new ActionCallback(onItemClick, news, 7);
               composer.o0(onClick);
            }
            HomeSectionsKt.VideoThumbnail(news, (kotlin.jvm.functions.Function0)onClick, composer, 0);
            composer.p(false);
         } else {
            composer.X();
         }
         return unit;
      }
      case 3: {
         c0.c_2 scope = (c0.c_2)scopeArg;
         int index = ((Number)indexArg).intValue();
         b1.u_2 composer = (b1.u_2)composerArg;
         int changed = ((Number)changedArg).intValue();
         int dirty;
         if ((changed & 6) == 0) {
            dirty = changed | (!composer.f(scope) ? 2 : 4);
         } else {
            dirty = changed;
         }
         if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
         }
         if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
            MetaCastMember member = (MetaCastMember)items.get(index);
            composer.d0(-1996208063);
            boolean invalid = composer.f(onItemClick) | composer.f(member);
            Object onClick = composer.R();
            if (invalid || onClick == empty) {
               // Cast members use MemberActionCallback rather than ActionCallback; its
               // rebuild-or-reuse rule is the same.
               onClick = new MemberActionCallback(onItemClick, member, 2);
               composer.o0(onClick);
            }
            LiveTvStreamHelper.CastMemberRow(member, (kotlin.jvm.functions.Function0)onClick, composer, 0);
            composer.p(false);
         } else {
            composer.X();
         }
         return unit;
      }
      default: {
         c0.c_2 scope = (c0.c_2)scopeArg;
         int index = ((Number)indexArg).intValue();
         b1.u_2 composer = (b1.u_2)composerArg;
         int changed = ((Number)changedArg).intValue();
         int dirty;
         if ((changed & 6) == 0) {
            dirty = changed | (!composer.f(scope) ? 2 : 4);
         } else {
            dirty = changed;
         }
         if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
         }
         if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
            // Any kind above 3 falls here, so items must hold AlsaRioSupportTicketDto entries.
            AlsaRioSupportTicketDto ticket = (AlsaRioSupportTicketDto)items.get(index);
            composer.d0(-1767043952);
            boolean invalid = composer.f(onItemClick) | composer.f(ticket);
            Object onClick = composer.R();
            if (invalid || onClick == empty) {
               onClick = new ActionCallback(onItemClick, ticket, 24);
               composer.o0(onClick);
            }
            SupportScreenKt.ticketListItem(ticket, (kotlin.jvm.functions.Function0)onClick, composer, 0);
            composer.p(false);
         } else {
            composer.X();
         }
         return unit;
      }
      }
   }
}
