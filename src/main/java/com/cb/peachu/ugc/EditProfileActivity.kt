package com.cb.peachu.ugc

/** Editing the profile is the profile screen (/ugc/profile/activity): one screen under both names. */
typealias EditProfileActivity = ProfileActivity
