/*
 * Callbacks a view gets for loaded data, empty results, network errors and request completion.
 */
package app.callback

interface DataLoadListener<T> : BaseView {
    fun onDataLoadSuccess(data: T?)
    fun onEmptyView()
    fun onNetError()
    fun onRequestFinish()
}
