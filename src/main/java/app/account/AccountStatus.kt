/*
 * The account status the v3 player last saw (PlayerViewModel2.accountStatus). Nothing reads more
 * than the reference yet.
 */
package app.account

class AccountStatus
