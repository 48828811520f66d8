/*
 * Builds the drawer list from two sources: titles read from the database table "menulinks",
 * followed by the labels of the nav_drawer_labels array. Taps go to the listener the activity
 * sets. onCreateView must run before setUp, because setUp puts the adapter on the list that
 * onCreateView finds, and setUp supplies the drawer layout and container that the click handler
 * closes. Titles stay stored as Unicode and are converted through Converter only as each row is
 * drawn.
 */
package com.seldator.lovequestionlifeanswer.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.font.Converter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The navigation drawer. Rows 0-11 are the top-level menus in their table order (home, the
 * eleven topics), so a row's title finds its menu again; rows 12-15 are the game list, the
 * introductory quiz, the about screen and the font dialog.
 */
public class FragmentDrawer extends Fragment {

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position, String title);
    }

    private ListView drawerList;
    private View containerView;
    private DrawerLayout mDrawerLayout;
    private FragmentDrawerListener drawerListener;
    private ArrayList<String> titles = new ArrayList<String>();

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = (ListView) layout.findViewById(R.id.drawerList);
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (drawerListener != null) {
                    // The title passed on is the stored string, not the converted text on screen,
                    // so it equals the database value in every font mode.
                    drawerListener.onDrawerItemSelected(view, position, titles.get(position));
                }
                mDrawerLayout.closeDrawer(containerView);
            }
        });
        return layout;
    }

    /** Runs once the activity has opened the database, which the menu titles come from. */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is open right now.
        mDrawerToggle.syncState();

        // The list is cleared first, so a second setUp rebuilds it instead of appending duplicate
        // titles.
        titles.clear();
        Cursor cus = new DataBaseHelper(getActivity()).getAllMenuData("menulinks", 0);
        if (cus != null) {
            // Rows are read from wherever the cursor stands when it is handed over, taking column
            // 2 of each; no moveToFirst is made here.
            while (!cus.isAfterLast()) {
                titles.add(cus.getString(2));
                cus.moveToNext();
            }
        }
        // The fixed labels come after the database titles, so their positions shift with the
        // number of menu rows returned.
        titles.addAll(Arrays.asList(getResources().getStringArray(R.array.nav_drawer_labels)));
        drawerList.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.listrow, R.id.tvlisttext, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                TextView text = (TextView) row.findViewById(R.id.tvlisttext);
                // The superclass has already bound the raw title; it is overwritten with the text
                // converted for the current font mode and with the matching typeface.
                text.setText(Converter.getString(getContext(), titles.get(position)));
                text.setTypeface(Converter.typeface_font);
                return row;
            }
        });
    }
}
