/*
 * A kids group chip's click (kind 0): it selects the chip's group on the kids page, which loads
 * that group's titles.
 */
package kids

import app.kids.KidsGroupRailUi
import app.kids.KidsState

class KidsActions(
    @JvmField val kidsState: KidsState,
    @JvmField val group: KidsGroupRailUi,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        kidsState.selectGroup(group.groupId)
    }
}
