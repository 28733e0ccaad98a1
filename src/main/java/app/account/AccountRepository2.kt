/*
 * Checks whether a title is purchased and starts the purchase of an offer through the API service,
 * turning every outcome into a value instead of throwing. checkActive yields false when the call
 * fails or throws. purchaseOffer maps responses to CheckoutState, reading error bodies through
 * extractErrorMessage.
 */
package app.account

import java.util.UUID
import org.json.JSONObject

class AccountRepository2(private val api: ApiService) {
    suspend fun checkActive(itemId: String): Boolean { return try { val detailsResponse = api.getContentDetails(itemId); val d = detailsResponse.body(); detailsResponse.isSuccessful && d?.purchased == true } catch (e: Throwable) { false } }

    suspend fun purchaseOffer(itemId: String, offerId: String): app.account.CheckoutState {
        return try {
            // A numeric offer id is sent as a Long, so "42" becomes 42; any other id is sent as
            // the string. Each call gets a fresh random idempotency key.
            val resolvedOffer = offerId.toLongOrNull() ?: offerId; val idempotencyKey = UUID.randomUUID().toString()
            val purchaseResponse = api.purchaseTitle(itemId, idempotencyKey, mapOf("offer_id" to resolvedOffer))
            val httpResponse = purchaseResponse.raw()
            // HTTP 409 returns Conflict before the body is read.
            if (httpResponse.code.toInt() == 409) return app.account.CheckoutState.Conflict
            // A blank url counts as missing, so a successful response without one yields
            // Failed("Empty response").
            val body = purchaseResponse.body(); val publicUrl = body?.url?.takeIf { it.isNotBlank() }
            when { httpResponse.isSuccessful && publicUrl != null -> app.account.Checkout(app.account.TitlePurchaseCheckout(publicUrl, body!!.amountCents, body.taxCents, body.currency)); httpResponse.isSuccessful -> app.account.Failed("Empty response"); else -> { val errorJson = purchaseResponse.errorBody()?.string(); val msg = extractErrorMessage(httpResponse.code, errorJson); app.account.Failed(msg) } }
        } catch (ex: Exception) { app.account.Failed(ex.message ?: "Unknown error") }
    }

    companion object {
        fun extractErrorMessage(httpCode: Int, bodyString: String?): String {
            if (bodyString.isNullOrBlank()) return "HTTP $httpCode"
            // A non-blank message wins, then error, trimmed. For example {"error":" busy "} gives
            // "busy", while unparsable JSON or two blank fields gives "HTTP 500" for code 500.
            return try { val json = JSONObject(bodyString); (json.optString("message").ifBlank { null } ?: json.optString("error")).trim().ifBlank { null } ?: "HTTP $httpCode" } catch (e: Throwable) { "HTTP $httpCode" }
        }
    }
}
