/*
 * Maps a case number to one of two actions on a HomeViewModel. Most cases pass a layoutPreferences
 * property through l().h(...) with a SettingsFlagUpdate or CatalogStateLambda built from the owner
 * and an index. Cases 6, 12, 14 and 16 write the value argument into one field of mutableUiState.
 * Cases 7, 13, 15 and 17 pass a lambda that calls this function again with one of those four cases
 * and the value it receives.
 */
package app.settings2

import kh.h
import kh.l

/**
 * Корутины HomeViewModel: case 0..5, 7..11, 13, 15, 17..29 подписываются на flow
 * из layoutPreferences и передают значения обработчикам; case 6, 12, 14, 16
 * записывают полученное значение в mutableUiState.
 */
internal suspend fun stateUpdateCoroutine(case: Int, owner: HomeViewModel, value: Int = 0) {
    // The value argument, which defaults to 0, is read only by cases 6, 12, 14 and 16. Any other
    // number, including 29 or a negative value, goes to the else branch.
    when (case) {
        0 -> owner.layoutPreferences.showTuning.l().h(SettingsFlagUpdate(owner, 0))
        1 -> owner.layoutPreferences.groupPc.l().h(SettingsFlagUpdate(owner, 1))
        2 -> owner.layoutPreferences.showHdrCalibration.l().h(SettingsFlagUpdate(owner, 2))
        3 -> owner.layoutPreferences.languageCode.l().h(SettingsFlagUpdate(owner, 3))
        4 -> owner.layoutPreferences.dateFormatLegacy.l().h(SettingsFlagUpdate(owner, 4))
        5 -> owner.layoutPreferences.focusableMode.l().h(SettingsFlagUpdate(owner, 5))
        6 -> {
            val uiState = owner.mutableUiState
            // The loop reads the state and builds the copy, then retries if compareAndSet fails
            // because the state no longer equals current. Each retry starts from the state that
            // replaced it.
            do {
                val current = uiState.value
                val updated = current.copy(uhdInfoText = value)
                // При равенстве сохраняется прежний экземпляр состояния
                val next = if (updated != current) updated else current
            } while (!uiState.compareAndSet(current, next))
        }
        // For example, if the lambda receives 5, it runs case 6 with value 5, and uhdInfoText
        // becomes 5.
        7 -> owner.layoutPreferences.uhdInfoText.l().h { stateUpdateCoroutine(6, owner, it) }
        // SettingsFlagUpdate indices do not match case numbers. Case 8 uses index 6, case 22 uses
        // 8, and case 18 uses 9.
        8 -> owner.layoutPreferences.streamingHealthMode.l().h(SettingsFlagUpdate(owner, 6))
        9 -> owner.layoutPreferences.showStatusOverlay.l().h(SettingsFlagUpdate(owner, 7))
        // CatalogStateLambda takes only the indices 0, 1 and 2, used by cases 11, 10 and 23.
        10 -> owner.layoutPreferences.checkUpdatesOnStart.l().h(CatalogStateLambda(owner, 1))
        11 -> owner.layoutPreferences.categoryEnabledJson.l().h(CatalogStateLambda(owner, 0))
        12 -> {
            val uiState = owner.mutableUiState
            do {
                val current = uiState.value
                val updated = current.copy(pcFriendlyRateLevel = value)
                val next = if (updated != current) updated else current
            } while (!uiState.compareAndSet(current, next))
        }
        // Case 13 runs case 12 and passes its value on to pcFriendlyRateLevel.
        13 -> owner.layoutPreferences.pcFriendlyRateLevel.l().h { stateUpdateCoroutine(12, owner, it) }
        14 -> {
            val uiState = owner.mutableUiState
            do {
                val current = uiState.value
                val updated = current.copy(fileManagerFontSize = value)
                val next = if (updated != current) updated else current
            } while (!uiState.compareAndSet(current, next))
        }
        // Case 15 runs case 14 and passes its value on to fileManagerFontSize.
        15 -> owner.layoutPreferences.fileManagerFontSize.l().h { stateUpdateCoroutine(14, owner, it) }
        16 -> {
            val uiState = owner.mutableUiState
            do {
                val current = uiState.value
                val updated = current.copy(playerFontFamilyIndex = value)
                val next = if (updated != current) updated else current
            } while (!uiState.compareAndSet(current, next))
        }
        // Case 17 runs case 16 and passes its value on to playerFontFamilyIndex.
        17 -> owner.layoutPreferences.playerFontFamilyIndex.l().h { stateUpdateCoroutine(16, owner, it) }
        18 -> owner.layoutPreferences.hideFocusedScrollbarForPcFriendly.l().h(SettingsFlagUpdate(owner, 9))
        19 -> owner.layoutPreferences.pcFriendlyControlKeys.l().h(SettingsFlagUpdate(owner, 10))
        20 -> owner.layoutPreferences.pcFriendlyFocusRing.l().h(SettingsFlagUpdate(owner, 11))
        21 -> owner.layoutPreferences.pcFriendlyCompactRows.l().h(SettingsFlagUpdate(owner, 12))
        22 -> owner.layoutPreferences.mediaSortField.l().h(SettingsFlagUpdate(owner, 8))
        23 -> owner.layoutPreferences.mediaSortDirection.l().h(CatalogStateLambda(owner, 2))
        24 -> owner.layoutPreferences.summaryLineSize.l().h(SettingsFlagUpdate(owner, 13))
        25 -> owner.layoutPreferences.displayLineSize.l().h(SettingsFlagUpdate(owner, 14))
        26 -> owner.layoutPreferences.logoHorizontalAlign.l().h(SettingsFlagUpdate(owner, 15))
        27 -> owner.layoutPreferences.lineAlignment.l().h(SettingsFlagUpdate(owner, 16))
        // SettingsFlagUpdate index 18 belongs to the else branch. That branch uses mediaLineGap
        // for every case without its own branch.
        28 -> owner.layoutPreferences.mediaYearVisible.l().h(SettingsFlagUpdate(owner, 17))
        else -> owner.layoutPreferences.mediaLineGap.l().h(SettingsFlagUpdate(owner, 18))
    }
}
