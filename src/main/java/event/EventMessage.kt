package event

/** An app-wide EventBus event; eventCode and type are other names of its code (9001, 9015, ...). */
class EventMessage(val code: Int) {
    val eventCode: Int
        get() = code

    val type: Int
        get() = code
}
