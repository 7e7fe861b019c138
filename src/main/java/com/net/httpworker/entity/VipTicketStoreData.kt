/*
 * Gson maps the snake_case keys through the JsonName alias; vipUserInfo is a nested VipUserInfo
 * read from user_info, and only productList may be null.
 */
package com.net.httpworker.entity

import com.google.gson.annotations.SerializedName as JsonName

data class VipTicketStoreData(
    @JsonName("user_info")
    val vipUserInfo: VipUserInfo,
    @JsonName("equity_url")
    val equityUrl: String,
    @JsonName("button_text")
    val buttonText: String,
    @JsonName("product_list")
    val productList: List<Product>?,

    )
