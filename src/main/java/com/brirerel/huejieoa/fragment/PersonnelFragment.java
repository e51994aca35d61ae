/*
 * Shows users fetched from the server in a vertical RecyclerView with a letter side bar.
 * onViewCreated binds the views and calls setupViews, which builds a ContactGridAdapter over the
 * contacts field and attaches the click and side bar listeners. It then calls searchUsers, which
 * posts a getAllUsersInfo request whose result goes to PersonnelListCallback. Because the adapter
 * holds the contacts field's list, that list is what the adapter displays.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.ContactGridAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Constact;
import com.brirerel.library.view.SideBar;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class PersonnelFragment extends Fragment {

    private String extra1;
    private String extra2;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.view_search)
    View view_search;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.dialog)
    TextView dialog;
    /**
     * The same instance is handed to the adapter; replacing the field instead of changing its
     * contents would leave the adapter on the old list.
     */
    List<Constact> contacts = new ArrayList<>();
    ContactGridAdapter adapter;

    private void setupViews() {
        // The search box is hidden, yet searchUsers is still called with an empty name for the
        // first load.
        view_search.setVisibility(View.GONE);
        // Kept in a local so the side bar listener receives the same manager the RecyclerView
        // uses.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);

        adapter = new ContactGridAdapter(getActivity(), contacts);
        recycleView.setAdapter(adapter);
        adapter.setOnContactClickListener(new PersonnelContactClickListener(this));

        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new PersonnelSideBarListener(this, manager));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            extra1 = getArguments().getString("param1");
            extra2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding is not done here; onViewCreated binds before setupViews touches the fields.
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();

        // Initial request sends an empty SFU_Name.
        searchUsers("");
    }

    public static PersonnelFragment newInstance(String param1, String param2) {
        PersonnelFragment fragment = new PersonnelFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    public void searchUsers(String name) {
        String serverIp = ApiUrls.getServerIp();
        RequestParams params = new RequestParams();
        params.addParam("do", "getAllUsersInfo");
        // SFU_ID is read from App.sp under the same key the seal form uses.
        params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        params.addParam("SFU_Name", name);
        // The fragment is passed both to post and to PersonnelListCallback, which receives it for
        // delivering results.
        RequestHelper.post(this, serverIp, params, new PersonnelListCallback(this));
    }
}
