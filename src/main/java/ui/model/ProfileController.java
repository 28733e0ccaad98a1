/*
 * Builds two state holders from a ServerFilterAction: one seeded from its source and also exposed
 * through actions, and a separate one seeded with x.f.
 */
package ui.model;

import kh.e1_2;
import kh.o0_2;
import kh.t0_2;
import wd.x;

public final class ProfileController {
    public final ServerFilterAction host;
    public final e1_2 stateFlow;
    public final o0_2 actions;
    public final e1_2 loadingFlow;

    public ProfileController(ServerFilterAction host) {
        this.host = host;
        this.stateFlow = t0_2.c(new EpisodeItemLambda(host.source));
        // actions wraps the same stateFlow instance, so stateFlow must be assigned before this
        // line.
        this.actions = new o0_2(this.stateFlow);
        this.loadingFlow = t0_2.c(x.f);
    }
}
