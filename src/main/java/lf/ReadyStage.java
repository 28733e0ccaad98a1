/*
 * A Stage that can produce a new ReadyStage from two keys, a root list and a node.
 */
package lf;

import java.util.ArrayList;

import qg.Key;

import ze.Stage;

public interface ReadyStage extends Stage {
   ReadyStage rebuild(Key codec, ArrayList desiredRoots, Key l, vd.j node);
}
