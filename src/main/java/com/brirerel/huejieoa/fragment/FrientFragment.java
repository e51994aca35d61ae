/*
 * Lists name strings, given through newInstance, in a vertical RecyclerView with one list_item row
 * per name. onCreate keeps the list and a LayoutInflater built from the activity, onCreateView
 * sets up the RecyclerView with the inner NameAdapter, and the adapter reads both fields to create
 * and fill rows.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FrientFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FrientFragment extends Fragment {

    /**
     * Taken from the "namelist" argument; stays null when the fragment has no arguments.
     */
    private List<String> names;
    /**
     * Used by NameAdapter to build rows; inside onCreateView the parameter of the same name hides
     * this field.
     */
    private LayoutInflater inflater;

    private RecyclerView recyclerView;
    private NameAdapter adapter;

    public FrientFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            names = getArguments().getStringArrayList("namelist");
        }
        // Built from getActivity(), so the inflater exists only once onCreate has run on an
        // attached fragment.
        inflater = LayoutInflater.from(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frient, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NameAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    public static FrientFragment newInstance(ArrayList<String> param1) {
        FrientFragment fragment = new FrientFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("namelist", param1);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Row count is names.size() and each position shows the name at the same index, e.g. position
     * 2 shows names.get(2).
     */
    class NameAdapter extends RecyclerView.Adapter<NameAdapter.NameViewHolder> {

        @Override
        public void onBindViewHolder(NameViewHolder holder, int position) {
            holder.nameText.setText(names.get(position));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        @Override
        public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the fragment's inflater field rather than one from the parent's context.
            View view = inflater.inflate(R.layout.list_item, parent, false);
            return new NameViewHolder(view);
        }

        class NameViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;

            public NameViewHolder(View itemView) {
                super(itemView);
                // The TextView is looked up once per holder, so binding a row only sets its text.
                nameText = (TextView) itemView.findViewById(R.id.name_text);
            }
        }
    }
}
