/*
 * The monetization info a stream answered with instead of playing. The player stores it in its UI
 * state; nothing reads members from it.
 */
package app.account

class StreamInfo
