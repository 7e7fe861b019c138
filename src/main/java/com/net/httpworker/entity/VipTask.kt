/*
 * A value of six fields that implements Serializable, so it can pass through Java object
 * serialization.
 */
package com.net.httpworker.entity

import java.io.Serializable

data class VipTask(
    val date: String,
    val id: Int,
    val reward_amount: Int,
    val solid_line: Boolean,
    val state: Int,
    val user_id: Int,
) : Serializable
