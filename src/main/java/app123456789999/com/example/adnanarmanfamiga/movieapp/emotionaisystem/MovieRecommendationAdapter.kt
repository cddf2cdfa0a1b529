/*
 * Shows each MovieRecommendation as a row with its title, its reason and a search button. The list
 * is fixed when the adapter is built, so new results need a new adapter. A row's button hands that
 * row's item to the onSearchClick callback.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.emotionaisystem

import app.home.LayoutIds
import app.home.ViewIds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class MovieRecommendationAdapter(
    private val recommendations: List<MovieRecommendation>,
    private val onSearchClick: (MovieRecommendation) -> Unit
) : RecyclerView.Adapter<MovieRecommendationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_movie_recommendation, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recommendation = recommendations[position]
        holder.titleTextView.text = recommendation.title
        holder.reasonTextView.text = recommendation.reason
        // The listener is reset on every bind, so a recycled row never reports the item it showed
        // before.
        holder.searchButton.setOnClickListener { onSearchClick(recommendation) }
    }

    override fun getItemCount(): Int = recommendations.size

    /**
     * Looks up the three child views once per inflated row, so binding only sets text and
     * listeners.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(ViewIds.titleTextView)
        val reasonTextView: TextView = itemView.findViewById(ViewIds.reasonTextView)
        val searchButton: ImageButton = itemView.findViewById(ViewIds.searchButton)
    }
}
