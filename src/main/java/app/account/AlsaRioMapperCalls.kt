/*
 * The AlsaRioMapper entry points that repositories call by name (AlsaRioMapper.toMeta(dto), ...).
 * Each hands on to the extension or top-level mapping function of the same job in AlsaRioMapper.kt;
 * the catalog-row builders add the paging state (hasMore, current page) to the row built there.
 */
package app.account

import com.alsario.tvv3.alsario.AlsaRioCategoryDto
import com.alsario.tvv3.alsario.AlsaRioContentDetailsDto
import com.alsario.tvv3.alsario.AlsaRioContentItemDto
import com.alsario.tvv3.alsario.AlsaRioSeriesSummaryDto
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Meta

object AlsaRioMapper {
    fun trimToNull(value: String?): String? = value.trimToNull()

    fun isSupportedCategory(category: AlsaRioCategoryDto): Boolean = category.isSupportedCategory()

    fun isDramaCategory(category: AlsaRioCategoryDto): Boolean = category.isDramaCategory()

    fun parseContentType(rawCategoryType: String?, contentType: ContentType?): ContentType =
        app.account.parseContentType(rawCategoryType, contentType)

    fun toMeta(dto: AlsaRioContentDetailsDto): Meta = dto.toMeta()

    fun seriesSummaryToMeta(dto: AlsaRioSeriesSummaryDto): Meta = dto.toMetaSeries()

    fun toMetaPreview(dto: AlsaRioContentItemDto, type: ContentType): MetaPreviewCompat = dto.toMetaPreview(type)

    fun mapContentItem(dto: AlsaRioContentItemDto, type: ContentType): MetaPreviewCompat = dto.toMetaPreview(type)

    /** A row of fixed items with the default page size and no paging. */
    fun buildCatalogRow(id: String, name: String, type: ContentType, items: List<AlsaRioContentItemDto>): CatalogRow =
        createDefaultCatalogRow(id, name, type, items)

    /**
     * One page of a remote catalog: offset and limit give the page index, hasMorePages whether a
     * further page can be requested.
     */
    fun createCatalogRow(
        id: String,
        title: String,
        contentType: ContentType,
        items: List<AlsaRioContentItemDto>,
        hasMorePages: Boolean,
        offset: Int,
        limit: Int,
    ): CatalogRow {
        val pageSize = limit.coerceAtLeast(1)
        return app.account.createCatalogRow(id, title, contentType, items, false, items.size, pageSize)
            .copy(hasMore = hasMorePages, currentPage = offset / pageSize, supportsPaging = true)
    }

    fun toCatalogRow(
        category: String,
        tag: String,
        type: ContentType,
        items: List<AlsaRioContentItemDto>,
        hasMore: Boolean,
        skip: Int,
        limit: Int,
    ): CatalogRow = createCatalogRow(category, tag, type, items, hasMore, skip, limit)
}
