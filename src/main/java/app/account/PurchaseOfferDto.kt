/*
 * One purchase offer of a title as the backend sends it (with a PURCHASE_REQUIRED answer and in the
 * title's details): AlsaRioContentOfferDto.
 */
package app.account

typealias PurchaseOfferDto = com.alsario.tvv3.alsario.AlsaRioContentOfferDto
