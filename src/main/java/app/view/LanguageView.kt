/*
 * Declares the navigation and favourite-language results a language screen's view must handle.
 */
package app.view

import app.callback.BaseView
import com.net.httpworker.entity.FavLanguage

interface LanguageView : BaseView {
    fun toMain()
    fun toRegister()
    fun favSetLanguageSuccess()
    fun favSLanguageFailed()
    fun toSetFavLanguage(data: List<FavLanguage.FavLanguageBean?>?)
}
