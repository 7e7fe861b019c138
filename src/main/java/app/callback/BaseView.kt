package app.callback

/** The view side of a screen's presenter contract. */
interface BaseView
