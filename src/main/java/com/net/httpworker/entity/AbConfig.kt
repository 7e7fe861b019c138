package com.net.httpworker.entity

/** Which home list the backend picks for this user: index_list "double_list" is list "a". */
data class AbConfig(val index_list: String?)
