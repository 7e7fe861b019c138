package ads

/** The ad unit (placement) ids from the backend's app config. */
object AdUnitIds {
    @JvmField
    var rewardAdIds: List<String>? = null

    @JvmField
    var interstitialAdIds: List<String>? = null
}
