/*
 * The kinds of entry a home catalog grid lists: the hero section (Hero), a content item
 * (ContentItem), a collection header (CollectionHeaderItem) and a collection folder
 * (CollectionFolderItem). HomeGridBuilder and RetainKeysSuspend tell them apart by type.
 */
package app.home

sealed class CatalogRoute
