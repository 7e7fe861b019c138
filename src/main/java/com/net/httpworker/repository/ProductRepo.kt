/*
 * A lazily created single instance whose getApi hands out UserRepo's ApiService for the store's
 * requests.
 */
package com.net.httpworker.repository

import network.ApiService

/** The store's calls. */
class ProductRepo private constructor() : BaseRepo() {
    fun getApi(): ApiService = UserRepo.apiService

    companion object {
        val instance by lazy { ProductRepo() }
    }
}
