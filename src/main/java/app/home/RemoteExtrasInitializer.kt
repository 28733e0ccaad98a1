/*
 * Hands the remote_extras content to scope at most once: a null content does nothing, and the
 * shared added flag stops every later invoke.
 */
package app.home

import app.settings2.StepperButtonContent
import com.alsario.tvv3.data.local.ValueTransformer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Ref.BooleanRef

public final class RemoteExtrasInitializer(public val content: Function5<Any?, Any?, Any?, Any?, Any?, Unit>?, public val added: BooleanRef, public val scope: d0.j, public val itemSize: Float) : Function0<Unit> {
    override fun invoke() {
        val value: Function5<Any?, Any?, Any?, Any?, Any?, Unit> = this.content ?: return
        val value2: BooleanRef = this.added
        if (value2.element) {
            return
        }
        // The flag is set before the call, so even if that call throws, later invokes sharing this
        // BooleanRef return at the check above.
        value2.element = true
        this.scope.p("remote_extras", ValueTransformer(27), "remote_extras", j1.e_2(-113581481, StepperButtonContent(value, this.itemSize), true))
    }
}
