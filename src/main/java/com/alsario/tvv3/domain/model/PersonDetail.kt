/*
 * A person's page: biography, dates, birthplace, portrait and the titles they directed or acted
 * in.
 */
package com.alsario.tvv3.domain.model

data class PersonDetail(
    val id: Int,
    val name: String,
    val biography: String? = null,
    val birthday: String? = null,
    val deathday: String? = null,
    val placeOfBirth: String? = null,
    val profileUrl: String? = null,
    val knownForDepartment: String? = null,
    val directing: List<MetaPreview> = emptyList(),
    val acting: List<MetaPreview> = emptyList()
)
