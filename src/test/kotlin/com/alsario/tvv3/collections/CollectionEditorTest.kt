package com.alsario.tvv3.collections

import android.content.ClipData
import android.content.ClipboardManager
import com.alsario.tvv3.AlsaRioApplication
import com.alsario.tvv3.V3RouteTest
import com.selvemex.tv.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The collections route (24) and its editor (25), signed in as alice: a new collection saved, pasted JSON imported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlsaRioApplication::class)
class CollectionEditorTest : V3RouteTest() {

    /** Route 25: New collection opens the editor; the name typed there is saved and listed on route 24. */
    @Test
    fun newCollectionIsNamedSavedAndListed() = open("collections") {
        waitFor("collections", 60) { texts -> texts.takeIf { app.getString(R.string.collections_new) in it } }
        click(app.getString(R.string.collections_new))
        waitFor("the editor", 60) { texts -> texts.takeIf { app.getString(R.string.collections_editor_save) in it } }
        type("Weekend Films")
        click(app.getString(R.string.collections_editor_save))
        waitFor("the saved collection", 60) { texts ->
            texts.takeIf { "Weekend Films" in it && app.getString(R.string.collections_import) in it && app.getString(R.string.collections_editor_save) !in it }
        }
    }

    /** Route 25 on a tall screen, where the editor's Add folder row composes at once. */
    @Test
    @Config(qualifiers = "w960dp-h2000dp")
    fun newCollectionOnATallScreenShowsAddFolder() = open("collections") {
        waitFor("collections", 60) { texts -> texts.takeIf { app.getString(R.string.collections_new) in it } }
        click(app.getString(R.string.collections_new))
        waitFor("the editor's Add folder", 60) { texts -> texts.takeIf { app.getString(R.string.collections_editor_add_folder) in it } }
    }

    /** Route 24's import: pasted JSON is validated, then confirmed into the list. */
    @Test
    fun pastedJsonIsValidatedAndImported() = open("collections") {
        val confirm = app.getString(R.string.collections_import_confirm)
        waitFor("collections", 60) { texts -> texts.takeIf { app.getString(R.string.collections_import) in it } }
        click(app.getString(R.string.collections_import))
        activity.get().getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("collections", """[{"id":"pasted-1","title":"Pasted Picks","folders":[]}]"""))
        waitFor("the import form", 60) { texts -> texts.takeIf { app.getString(R.string.collections_paste) in it } }
        click(app.getString(R.string.collections_paste))
        // The form's heading has the confirm's text: the confirm is the second.
        waitFor("the validated import", 60) { texts -> texts.takeIf { it.count { t -> t == confirm } == 2 } }
        click(confirm)
        waitFor("the imported collection", 60) { texts -> texts.takeIf { "Pasted Picks" in it && confirm !in it } }
    }
}
