/*
 * Holds a nullable title and description, plus start and end dates kept as strings.
 */
package at.fensadex.shaker.entity

class FirebaseAppConfig {
    var title: String? = null
    var description: String? = null
    var startDate: String? = null
    var endDate: String? = null
}
