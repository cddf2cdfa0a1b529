/*
 * Asks a chat model for movie recommendations that match a mood and returns them as title and
 * reason pairs, remembering the titles it has already returned on this instance.
 * getMovieRecommendations builds a system prompt that lists the remembered titles and a user
 * prompt that carries the mood, sends both, and passes the first choice's text to
 * parseAndFilterRecommendations. The parser reads that text as a JSON array, drops any title
 * already remembered, adds the remaining titles to the memory and trims the memory to the ten
 * newest. The memory changes only after a reply parses successfully.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.emotionaisystem

import android.util.Log
import com.aallam.openai.api.chat.ChatCompletionRequest
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import com.aallam.openai.api.model.ModelId
import com.aallam.openai.client.OpenAI
import com.aallam.openai.client.OpenAIConfig
import com.aallam.openai.client.OpenAIHost
import org.json.JSONArray

class OpenAIService(apiKey: String) {
    // The setting openai.base.url points the client at another host (the stand-in); unset, it is OpenAI's.
    private val openAI = OpenAI(OpenAIConfig(token = apiKey,
        host = System.getProperty("openai.base.url")?.let { OpenAIHost(baseUrl = it) } ?: OpenAIHost.OpenAI))
    /**
     * Titles returned by earlier calls, oldest first. The prompt reads this list, and each
     * successful parse appends to it, keeping at most ten entries.
     */
    private val recentRecommendations = mutableListOf<String>()

    /**
     * Suspends for the network call, and errors from the client propagate to the caller. A reply
     * that can't be parsed becomes IllegalStateException. The result can hold fewer than five
     * items because remembered titles are removed.
     */
    suspend fun getMovieRecommendations(mood: String): List<MovieRecommendation> {
        val model = ModelId("gpt-3.5-turbo") // Ensure this model is available

        // The exclusion list is interpolated when this message is built, so it names only titles
        // returned by earlier calls on this instance.
        val systemMessage = ChatMessage(
            role = ChatRole.System,
            content = """
                    You are a movie recommendation system. Provide 5 diverse movie recommendations based on the user's emotional state.
                    Your recommendations should vary in genre, release year, and style to offer a wide range of options.
                    Avoid recommending these recently suggested movies: ${recentRecommendations.joinToString(", ")}.
                    Your response must be a valid JSON array of objects, each with 'title' and 'reason' fields.
                    Do not include any additional text or explanations outside of the JSON array.
                    Example format:
                    [
                      {
                        "title": "Movie Title 1",
                        "reason": "Reason for recommending this movie based on the emotion."
                      },
                      ...
                    ]
                    """
        )

        val userMessage = ChatMessage(
            role = ChatRole.User,
            content = "Recommend diverse movies for when I'm feeling $mood"
        )

        val request = ChatCompletionRequest(
            model = model,
            messages = listOf(systemMessage, userMessage)
        )

        val completion = openAI.chatCompletion(request)

        // Access the content from the first choice's message
        val response = completion.choices.first().message!!.content

        return parseAndFilterRecommendations(response)
    }

    private fun parseAndFilterRecommendations(response: String): List<MovieRecommendation> {
        val jsonArray: JSONArray
        val recommendations = mutableListOf<MovieRecommendation>()

        // Any failure here (a reply that is not a JSON array, an element that is not an object, a
        // missing title or reason) is logged with the raw reply and rethrown. The memory is then
        // left unchanged for that reply.
        try {
            jsonArray = JSONArray(response)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val title = jsonObject.getString("title")
                val reason = jsonObject.getString("reason")
                recommendations.add(MovieRecommendation(title, reason))
            }
        } catch (e: Exception) {
            Log.e("OpenAIService", "Error parsing JSON response: $response", e)
            throw IllegalStateException("Invalid response format from AI model", e)
        }

        // The prompt asks the model to avoid these titles but can't enforce it, so they are also
        // removed here by exact, case-sensitive title match.
        val filteredRecommendations = recommendations.filter { recommendation ->
            !recentRecommendations.contains(recommendation.title)
        }

        recentRecommendations.addAll(filteredRecommendations.map { it.title })
        // Keep only the 10 most recent titles
        while (recentRecommendations.size > 10) {
            // Example: 8 remembered titles plus 5 new ones gives 13. Index 0 is removed three
            // times, which drops the three oldest and leaves 10.
            recentRecommendations.removeAt(0)
        }

        return filteredRecommendations
    }
}
