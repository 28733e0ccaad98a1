/*
 * A merged Function0 of the checkout dialog (compiled form): kind selects the body. Kind 23 is the
 * dialog's Retry: it asks the purchase view model again for the dialog's offer of that title.
 */
package b1

import app.catalog3.PurchaseViewModel
import com.alsario.tvv3.domain.model.ContentOffer

class p_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : ke.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            23 -> (first as PurchaseViewModel).requestOffer(second as String, (third as ContentOffer).id)
        }
        return Unit
    }
}
