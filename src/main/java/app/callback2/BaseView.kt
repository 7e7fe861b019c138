package app.callback2

/** The view side of a screen's presenter contract. */
interface BaseView
