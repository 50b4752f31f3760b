/*
 * Shows cartoons read once from the Firebase Realtime Database "CartoonList" node in a
 * RecyclerView, and lets the host narrow them by name. onCreateView inflates and binds the views,
 * then initRecyclerview builds the shared Cartoon_List and adapter before getCartoonList fills
 * that list asynchronously. filterAdapter and submitSearch scan Cartoon_List, pass matching items
 * to the adapter through setSearchList, and switch between the list and the notFound text.
 */
package com.draranix.glowdup_gaming.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.draranix.glowdup_gaming.R;
import com.draranix.glowdup_gaming.adapters.Cartoon_View_Adapter;
import com.draranix.glowdup_gaming.network.model.cartoon_model.Cartoon;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    private final String TAG=HomeFragment.class.getSimpleName();
    @BindView(R.id.cartoons_recyclerview)
    RecyclerView recyclerView;
    private Cartoon_View_Adapter mAdapter;
    /**
     * Full unfiltered list, shared with the adapter and read by both search methods. Only the
     * database callback fills it, so a search made before the data arrives matches nothing.
     */
    private ArrayList<Cartoon> Cartoon_List;
    private TextView notFound;
    public HomeFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_home,container,false);
        // Binding must come before initRecyclerview, which uses recyclerView.
        ButterKnife.bind(this,view);
        notFound=view.findViewById(R.id.notFoundText);
        initRecyclerview();
        return view;
    }

    private void initRecyclerview(){
        Cartoon_List=new ArrayList<>();
        mAdapter=new Cartoon_View_Adapter(getContext(),Cartoon_List);
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        getCartoonList();
    }

    private void getCartoonList() {
        // A single-value listener reads the node once and gets no later changes. Each child needs
        // name, playlistID and imgUrl, since getValue() on a missing child returns null and
        // toString() would throw. Items are appended to the existing list.
        FirebaseDatabase.getInstance().getReference().child("CartoonList")
               .addListenerForSingleValueEvent(new ValueEventListener() {
                   @Override
                   public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                       for(DataSnapshot snap:dataSnapshot.getChildren()){
                           String name = snap.child("name").getValue().toString();
                           String playlistID = snap.child("playlistID").getValue().toString();
                           String imgUrl = snap.child("imgUrl").getValue().toString();
                           Cartoon cartoon = new Cartoon(name,playlistID,imgUrl);
                           Log.d("cartoondata",cartoon.getName());
                           Cartoon_List.add(cartoon);

                       }
                       Log.d("SS","Calleddddd    "+ Cartoon_List.size());
                       // The adapter was built with this same list object, so this notification
                       // redraws the newly added items.
                       mAdapter.notifyDataSetChanged();
                   }

                   @Override
                   public void onCancelled(@NonNull DatabaseError databaseError) {
                       Log.e(TAG, "onCancelled: " + databaseError);
                   }
               });
    }

    /**
     * Matching is a case-sensitive substring test, so "Tom" matches "Tom and Jerry" but not "tom",
     * and an empty string matches every name. The adapter and visibility change only inside the
     * match branch, so if nothing matches, the previous results stay on screen.
     */
    public void filterAdapter(String filteredString){
            ArrayList <Cartoon> filteredList=new ArrayList<>();
            for(int i=0;i<Cartoon_List.size();i++){
                if(Cartoon_List.get(i).getName().contains(filteredString)){
                    filteredList.add(Cartoon_List.get(i));
                mAdapter.setSearchList(filteredList);
                mAdapter.notifyDataSetChanged();
              recyclerView.setVisibility(View.VISIBLE);
              notFound.setVisibility(View.GONE);

                }

            }
    }

    /**
     * Uses the same matching as filterAdapter, but also handles the no-match case. If nothing
     * matches, it shows notFound and a toast, and the adapter keeps its last search list.
     */
    public void submitSearch(String filteredString){

        ArrayList <Cartoon> filteredList=new ArrayList<>();
        for(int i=0;i<Cartoon_List.size();i++){
            if(Cartoon_List.get(i).getName().contains(filteredString)){
                filteredList.add(Cartoon_List.get(i));
                mAdapter.setSearchList(filteredList);
                mAdapter.notifyDataSetChanged();


            }else {
                    recyclerView.setVisibility(View.GONE);
                    notFound.setVisibility(View.VISIBLE);
            }
        }
        // This final check overrides the hiding done inside the loop for each non-matching item.
        // With the names "Ben 10" and "Tom" and the search "Tom", the first item hides the list,
        // and this check shows it again.
        if(filteredList.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            notFound.setVisibility(View.VISIBLE);
            Toast.makeText(getContext(),"Not Found",Toast.LENGTH_SHORT).show();
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            notFound.setVisibility(View.GONE);
        }

    }

}
