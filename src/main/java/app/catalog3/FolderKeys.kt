/*
 * The key a collection folder's card goes by (its focus requester in the folder maps, the
 * selected folder): the same "col_folder_<collection>_<folder>" key the home grid gives a folder.
 */
package app.catalog3

import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.CollectionFolder

fun folderKey(collection: Collection, folder: CollectionFolder): String =
    "col_folder_${collection.id}_${folder.id}"
