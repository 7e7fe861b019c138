/*
 * An immutable holder of three strings; unlike the task types, it does not implement Serializable.
 */
package com.net.httpworker.entity

data class VipEquity(
    val icon: String,
    val name: String,
    val desc: String,
)
