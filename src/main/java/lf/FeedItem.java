/*
 * A concrete RoleDividerLambda that adds nothing. Its constructor passes all eleven arguments to
 * the superclass unchanged, so all its behaviour comes from RoleDividerLambda.
 */
package lf;

import jf.EpisodeItemLambda;

import af.Source;
import ze.Scope;
import ze.Options;
import ze.Policy;
import zf.Payload;

public final class FeedItem extends RoleDividerLambda {
   public FeedItem(Scope provider, Source reg, int source, EpisodeItemLambda payload, boolean report, Payload slots, Options trigger, Policy labels, int warnings, boolean type, vd.j typeArguments) {
      super(provider, reg, source, payload, report, slots, trigger, labels, warnings, type, typeArguments);
   }
}
