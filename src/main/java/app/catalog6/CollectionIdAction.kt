/*
 * Runs an action for one collection's id, and index decides the type target must have. Index 0
 * expects a CollectionsEditorViewModel and passes hh.b0_2.z a CollectionsSuspendTask built with 5,
 * that viewModel and the id. Any other index expects a (String) -> Unit and calls it with the id.
 */
package app.catalog6

import app.collections.actions.CollectionsSuspendTask
import com.alsario.tvv3.domain.model.Collection

class CollectionIdAction(
    val target: Any,
    val collection: Collection,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                val viewModel = target as CollectionsEditorViewModel
                val collectionId: String = collection.id
                hh.b0_2.z(
                    androidx.lifecycle.o0_2.h(viewModel),
                    null,
                    null,
                    CollectionsSuspendTask(5, viewModel, collectionId, null),
                    3
                )
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (String) -> Unit).invoke(collection.id)
            }
        }
    }
}
