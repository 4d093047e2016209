/*
 * Mutable install-screen flags; both default to false.
 */
package at.fensadex.shaker.api.entities

data class InstallUiInfo(
        var shouldDisableGeoIpCheck: Boolean = false,
        var shouldEnableDownloadButton: Boolean = false
)
