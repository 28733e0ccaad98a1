/*
 * What a person-detail load shows: the loaded details, or the message why they could not be loaded.
 */
package app.person.ui

import com.alsario.tvv3.domain.model.PersonDetail

sealed interface PersonDetailState

data class SuccessState(val detail: PersonDetail) : PersonDetailState

data class ErrorState(val message: String) : PersonDetailState
