/*
 * Lets the user pick an emotion from a spinner or type one, then fetches movie suggestions for it
 * and lists them. Tapping a row's search button opens the search screen for that title. A click
 * runs from the button listener into getMovieRecommendations, which launches a coroutine on the
 * main thread, shows the loading state and awaits getAIRecommendation on the IO dispatcher. It
 * then either displays the list or shows a toast. Service failures are replaced by a fixed
 * one-item list inside getAIRecommendation, so they reach the screen as that list, not as the
 * error toast.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.emotionaisystem

import app.home.LayoutIds
import app.home.ViewIds

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app123456789999.com.example.adnanarmanfamiga.movieapp.searchFeature.search
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.AndroidUtil

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmotionBasedRecommenderActivity : AppCompatActivity() {

    /**
     * These lateinit fields are all assigned in onCreate; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var openAIService: OpenAIService
    private lateinit var emotionSpinner: Spinner
    private lateinit var customEmotionEditText: EditText
    private lateinit var getRecommendationsButton: Button
    private lateinit var recommendationsRecyclerView: RecyclerView
    private lateinit var loadingProgressBar: ProgressBar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_emotion_based_recommender)

        // Created once per activity instance and shared by every button click.
        openAIService = OpenAIService("YOUR_OPENAI_API_KEY")

        emotionSpinner = findViewById(ViewIds.emotionSpinner)
        customEmotionEditText = findViewById(ViewIds.customEmotionEditText)
        getRecommendationsButton = findViewById(ViewIds.getRecommendationsButton)
        recommendationsRecyclerView = findViewById(ViewIds.recommendationsRecyclerView)
        // A RecyclerView with no layout manager lays out no rows, so this is set before any
        // adapter is attached.
        recommendationsRecyclerView.layoutManager = LinearLayoutManager(this)
        loadingProgressBar = findViewById(ViewIds.loadingProgressBar)

        // Both setup calls come after the findViewById lookups because they read the view fields.
        setupEmotionSpinner()
        setupGetRecommendationsButton()
    }

    private fun setupEmotionSpinner() {
        // Each label, lowercased, matches a branch in simulateAIRecommendation, e.g. "Nostalgic"
        // becomes "nostalgic".
        val emotions = listOf("Happy", "Sad", "Excited", "Relaxed", "Anxious", "Angry", "Nostalgic", "Confused", "Motivated", "Bored")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, emotions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        emotionSpinner.adapter = adapter
    }

    private fun setupGetRecommendationsButton() {
        getRecommendationsButton.setOnClickListener {
            // The cast holds because the spinner adapter is built from a list of String.
            val selectedEmotion = emotionSpinner.selectedItem as String
            val customEmotion = customEmotionEditText.text.toString()
            // Typed text wins over the spinner: with "Happy" selected and "tired" typed, "tired"
            // is sent. Text of only spaces is not empty, so it is sent as typed.
            val emotionToUse = if (customEmotion.isNotEmpty()) customEmotion else selectedEmotion
            getMovieRecommendations(emotionToUse)
        }
    }

    private fun getMovieRecommendations(emotion: String) {
        // lifecycleScope runs this block on the main thread and cancels it when the activity is
        // destroyed, so the view changes inside need no thread switch.
        lifecycleScope.launch {
            try {
                showLoadingIndicator()
                // Suspends here while the request runs on the IO dispatcher; the main thread stays
                // free meanwhile.
                val recommendations = getAIRecommendation(emotion)
                hideLoadingIndicator()
                // An empty list can only come straight from the service, since the fallback path
                // always returns one item.
                if (recommendations.isNotEmpty()) {
                    displayRecommendations(recommendations)
                } else {
                    showErrorMessage("No recommendations found for the given emotion.")
                }
            } catch (e: Exception) {
                // A request cut off by leaving the screen ends quietly.
                if (e is CancellationException) throw e
                // Without this, a failure would leave the progress bar showing and the list
                // hidden.
                hideLoadingIndicator()
                Log.e("MovieRecommendation", "Error getting recommendations: ${e.message}")
                showErrorMessage("An error occurred while fetching recommendations. Please try again.")
            }
        }
    }

    /**
     * withContext moves the blocking call to the IO dispatcher and hands its result back to the
     * caller's main-thread coroutine.
     */
    private suspend fun getAIRecommendation(emotion: String): List<MovieRecommendation> = withContext(Dispatchers.IO) {
        try {
            openAIService.getMovieRecommendations(emotion)
        } catch (e: Exception) {
            Log.e("AI Recommendation", "Error: ${e.message}")
            listOf(MovieRecommendation("Forrest Gump", "A universally appealing film that covers a wide range of emotions."))
        }
    }

    /**
     * Returns two fixed suggestions per emotion after a pause, with no service call.
     */
    private suspend fun simulateAIRecommendation(emotion: String): List<MovieRecommendation> {
        delay(2000) // Simulating network delay
        // Lowercasing lets "Happy" and "HAPPY" both reach "happy". A typed emotion such as "tired"
        // matches no branch and gets the else pair.
        return when (emotion.lowercase()) {
            "happy" -> listOf(
                MovieRecommendation("La La Land", "This upbeat musical will complement your happy mood with its colorful scenes and catchy tunes."),
                MovieRecommendation("The Intouchables", "A heartwarming comedy that will reinforce your positive emotions.")
            )
            "sad" -> listOf(
                MovieRecommendation("The Shawshank Redemption", "This inspiring drama about hope and friendship can help lift your spirits."),
                MovieRecommendation("Inside Out", "An animated film that explores emotions and can help you process your feelings.")
            )
            "excited" -> listOf(
                MovieRecommendation("Mad Max: Fury Road", "This high-octane action film will match your excitement with its intense pacing."),
                MovieRecommendation("Avengers: Endgame", "An epic superhero movie that will keep your adrenaline pumping.")
            )
            "relaxed" -> listOf(
                MovieRecommendation("The Secret Life of Walter Mitty", "A calm, beautiful journey that complements your relaxed state."),
                MovieRecommendation("The Grand Budapest Hotel", "A whimsical and visually pleasing film to enjoy while you're relaxed.")
            )
            "anxious" -> listOf(
                MovieRecommendation("The King's Speech", "An inspiring story about overcoming anxiety that might resonate with you."),
                MovieRecommendation("Amélie", "A charming and feel-good movie that can help ease your anxiety.")
            )
            "angry" -> listOf(
                MovieRecommendation("12 Angry Men", "A thought-provoking drama that might help channel your anger into reflection."),
                MovieRecommendation("Inside Out", "An animated film that can help you understand and process your anger.")
            )
            "nostalgic" -> listOf(
                MovieRecommendation("Back to the Future", "A classic that might align with your nostalgic feelings."),
                MovieRecommendation("The Sandlot", "A coming-of-age story that often evokes nostalgic emotions.")
            )
            "confused" -> listOf(
                MovieRecommendation("Inception", "A mind-bending film that might resonate with your current state of confusion."),
                MovieRecommendation("The Matrix", "A thought-provoking sci-fi that explores themes of reality and perception.")
            )
            "motivated" -> listOf(
                MovieRecommendation("The Pursuit of Happyness", "An inspiring true story that can reinforce your motivation."),
                MovieRecommendation("Rocky", "A classic underdog story to keep you motivated and inspired.")
            )
            "bored" -> listOf(
                MovieRecommendation("Inception", "A complex and engaging film that will captivate your attention."),
                MovieRecommendation("The Grand Budapest Hotel", "A visually stunning and quirky film to alleviate your boredom.")
            )
            else -> listOf(
                MovieRecommendation("Forrest Gump", "A universally appealing film that covers a wide range of emotions."),
                MovieRecommendation("Life is Beautiful", "A powerful and emotional film that can resonate with various moods.")
            )
        }
    }

    /**
     * Shows the progress bar and removes the list from layout while a request is pending;
     * hideLoadingIndicator reverses both.
     */
    private fun showLoadingIndicator() {
        loadingProgressBar.visibility = ProgressBar.VISIBLE
        recommendationsRecyclerView.visibility = RecyclerView.GONE
    }

    private fun hideLoadingIndicator() {
        loadingProgressBar.visibility = ProgressBar.GONE
        recommendationsRecyclerView.visibility = RecyclerView.VISIBLE
    }

    /**
     * Messages appear as a toast through AndroidUtil; the current list stays as it was.
     */
    private fun showErrorMessage(message: String) {
        AndroidUtil.showToast(this, message)
    }

    private fun displayRecommendations(recommendations: List<MovieRecommendation>) {
        // A new adapter replaces the old one on each call, so earlier results are dropped rather
        // than merged.
        val adapter = MovieRecommendationAdapter(recommendations) { recommendation ->
            searchRecommendation(recommendation)
        }
        recommendationsRecyclerView.adapter = adapter

        // Scroll to the top of the RecyclerView
        recommendationsRecyclerView.scrollToPosition(0)
    }

    private fun searchRecommendation(recommendation: MovieRecommendation) {
        // The title travels under the "MOVIE_TITLE" extra key, so the search screen must read that
        // same key.
        val intent = Intent(this, search::class.java)
        intent.putExtra("MOVIE_TITLE", recommendation.title)
        startActivity(intent)
    }
}
