/*
 * Builds a three-column grid of menu entries from the "menulinks" table via DataBaseHelper, giving
 * each entry an icon by its menu id, and keeps the scroll place across pauses. onCreateView fills
 * gridArray from the cursor and hands it to GridAdapter. onPause stores the first visible child's
 * adapter position and top edge in default SharedPreferences as "position1" and "offset1", and
 * onResume reads them back to scroll.
 */
package com.seldator.lovequestionlifeanswer.fragment;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldator.lovequestionlifeanswer.MarginDecoration;
import com.seldator.lovequestionlifeanswer.MyApplication;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.adapter.GridAdapter;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.pojo.Item;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    RecyclerView recyclerview;

    LinearLayoutManager layoutManager;


    DataBaseHelper myDbHelper;
    Cursor cus;
    /**
     * menu_id and img are parallel arrays: the icon at index i belongs to the id at index i, and
     * the loop below indexes img by menu_id.length, so both must keep the same length.
     */
    int menu_id[] = {5558, 5494, 5610, 5835, 5845, 5605, 5604, 5863, 5481, 5761, 5500, 5498, 5977};
    int img[] = {R.drawable.ic_drawer_menu_home, R.drawable.ic_menu_body,
            R.drawable.ic_menu_love, R.drawable.ic_menu_sex, R.drawable.ic_menu_contraceptive,
            R.drawable.ic_menu_sti, R.drawable.ic_menu_gender,
            R.drawable.ic_menu_alcohol, R.drawable.ic_menu_chat, R.drawable.ic_menu_lifeskill,
            R.drawable.ic_menu_chat, R.drawable.ic_menu_hotline, R.drawable.ic_menu_services};
    ArrayList<Item> gridArray = new ArrayList<Item>();
    /**
     * image maps a menu id to its drawable; SparseIntArray.get returns 0 for an id missing from
     * menu_id, so such rows get an image value of 0.
     */
    SparseIntArray image = new SparseIntArray();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.frag_home, container, false);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        // This horizontal manager is replaced by the GridLayoutManager below before the adapter is
        // set, so the three-column grid is what shows.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new MarginDecoration(getActivity()));
        recyclerview.setHasFixedSize(true);

        myDbHelper = new DataBaseHelper(getActivity());
        for (int i = 0; i < menu_id.length; i++) {
            image.put(menu_id[i], img[i]);
        }

        cus = myDbHelper.getAllMenuData("menulinks", 0);
        // gridArray is a field that outlives the view, so clearing it keeps rows from being added
        // twice when the view is created again.
        gridArray.clear();

        if (cus != null) {
            // The loop reads the cursor's current row with no moveToFirst call, so it depends on
            // getAllMenuData returning the cursor on its first row.
            while (!cus.isAfterLast()) {
                // Menu 5481 is not shown on the home grid
                if (cus.getInt(1) != 5481) {
                    gridArray.add(new Item(cus.getInt(1), cus.getString(2), cus.getString(3), cus.getInt(4), image.get(cus.getInt(1))));
                }

                cus.moveToNext();
            }
            cus.close();
        }


        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 3);
        recyclerview.setLayoutManager(lLayout);
        recyclerview.setAdapter(new GridAdapter(getActivity(), gridArray));
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        recyclerview.scrollToPosition(preferences.getInt("position1", 0));
        // Restore the pixel offset once the list has laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // offset1 holds the saved top edge, usually zero or negative; a saved top of -40
                // becomes scrollBy(0, 40).
                recyclerview.scrollBy(0, -preferences.getInt("offset1", 0));
            }
        }, 100);
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        try {
            // With no children mView is null, the calls below throw, and the catch reports it
            // without saving anything.
            View mView = recyclerview.getChildAt(0);
            int mPosition = recyclerview.getChildAdapterPosition(mView);

            int offset = mView.getTop();

            preferences.edit().putInt("position1", mPosition).putInt("offset1", offset).apply();


        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
            e.printStackTrace();
        }
    }

}
