/*
 * Runs a text classification's primary action, as a text field's context menu does: the first
 * remote action's pending intent when there is one, otherwise the classification's own intent.
 */
@file:JvmName("TextClassificationActions")

package app.textaction

import android.content.Context
import android.content.Intent
import android.view.textclassifier.TextClassification

fun performTextClassification(context: Context, classification: TextClassification) {
    val action = classification.actions.firstOrNull()
    if (action != null) {
        action.actionIntent.send()
        return
    }
    @Suppress("DEPRECATION")
    val intent = classification.intent ?: return
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
