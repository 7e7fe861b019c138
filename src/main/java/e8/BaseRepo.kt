package e8

/** Base of the repositories that hand out the backend's service interfaces (UserRepo, ProductRepo). */
open class BaseRepo
