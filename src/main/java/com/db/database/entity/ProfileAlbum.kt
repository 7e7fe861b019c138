package com.db.database.entity

/** One photo of a user's profile album. */
class ProfileAlbum(var url: String? = null)
