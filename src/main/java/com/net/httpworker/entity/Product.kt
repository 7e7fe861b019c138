package com.net.httpworker.entity

import java.io.Serializable

/** A product on sale; selected is the screen's own choice flag. */
data class Product(
    val id: Int,
    val sku: String?,
    val name: String?,
    val display_unit: String?,
    val display_price: String?,
    val describe: String?,
    val discount: String?,
    val goo_price: Double?,
    var selected: Boolean = false,
) : Serializable
