/*
 * Holds one selectable language row, whose isSelected flag marks the row the adapter highlights.
 */
package com.pririnia.main.settings

import com.pririnia.utils.Constants

class LanguageModel {
    var language: Constants.AppLanguages? = null
    var languageName: String? = null
    var languageNameInEng: String? = null
    var languageCode: String? = null
    var isSelected = false
}
