package com.net.httpworker.entity

import com.google.gson.annotations.SerializedName as JsonName

/** A store dialog's content for its pop code: title, text and the products on offer. */
data class ChargeDialogData(
    val title: String?,
    val describe: String?,
    @JsonName("product_list")
    val productList: List<Product>?,
)
