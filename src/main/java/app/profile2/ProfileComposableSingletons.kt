/*
 * The profile screens' shared composable lambdas, as their compiled callers read them:
 * saveButtonContent is the label of the profile form's save button ("Save").
 */
package app.profile2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.selvemex.tv.R

object ProfileComposableSingletons {
    @JvmField
    val saveButtonContent: j1.e_2 = j1.e_2(-1107434612, SaveButtonLabel(), false)
}

/** The button row's content: the save label (row scope, composer, changed flags). */
private class SaveButtonLabel : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable { Text(stringResource(R.string.action_save)) } as (Composer, Int) -> Unit)(
            (composer as b1.u_2).composer, 0,
        )
        return Unit
    }
}
