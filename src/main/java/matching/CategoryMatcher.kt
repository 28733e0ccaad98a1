package matching

import com.selvemex.tv.domain.model.Category

/** Finds a category by flexible matching of its slug, name or id against a few keywords. */
object CategoryMatcher {
    fun findCategory(categories: List<Category>, vararg keywords: String): Category? {
        val keys = keywords.map { it.lowercase() }
        fun fields(c: Category) = listOf(c.slug, c.name, c.id).map { it.lowercase().trim() }
        // An exact match on any keyword wins over a partial one.
        return categories.firstOrNull { c -> fields(c).any { it in keys } }
            ?: categories.firstOrNull { c -> fields(c).any { f -> keys.any { f.contains(it) } } }
    }
}
