package com.cb.rtm.im

import com.database.im.DaoMaster

/** Where the IM database lives and which schema version it holds. */
class DatabaseConfig(
    val name: String = "im.db",
    val version: Int = DaoMaster.SCHEMA_VERSION
)
