/*
 * Where sending an issue report (or a profile update) stands: nothing sent yet, on its way, sent,
 * or refused. The report screen disables its send button while Sending and closes on Sent.
 */
package app.catalog3

enum class SendStatus {
    Idle,
    Sending,
    Sent,
    Failed
}
