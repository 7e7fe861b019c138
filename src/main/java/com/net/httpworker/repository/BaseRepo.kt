package com.net.httpworker.repository

/** Base of the repositories that hand out the backend's service interfaces (UserRepo, ProductRepo). */
open class BaseRepo
