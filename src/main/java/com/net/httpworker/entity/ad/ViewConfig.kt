package com.net.httpworker.entity.ad

/** How many ads of a type the user has watched today, of how many, and the reward for one. */
data class ViewConfig(val view_count: Int, val max_count: Int, val reward: Int)
