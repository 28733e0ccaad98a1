/*
 * PinnedDns under the name the branding refresh gives it when it replaces the pin rules.
 */
package app.account

typealias DnsPinnedHttpDns = PinnedDns
