/*
 * One cast member of a title: name, role played and portrait URL.
 */
package com.alsario.tvv3.domain.model

data class MetaCastMember(
    val name: String,
    val character: String? = null,
    val imageUrl: String? = null
)
