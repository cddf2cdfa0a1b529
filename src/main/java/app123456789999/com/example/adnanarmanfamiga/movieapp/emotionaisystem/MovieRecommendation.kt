/*
 * One suggested movie title paired with the text explaining the pick.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.emotionaisystem

data class MovieRecommendation(
    val title: String,
    val reason: String
)
