/*
 * Gson's SerializedName, imported as JsonName, maps the snake_case JSON keys onto camelCase
 * properties; both lists may be null.
 */
package com.net.httpworker.entity

import com.google.gson.annotations.SerializedName as JsonName

data class VipTicketPopUpData(
    @JsonName("equity_list")
    val equityList: List<VipEquity>?,
    @JsonName("product_list")
    val productList: List<Product>?,
    @JsonName("know_more_text")
    val knowMoreText: String,
)
