package com.net.httpworker.entity

/** One page of the user's call records. */
data class CallRecordData(val records: List<Record>?) {
    data class Record(val anchor_id: Int, val nickname: String?, val avatar: String?, val duration: Int, val created_at: String?)
}
