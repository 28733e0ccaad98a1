/*
 * Builds a fixed map of 47 string keys, each mapped to Boolean.TRUE, and returns it wrapped in
 * jd.b_2. buildFlags sizes the builder for exactly those entries and adds them in a set order.
 * Between some of the additions it reads a static stable field of a screen or helper class. The
 * graph and holder passed to the constructor are kept as final fields.
 */
package app.di2;

import app.catalog3.CatalogComposables;
import app.catalog5.CatalogScreenKt;
import app.catalog6.CollectionScreens;
import app.detail.DetailEvent;
import app.home.CatalogGridComposables;
import app.layout.DiscoverSearchScreens;
import app.player2.LiveTvStreamHelper;
import app.settings2.SettingAction;
import app.vpn2.VpnScreenKt;
import w7.b3_2;
import w7.g1_2;

public final class FlagsProvider implements ConfigListener, fd.a_2, fd.g_2, id.a_2 {
   public final AppDependencyGraph graph;
   public final ComponentHolder holder;

   public FlagsProvider(AppDependencyGraph graph, ComponentHolder holder) {
      this.graph = graph;
      this.holder = holder;
   }

   /**
    * Each call builds a new map from scratch, and nothing is cached between calls.
    */
   public final jd.b_2 buildFlags() {
      // 47 equals the number of c calls below, so this count and the builder's constructor
      // argument have to move in step with any key added or removed.
      w7.y_2.d(47, "expectedSize");
      g1_2 builder = new g1_2(47);
      // One shared Boolean.TRUE is the value for every key, so entries differ only by their key.
      Boolean enabled = Boolean.TRUE;
      builder.c("xb.a", enabled);
      builder.c("sb.e", enabled);
      builder.c("yb.f", enabled);
      builder.c("wb.f", enabled);
      // Reading these static fields triggers initialization of their classes.
      int settingActionInit = SettingAction.stable;
      builder.c("zb.x", enabled);
      // The same class is read again before a later key; the JVM initializes a class at most once,
      // so only the first read can trigger initialization and later ones just load the value.
      int settingActionInit2 = SettingAction.stable;
      builder.c("zb.m0", enabled);
      int discoverSearchInit = DiscoverSearchScreens.stable;
      builder.c("nc.u", enabled);
      int detailEventInit = DetailEvent.stable;
      builder.c("ac.n0", enabled);
      builder.c("bc.j", enabled);
      int settingActionInit3 = SettingAction.stable;
      builder.c("zb.b1", enabled);
      int catalogGridInit = CatalogGridComposables.stable;
      builder.c("dc.w2", enabled);
      builder.c("ec.k", enabled);
      int discoverSearchInit2 = DiscoverSearchScreens.stable;
      builder.c("nc.e0", enabled);
      int discoverSearchInit3 = DiscoverSearchScreens.stable;
      builder.c("nc.c2", enabled);
      builder.c("fc.a0", enabled);
      int detailEventInit2 = DetailEvent.stable;
      builder.c("ac.h6", enabled);
      builder.c("gc.c", enabled);
      builder.c("hc.a", enabled);
      builder.c("hc.k", enabled);
      int discoverSearchInit4 = DiscoverSearchScreens.stable;
      builder.c("nc.v2", enabled);
      builder.c("kc.i", enabled);
      builder.c("nc.j5", enabled);
      int liveTvInit = LiveTvStreamHelper.stable;
      builder.c("jc.i8", enabled);
      builder.c("kc.e1", enabled);
      builder.c("nc.w5", enabled);
      int vpnScreenInit = VpnScreenKt.stable;
      builder.c("rb.u0", enabled);
      int catalogInit = CatalogComposables.stable;
      builder.c("lc.w0", enabled);
      builder.c("mc.e", enabled);
      builder.c("ic.d", enabled);
      builder.c("oc.a0", enabled);
      builder.c("qb.a0", enabled);
      builder.c("qb.g1", enabled);
      builder.c("qb.r1", enabled);
      builder.c("jc.wa", enabled);
      builder.c("jc.bb", enabled);
      builder.c("jc.hc", enabled);
      builder.c("pc.a", enabled);
      builder.c("pc.m", enabled);
      builder.c("nc.z6", enabled);
      int vpnScreenInit2 = VpnScreenKt.stable;
      builder.c("rb.u1", enabled);
      builder.c("qc.h", enabled);
      builder.c("nc.v7", enabled);
      int catalogInit2 = CatalogComposables.stable;
      builder.c("lc.g1", enabled);
      builder.c("uc.v", enabled);
      int catalogScreenInit = CatalogScreenKt.stable;
      builder.c("rc.k", enabled);
      int catalogScreenInit2 = CatalogScreenKt.stable;
      builder.c("rc.t", enabled);
      int collectionInit = CollectionScreens.stable;
      builder.c("ub.q", enabled);
      // Called once, after all 47 entries have been added; the builder is not touched again
      // afterwards.
      b3_2 flags = builder.a(true);
      return new jd.b_2(flags);
   }
}
