/*
 * Lists the current user's chatrooms, most recent message first, through a Firestore-backed
 * adapter that updates live. onCreateView builds the query and adapter; onStart starts the adapter
 * listening and onStop stops it, so no updates are applied while the fragment is not started.
 */
package app.home;

import chatroom.ChatroomModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app123456789999.com.example.adnanarmanfamiga.movieapp.adapter.RecentChatRecyclerAdapter;
import app123456789999.com.example.adnanarmanfamiga.movieapp.utils.FirebaseUtil;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.Query;

public class RecentChatsFragment extends Fragment {
    RecyclerView recyclerView;
    RecentChatRecyclerAdapter chatAdapter;
    public RecentChatsFragment(){}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.recentChatsLayoutId,container,false);
        recyclerView = view.findViewById(ViewIds.recentChatsViewId);
        setUpRecyclerView();
        return view;
    }
    void setUpRecyclerView(){
       // Matches chatrooms whose userIds array holds the current user and sorts them by
       // lastMessageTimestamp descending; Firestore needs a composite index for an array-contains
       // filter combined with this ordering.
       Query query = FirebaseUtil.allChatroomCollectionReference()
               .whereArrayContains("userIds",FirebaseUtil.currentUserId())
               .orderBy("lastMessageTimestamp",Query.Direction.DESCENDING);

       FirestoreRecyclerOptions<ChatroomModel> options = new FirestoreRecyclerOptions.Builder<ChatroomModel>()
               .setQuery(query,ChatroomModel.class).build();
       chatAdapter = new RecentChatRecyclerAdapter(options,getContext());
       recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
       recyclerView.setAdapter(chatAdapter);
       // onStart runs after onCreateView, so on first display startListening is called both here
       // and there.
       chatAdapter.startListening();


    }

    @Override
    public void onResume() {
        super.onResume();
        if(chatAdapter != null){
            // Redraws the existing rows without a new query; new data reaches the adapter through
            // its listener.
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(chatAdapter != null) {
            chatAdapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(chatAdapter != null){
            chatAdapter.stopListening();
        }
    }
}
