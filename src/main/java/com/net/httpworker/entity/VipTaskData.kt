/*
 * A Serializable wrapper that pairs a nullable, mutable list of VipTask with an integer count.
 */
package com.net.httpworker.entity

import java.io.Serializable

data class VipTaskData(
    val list: MutableList<VipTask>?,
    val not_reached: Int,
) : Serializable
