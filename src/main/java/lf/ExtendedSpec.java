/*
 * A marker type that adds no members to BaseStage.
 */
package lf;

import ze.BaseStage;

public interface ExtendedSpec extends BaseStage {
}
