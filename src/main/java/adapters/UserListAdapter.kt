/*
 * Shows one row per id in userIds: the id itself at once, then the userName field of that user's
 * document once the read succeeds. The row's tag holds the id the row was last bound to, and the
 * read callback compares against it before writing.
 */
package adapters

import app.home.LayoutIds
import app.home.ViewIds
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.FirebaseUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Rows for the user ids of a followers or following array: each row shows the user's name from
 * users/{id}, and a tap hands the id to onClick.
 */
class UserListAdapter(
    private val userIds: List<String>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<UserListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_user, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userId = userIds[position]
        // This is the placeholder until the read returns. It stays if the read fails and is kept
        // when the document has no userName.
        holder.userName.text = userId
        holder.itemView.tag = userId
        FirebaseUtil.allUserCollectionReference().document(userId).get()
            .addOnSuccessListener { doc ->
                // The holder may have been rebound to another id before the read came back.
                if (holder.itemView.tag == userId) holder.userName.text = doc.getString("userName") ?: userId
            }
        // Set on every bind, so a recycled holder reports the id it now shows.
        holder.itemView.setOnClickListener { onClick(userId) }
    }

    override fun getItemCount(): Int = userIds.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: TextView = itemView.findViewById(ViewIds.userNameText)
    }
}
