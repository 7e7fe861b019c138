package entity

/** A Firebase event already handled, stored in the FIREBASE_EVENT table by its eventId. */
class FirebaseEventEntity {
    var id: Long? = null
    var eventId: String? = null
    var timestamp: Long = 0L
}
