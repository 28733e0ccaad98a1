package lambdas

import com.selvemex.tv.presentation.screens.category.CategoryViewModel

/**
 * A category view model call taking the focused card's value; [action] picks the call
 * (1 = the backdrop of the focused card, null when focus leaves it).
 */
class ViewModelAction(
    private val viewModel: CategoryViewModel,
    private val action: Int,
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        when (action) {
            1 -> viewModel.updateSelectedBackdrop(value)
        }
    }
}
