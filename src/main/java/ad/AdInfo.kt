package ad

/** A shown ad: where it was placed, its format and what it earned. */
class AdInfo(
    val placementId: String?,
    val adFormat: String?,
    val adUnitId: String?,
    val networkName: String?,
    val countryCode: String?,
    val revenue: Double,
    val currency: String?
)
