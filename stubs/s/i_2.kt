/*
 * Stands in for an animation type under its shortened name that its only use (a cast in
 * MetaPreviewDispatcher kind 12, which returns Unit) shows nothing more of: a plain marker.
 */
package s

interface i_2
