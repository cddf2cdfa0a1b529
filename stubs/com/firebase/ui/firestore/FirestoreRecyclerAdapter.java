// Stand-in for FirebaseUI Firestore's FirestoreRecyclerAdapter (com.firebaseui:firebase-ui-firestore):
// a RecyclerView adapter over the live results of a Firestore query, each document mapped with
// toObject. Only the members this app calls.
package com.firebase.ui.firestore;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private final FirestoreRecyclerOptions<T> options;
    private final List<T> items = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(@NonNull FirestoreRecyclerOptions<T> options) {
        this.options = options;
    }

    /** Listens to the query; a second call while listening does nothing. */
    public void startListening() {
        if (registration != null) return;
        registration = options.query.addSnapshotListener((snapshots, error) -> {
            // A failed snapshot is dropped silently here, unlike the real adapter, which reports
            // it through onError.
            if (snapshots == null) return;
            items.clear();
            for (DocumentSnapshot document : snapshots.getDocuments()) {
                items.add(document.toObject(options.modelClass));
            }
            // Every snapshot rebuilds the whole list and redraws every row here, where the real
            // adapter notifies each inserted, moved or removed item.
            notifyDataSetChanged();
        });
    }

    public void stopListening() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }

    @NonNull
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);
}
