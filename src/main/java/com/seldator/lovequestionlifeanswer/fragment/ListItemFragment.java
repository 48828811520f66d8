/*
 * Builds one screen of a menu-driven reader. onCreateView picks a branch from the TypeofFragment
 * given to init, fills listArray from DataBaseHelper cursors over the menulinks and nodes tables,
 * and hands it to one of several adapters on the RecyclerView. The EditText and TextView passed to
 * init live in static fields, so every instance shares the last pair given, and init must run
 * before the view is created. Search input goes through CheckUnicodeorZawgyiStr and
 * RetrieveSearchDataFromDatabase, while menu and item screens go through CheckTypeofFragment.
 * Detail screens drive previous and next buttons from a JSON list stored under DATA and a LIST_POS
 * index; onClick moves that index, then asks MainActivity to open the neighbouring entry. onPause
 * and onResume save and restore the scroll position in default preferences.
 */
package com.seldator.lovequestionlifeanswer.fragment;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldator.lovequestionlifeanswer.MainActivity;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.adapter.BasicListAdapter;
import com.seldator.lovequestionlifeanswer.adapter.Detailadapter;
import com.seldator.lovequestionlifeanswer.adapter.HotlineAdapter;
import com.seldator.lovequestionlifeanswer.adapter.SearchListAdapter;
import com.seldator.lovequestionlifeanswer.adapter.SearchListFromMenuAdapter;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.model.Config;
import com.seldator.lovequestionlifeanswer.pojo.Item;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class ListItemFragment extends Fragment implements View.OnClickListener {

    RecyclerView recyclerview;
    /**
     * Holds a menu id in list modes and a node id in Fragment_Detail, where it is turned into the
     * path node/<keyid>. onCreateView replaces any service id with 5977 before branching.
     */
    int keyid;
    /**
     * Chooses the branch in onCreateView and is handed to every adapter. In onClick it decides
     * which level the neighbouring entry opens at.
     */
    TypeofFragment fraglist;
    /**
     * Static, so it holds whatever the latest init call passed; every branch that shows or hides
     * the search box acts on this shared view.
     */
    static EditText ettext;
    static TextView text;
    /**
     * Reset to false at the start of each search, and set to true only when a search falls through
     * to opening a menu found by name.
     */
    public static boolean backpress = false;
    /**
     * A single cursor slot reused by every query in the class; each new query overwrites the
     * previous reference.
     */
    Cursor cus;
    /**
     * Set only by the five-argument init; the 5977 branch of Fragment_Detail keeps the city whose
     * converted heading equals this value.
     */
    static String services_city;
    /**
     * Rows for the current adapter; branches clear it before refilling so rows from an earlier
     * query do not carry over.
     */
    ArrayList<Item> listArray = new ArrayList<>();
    ArrayList<Item> searchList = new ArrayList<>();
    DataBaseHelper myDbHelper;

    /**
     * Preference file and key holding the service menu id chosen on entry, read back by the
     * Fragment_list2 branch.
     */
    static final String SERVICESKEY_IS_FIRST_TIME = "com.seldator.unfpa.services_key";
    static final String SERVICES_KEY = "SERVICE_ID";
    /**
     * Static, so the 5977 detail screen can reuse the split built by the 5977 list screen. Index 0
     * holds the text before the first <h3>, and both loops skip it.
     */
    static String[] strbody;


    public int getCurrentFragmentTypes() {
        return keyid;
    }

    public void setCurrentFragmentTypes(int key) {
        this.keyid = key;
    }

    public TypeofFragment getCurrentFragmentList() {
        return fraglist;
    }

    public void setCurrentFragmentList(TypeofFragment fraglist) {
        this.fraglist = fraglist;
    }

    /**
     * Static factory that sets the new instance's type and mode, but overwrites the shared static
     * views for all instances.
     */
    public static ListItemFragment init(int type, TypeofFragment fragname, EditText et, TextView t) {
        ListItemFragment listViewFragment = new ListItemFragment();
        listViewFragment.setCurrentFragmentTypes(type);
        listViewFragment.setCurrentFragmentList(fragname);
        ettext = et;
        text = t;
        return listViewFragment;
    }

    /**
     * Same as the other init, and also sets the static city name used by the 5977 detail screen.
     */
    public static ListItemFragment init(String ScityName, int type, TypeofFragment fragname, EditText et, TextView t) {
        ListItemFragment listViewFragment = new ListItemFragment();
        listViewFragment.setCurrentFragmentTypes(type);
        listViewFragment.setCurrentFragmentList(fragname);
        ettext = et;
        text = t;
        services_city = ScityName;
        return listViewFragment;
    }


    ImageView btn_next, btn_pre;
    RelativeLayout rl_pre_next;
    /**
     * Sibling entries for previous and next, deserialized from the DATA preference. It is null
     * when nothing was stored, and then the button logic is skipped.
     */
    ArrayList<Item> arrayList;
    SharedPreferences settings, sharedPrefs;
    /**
     * Index into arrayList, read from LIST_POS in the app-named preference file and written back
     * by onClick.
     */
    int current_pos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.test, container, false);
        recyclerview = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        rl_pre_next = (RelativeLayout) rootView.findViewById(R.id.rl_pre_next);
        // The previous/next bar starts hidden; only the detail paths make it visible.
        rl_pre_next.setVisibility(View.GONE);

        btn_next = (ImageView) rootView.findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);

        btn_pre = (ImageView) rootView.findViewById(R.id.btn_pre);
        btn_pre.setOnClickListener(this);

        text.setTypeface(Converter.typeface_font);
        text.setTextSize(14);

        // The helper must exist before retrieveDataForPreAndNext runs, since that method queries
        // menulinks through it.
        myDbHelper = new DataBaseHelper(getActivity());
        retrieveDataForPreAndNext();
        // Makes sure a recreated view does not append to rows left from a previous onCreateView.
        listArray.clear();

        // Service menus: remember the chosen service and show its cities (level two of 5977)
        if (Arrays.asList(Config.servicesNID).contains(keyid)) {
            // The chosen service id is stored before keyid is overwritten, since afterwards only
            // the preference still knows it.
            getActivity().getSharedPreferences(SERVICESKEY_IS_FIRST_TIME, 0).edit().putInt(SERVICES_KEY, keyid).commit();
            keyid = 5977;
            setCurrentFragmentList(TypeofFragment.Fragment_list2);
        }

        switch (getCurrentFragmentList()) {

            case Fragment_list1:
                CheckTypeofFragment(keyid);
                break;

            case Fragment_list2:
                // Level two of 5977: the chosen service's body split on "<h3>" into its cities
                if (keyid == 5977) {
                    // The stored service id is looked up as a menu path. For a path shaped like
                    // the node/<id> form built in Fragment_Detail, path[1] is the node id, e.g.
                    // node/42 gives 42.
                    String[] path = myDbHelper.getMenuPath(getActivity().getSharedPreferences(SERVICESKEY_IS_FIRST_TIME, 0).getInt(SERVICES_KEY, 0)).split("/");
                    // Column 2 of that node row is split on <h3>. A value like
                    // intro<h3>A</h3>x<h3>B</h3>y yields three parts, and the loop uses only the
                    // parts for A and B.
                    strbody = myDbHelper.getAllItemDetail("nodes", Integer.parseInt(path[1])).getString(2).split("<h3>");
                    for (int i = 1; i < strbody.length; i++) {
                        // The limit of 2 splits only at the first </h3>, keeping the heading apart
                        // from the rest; for A</h3>x</h3>y the parts are A and x</h3>y.
                        String[] city = strbody[i].split("</h3>", 2);
                        // The heading is converted for display, and this converted form is what
                        // services_city must equal on the detail screen.
                        listArray.add(new Item(Converter.getString(getActivity(), city[0]), city[1], 5977));
                    }
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerview.setAdapter(new BasicListAdapter(getActivity(), listArray, fraglist));
                } else {
                    CheckTypeofFragment(keyid);
                }
                break;

            case Fragment_list3:
                CheckTypeofFragment(keyid);
                break;

            case Fragment_list4:
                CheckTypeofFragment(keyid);
                break;

            case Fragment_SearchList:
                // Search rebuilds both lists from scratch and clears the back flag before deciding
                // how to query.
                listArray.clear();
                searchList.clear();
                backpress = false;
                String etstr = ettext.getText().toString().trim();
                // An empty query shows an empty result adapter with the search box visible.
                if (etstr.isEmpty()) {
                    ettext.setVisibility(View.VISIBLE);
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerview.setAdapter(new SearchListAdapter(getActivity(), listArray, fraglist, ettext.getText().toString()));
                } else if (etstr.matches(".*[A-Za-z].*")) {
                    RetrieveSearchDataFromDatabase(etstr);
                } else {

                    // Null means no variant matched, so the raw text still goes through the full
                    // search chain, including the final lookup by menu name.
                    String stt = CheckUnicodeorZawgyiStr(etstr);
                    if (stt == null) {
                        RetrieveSearchDataFromDatabase(etstr);
                    } else {
                        RetrieveSearchDataFromDatabase(stt);
                    }
                }

                break;

            case Fragment_SearchListFromMenuAdapter:
                ettext.setVisibility(View.VISIBLE);
                text.setText(Converter.getString(getActivity(), myDbHelper.getMenuTitle(keyid, "menu_id")));
                // Each menulinks row becomes a menu Item built from columns 1 to 4, with columns 1
                // and 4 parsed as integers. A non-numeric value there throws
                // NumberFormatException.
                cus = myDbHelper.getAllMenuData("menulinks", keyid);
                if (cus != null) {
                    while (!cus.isAfterLast()) {
                        listArray.add(new Item(Integer.parseInt(cus.getString(1)), cus.getString(2),
                                cus.getString(3), Integer.parseInt(cus.getString(4)), R.drawable.ic_launcher));
                        cus.moveToNext();
                    }
                }
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerview.setAdapter(new BasicListAdapter(getActivity(), listArray, fraglist));
                break;


            case Fragment_Hotline:
                // Only a path containing / leads to content; without one, listArray stays empty
                // and no adapter is set.
                String strid = myDbHelper.getMenuPath(keyid);
                text.setText(Converter.getString(getActivity(), myDbHelper.getMenuTitle(keyid, "menu_id")));
                cus = myDbHelper.getAllMenuData("menulinks", keyid);

                if (strid.contains("/")) {
                    String[] id = strid.split("/");
                    listArray.clear();
                    // The node id from path[1] replaces the earlier menulinks cursor, and each
                    // node row's eight columns fill a full Item.
                    cus = myDbHelper.getAllItemDetail("nodes", Integer.parseInt(id[1]));
                    if (cus != null) {
                        while (!cus.isAfterLast()) {
                            listArray.add(new Item(Integer.parseInt(cus.getString(0)), cus.getString(1),
                                    cus.getString(2), cus.getString(3), cus.getString(4), Integer.parseInt(cus.getString(5)), cus.getString(6), cus.getBlob(7)));
                            cus.moveToNext();
                        }
                        ettext.setVisibility(View.VISIBLE);
                        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerview.setAdapter(new HotlineAdapter(getActivity(), listArray, fraglist));
                    }
                }

                break;

            case Fragment_Chat:
                // Same flow as Fragment_Hotline, including the HotlineAdapter.
                String strrid = myDbHelper.getMenuPath(keyid);
                text.setText(Converter.getString(getActivity(), myDbHelper.getMenuTitle(keyid, "menu_id")));
                cus = myDbHelper.getAllMenuData("menulinks", keyid);

                if (strrid.contains("/")) {
                    String[] id = strrid.split("/");
                    listArray.clear();
                    cus = myDbHelper.getAllItemDetail("nodes", Integer.parseInt(id[1]));
                    if (cus != null) {
                        while (!cus.isAfterLast()) {
                            listArray.add(new Item(Integer.parseInt(cus.getString(0)), cus.getString(1),
                                    cus.getString(2), cus.getString(3), cus.getString(4), Integer.parseInt(cus.getString(5)), cus.getString(6), cus.getBlob(7)));
                            cus.moveToNext();
                        }
                        ettext.setVisibility(View.VISIBLE);
                        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerview.setAdapter(new HotlineAdapter(getActivity(), listArray, fraglist));
                    }
                }
                break;

            case Fragment_Quiz:
                // listArray was cleared at the start and nothing is added here, so the adapter
                // starts with no rows.
                ettext.setVisibility(View.VISIBLE);
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerview.setAdapter(new BasicListAdapter(getActivity(), listArray, fraglist));

                break;

            case Fragment_Detail:
                listArray.clear();
                rl_pre_next.setVisibility(View.VISIBLE);
                // The buttons are configured only when a DATA list was loaded.
                if (arrayList != null) {
                    Pre_Next_UI();
                }

                String path = ("node/" + keyid);
                // Finds the parent menu of this node's path, then a menu id under that parent, and
                // passes both to MainActivity's sticker table.
                int p_id = myDbHelper.getParentMenuIDWithMenuPath(path);
                int menu_id = myDbHelper.getMenuIdWithParent_MenuId(p_id);
                MainActivity.CreateDataInStickerTable(menu_id, p_id);

                // The title comes from the menu entry whose path is node/<keyid>, with a fixed
                // fallback when no such entry exists.
                if (myDbHelper.getMenuTitle(path, "menu_path") != null) {
                    text.setText(Converter.getString(getActivity(), myDbHelper.getMenuTitle(path, "menu_path")));
                } else {
                    text.setText("Detail Item");
                }

                // A node row fills the list. If no row exists, the 5977 case or a single empty
                // placeholder is used instead.
                cus = myDbHelper.getAllItemDetail("nodes", keyid);

                if (cus != null) {
                    while (!cus.isAfterLast()) {
                        listArray.add(new Item(Integer.parseInt(cus.getString(0)), cus.getString(1),
                                cus.getString(2), cus.getString(3), cus.getString(4), Integer.parseInt(cus.getString(5)), cus.getString(6), cus.getBlob(7)));
                        cus.moveToNext();
                    }
                } else if (keyid == 5977) {
                    // A city of the chosen service (services_city, as its list row shows it)
                    rl_pre_next.setVisibility(View.GONE);
                    // Relies on strbody from an earlier 5977 list screen in the same process. The
                    // raw heading, not the converted one, goes into the Item.
                    for (int i = 1; i < strbody.length; i++) {
                        String[] city = strbody[i].split("</h3>", 2);
                        if (Converter.getString(getActivity(), city[0]).equals(services_city))
                            listArray.add(new Item(city[0], city[1], 5977));
                    }
                } else {
                    // An all-empty placeholder gives Detailadapter one row when the node is
                    // missing.
                    listArray.add(new Item(0, "", "", "", "", 0, "",null));
                }

                ettext.setVisibility(View.GONE);
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerview.setAdapter(new Detailadapter(getActivity(), listArray, fraglist));

                break;


            default:
                break;

        }
        return rootView;
    }

    /**
     * Works out how many entries take part in paging, then shows the previous and next buttons for
     * current_pos. With at least four entries, a title containing a fixed marker text at index
     * size-3 or size-2 cuts the list there, so the marked entry and those after it are left out of
     * paging. Example: with 10 entries and the marker at index 8, size becomes 8, so position 7
     * shows only previous.
     */
    private void Pre_Next_UI() {
        int size = arrayList.size();
        int index = arrayList.size() - 3;
        // index > 0 needs at least four entries; shorter lists page over every entry.
        if (index > 0) {
            String str1 = arrayList.get(index).getTitle();
            if (str1.contains("\u1009\u102c\u100f\u103a\u1005\u1019\u103a\u1038\u1015\u101f\u1031\u1020\u102d")) {
                size = index;
            } else {
                index = arrayList.size() - 2;
                String str2 = arrayList.get(index).getTitle();
                if (str2.contains("\u1009\u102c\u100f\u103a\u1005\u1019\u103a\u1038\u1015\u101f\u1031\u1020\u102d")) {
                    size = index;
                } else {
                    size = arrayList.size();
                }

            }

        }

        // Position 0 of a multi-entry list shows only next, and the last position shows only
        // previous. A single entry shows neither, and anything else, including a position past the
        // cut, shows both.
        if (current_pos == 0 && size > 1) {
            btn_pre.setVisibility(View.GONE);
            btn_next.setVisibility(View.VISIBLE);
        } else if (current_pos == size - 1 && current_pos > 0) {
            btn_pre.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.GONE);
        } else if (size == 1) {
            btn_pre.setVisibility(View.GONE);
            btn_next.setVisibility(View.GONE);
        } else {
            btn_pre.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Loads the paging list and position, then rebuilds the list from the database so it reflects
     * the current menulinks rows.
     */
    private void retrieveDataForPreAndNext() {
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Gson gson = new Gson();
        String key = "DATA";
        String json = sharedPrefs.getString(key, null);
        Type type = new TypeToken<ArrayList<Item>>() {
        }.getType();
        // Gson returns null for a null string, so a missing DATA key leaves arrayList null.
        arrayList = gson.fromJson(json, type);
        // Lets the host activity follow the device sensor's orientation; this is set again on each
        // view creation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        settings = getActivity().getSharedPreferences("com.seldator.lovequestionlifeanswer", 0);
        current_pos = settings.getInt("LIST_POS", 0);

        if (arrayList != null) {
            // An out-of-range position keeps the stored list as it is.
            if (current_pos < arrayList.size()) {
                // The menu id of the entry at current_pos selects which menulinks rows replace the
                // list. The result is saved back under DATA so later screens read the same list.
                int id = arrayList.get(current_pos).getMenu_id();
                cus = myDbHelper.getAllMenuData("menulinks", id);
                if (cus != null) {
                    // The old entries are cleared only when the query returned a cursor; a null
                    // result leaves them untouched.
                    arrayList.clear();
                    while (!cus.isAfterLast()) {
                        arrayList.add(new Item(Integer.parseInt(cus.getString(1)), cus.getString(2),
                                cus.getString(3), Integer.parseInt(cus.getString(4)), R.drawable.ic_launcher));
                        cus.moveToNext();
                    }
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    String json1 = gson.toJson(arrayList);
                    editor.putString(key, json1);
                    editor.commit();
                }
            }

        }
    }

    /**
     * Tries the search term in several spellings and returns the first one that finds rows, or
     * null when none does. It first converts the text with zg12uni51 and checks menulinks; if that
     * query returns a cursor, the row count decides between the converted and the raw text. If it
     * returns null, it converts back with Converter.getString and tries that form in menulinks and
     * node titles. After that it tries the converted form in node titles, then the raw text in
     * menulinks and node titles, in that order.
     */
    private String CheckUnicodeorZawgyiStr(String etstr) {

        String uni, zg, checkstr = null, s;
        s = etstr.replace("\u00A0", "");    // strip non-breaking spaces
        uni = Converter.zg12uni51(s);
        cus = myDbHelper.getDataOnSearch("menulinks", uni);
        if (cus != null) {
            // A non-null cursor can still be empty, so the count decides; the raw text wins only
            // when the converted form has no rows.
            if (cus.getCount() > 0) {
                checkstr = uni;
            } else {
                cus = myDbHelper.getDataOnSearch("menulinks", s);
                if (cus.getCount() > 0) {
                    checkstr = s;
                }
            }
        } else if (cus == null) {
            // Converter.getString turns the converted text into a second spelling, which is tried
            // next.
            zg = Converter.getString(getActivity(), uni);
            cus = myDbHelper.getDataOnSearch("menulinks", zg);
            if (cus == null) {
                cus = myDbHelper.getDataOnSearch("nodes", zg, "title");
                if (cus != null) {
                    checkstr = zg;
                } else if (cus == null) {
                    cus = myDbHelper.getDataOnSearch("nodes", uni, "title");
                    if (cus != null) {
                        checkstr = uni;
                    } else {
                        cus = myDbHelper.getDataOnSearch("menulinks", s);
                        if (cus != null) {
                            checkstr = s;
                        } else {
                            cus = myDbHelper.getDataOnSearch("nodes", s, "title");
                            if (cus != null) {
                                checkstr = s;
                            }
                        }
                    }
                }
            } else {
                checkstr = zg;
            }
        }
        // cus is left pointing at the last query, but the caller runs its own query with the
        // returned string.
        return checkstr;
    }


    /**
     * call this after database setup
     */
    private void RetrieveSearchDataFromDatabase(String str) {
        // Menu names are searched first. A cursor means the hits are menu entries, and the title
        // is taken from the parent of the first hit.
        cus = myDbHelper.getDataOnSearch("menulinks", str);
        if (cus != null) {
            while (!cus.isAfterLast()) {
                listArray.add(new Item(Integer.parseInt(cus.getString(1)), cus.getString(2),
                        cus.getString(3), Integer.parseInt(cus.getString(4)), R.drawable.ic_launcher));
                cus.moveToNext();
            }
            int parent_id = listArray.get(0).getParent_id();
            text.setText(Converter.getString(getActivity(), myDbHelper.getMenuTitle(parent_id, "menu_id")));
            ettext.setVisibility(View.VISIBLE);
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerview.setAdapter(new SearchListFromMenuAdapter(getActivity(), listArray, fraglist, ettext.getText().toString()));
        } else if (cus == null) {

            listArray.clear();
            // With no menu hits, node titles are searched and the results are shown under a fixed
            // heading.
            cus = myDbHelper.getDataOnSearch("nodes", str, "title");
            if (cus != null) {
                while (!cus.isAfterLast()) {
                    listArray.add(new Item(Integer.parseInt(cus.getString(0)), cus.getString(1),
                            cus.getString(2), cus.getString(3), cus.getString(4), Integer.parseInt(cus.getString(5)), cus.getString(6), cus.getBlob(7)));
                    cus.moveToNext();
                }

                text.setText(Converter.getString(getActivity(), "\u101b\u103e\u102c\u1016\u103d\u1031\u101e\u1031\u102c\u1021\u1001\u103b\u1000\u103a\u1019\u103b\u102c\u1038"));
                ettext.setVisibility(View.VISIBLE);
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerview.setAdapter(new SearchListAdapter(getActivity(), listArray, fraglist, ettext.getText().toString()));
            } else {
                // As a last step the text is looked up as a menu name. A positive id opens that
                // menu directly and sets backpress; otherwise nothing new is shown.
                int id = myDbHelper.getMenuID("menulinks", str);
                if (id > 0) {
                    backpress = true;
                    CheckTypeofFragment(id);

                }
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Shows the menu tempmenu_id. When menulinks has rows for it, they are listed, plus a scenario
     * entry when the id is in Config.gamescenario_menuId. With no rows, -1 lists every scenario,
     * and a path containing / opens the node at path[1] as a detail page with paging. Anything
     * else shows an empty list.
     */
    private void CheckTypeofFragment(int tempmenu_id) {

        listArray.clear();
        String strid = myDbHelper.getMenuPath(tempmenu_id);
        String menutitle = null;
        // The title is converted only when the menu has a path, but it is assigned whenever a raw
        // title exists.
        if (strid != null) {
            menutitle = Converter.getString(getActivity(), myDbHelper.getMenuTitle(tempmenu_id, "menu_id"));
        }
        if (myDbHelper.getMenuTitle(tempmenu_id, "menu_id") != null) {
            text.setText(menutitle);
        }

        cus = myDbHelper.getAllMenuData("menulinks", tempmenu_id);

        if (cus != null) {
            while (!cus.isAfterLast()) {
                listArray.add(new Item(Integer.parseInt(cus.getString(1)), cus.getString(2),
                        cus.getString(3), Integer.parseInt(cus.getString(4)), R.drawable.ic_launcher));
                cus.moveToNext();
            }

            //Check For Game Scenario
            if (Arrays.asList(Config.gamescenario_menuId).contains(tempmenu_id)) {
                // The appended entry uses the fragment's keyid and the menu's raw title, with a
                // different fixed suffix for menu 5494 than for the rest.
                String gametext = "Scenario: " + myDbHelper.getMenuTitle(tempmenu_id, "menu_id");
                if (tempmenu_id == 5494) {
                    gametext = gametext + "\u1016\u103c\u1005\u103a\u101b\u1015\u103a\u1019\u103b\u102c\u1038";
                } else {
                    gametext = gametext + "\u1006\u102d\u102f\u1004\u103a\u101b\u102c\u1016\u103c\u1005\u103a\u101b\u1015\u103a\u1019\u103b\u102c\u1038";
                }
                listArray.add(new Item(keyid, gametext, "", -1, R.drawable.ic_launcher));
            }
            ettext.setVisibility(View.VISIBLE);
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerview.setAdapter(new BasicListAdapter(getActivity(), listArray, fraglist));

        } else {
            // -1 matches the first id given to the scenario entries built in this branch.
            if (tempmenu_id == -1) {
                ettext.setVisibility(View.VISIBLE);
                text.setText(Converter.getString(getActivity(), "\u1015\u103b\u1031\u102c\u103a\u101b\u103d\u1004\u103a\u1005\u101b\u102c\u1002\u102d\u1019\u103a\u1038\u1019\u103b\u102c\u1038"));
                listArray.clear();
                // Adds one entry per id in Config.gamescenario_menuId, in array order.
                for (int i = 0; i < Config.gamescenario_menuId.length; i++) {
                    int scenario_id = Config.gamescenario_menuId[i];
                    String gametext = "Scenario: " + myDbHelper.getMenuTitle(scenario_id, "menu_id");
                    if (scenario_id == 5494) {
                        gametext = gametext + "\u1016\u103c\u1005\u103a\u101b\u1015\u103a\u1019\u103b\u102c\u1038";
                    } else {
                        gametext = gametext + "\u1006\u102d\u102f\u1004\u103a\u101b\u102c\u1016\u103c\u1005\u103a\u101b\u1015\u103a\u1019\u103b\u102c\u1038";
                    }
                    listArray.add(new Item(-1, gametext, "", -1, R.drawable.ic_launcher));
                }
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerview.setAdapter(new BasicListAdapter(getActivity(), listArray, fraglist));
            } else {
                if (strid.contains("/")) {

                String[] id = strid.split("/");
                listArray.clear();
                cus = myDbHelper.getAllItemDetail("nodes", Integer.parseInt(id[1]));
                if (cus != null) {
                    while (!cus.isAfterLast()) {
                        listArray.add(new Item(Integer.parseInt(cus.getString(0)), cus.getString(1),
                                cus.getString(2), cus.getString(3), cus.getString(4), Integer.parseInt(cus.getString(5)), cus.getString(6), cus.getBlob(7)));
                        cus.moveToNext();
                    }

                    // A node page hides search and shows the paging bar; the buttons are set only
                    // when a DATA list exists.
                    ettext.setVisibility(View.GONE);
                    rl_pre_next.setVisibility(View.VISIBLE);
                    if (arrayList != null) {
                        Pre_Next_UI();
                    }
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerview.setAdapter(new Detailadapter(getActivity(), listArray, fraglist));
                }
            } else {

                ettext.setVisibility(View.VISIBLE);
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerview.setAdapter(new BasicListAdapter(getActivity(), listArray, fraglist));
            }
        }
        }
    }


    /**
     * Restores the scroll saved by onPause: first the adapter position, then after 100 ms the
     * pixel offset, so the list has laid out before shifting.
     */
    @Override
    public void onResume() {
        super.onResume();
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        recyclerview.scrollToPosition(preferences.getInt("position", 0));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The stored offset is the first child's top edge, zero or negative once scrolled;
                // negating it scrolls down by that amount, e.g. a top of -40 gives scrollBy(0,
                // 40).
                recyclerview.scrollBy(0, -preferences.getInt("offset", 0));
            }
        }, 100);
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The first visible child gives both the adapter position and its top edge. With no child,
        // the offset is stored as 0. These keys are shared by every instance.
        final View p = recyclerview.getChildAt(0);
        preferences.edit()
                .putInt("position", recyclerview.getChildAdapterPosition(p))
                .putInt("offset", p == null ? 0 : p.getTop())
                .apply();

    }

    /**
     * Moves current_pos one step, saves it as LIST_POS, and opens the entry now at that position.
     * An entry with a menu path opens the node id after the slash as a detail page, e.g. node/42
     * opens 42. Otherwise its menu id opens one level deeper than fraglist.
     */
    @Override
    public void onClick(View v) {
        TypeofFragment go_frag = TypeofFragment.Fragment_Detail;
        switch (v.getId()) {
            // "Previous" lowers LIST_POS only while the position is inside the list. Otherwise
            // the position and LIST_POS are reset to 0.
            case R.id.btn_pre:
                if (current_pos > 0 && current_pos < arrayList.size()) {
                    current_pos--;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("LIST_POS", current_pos);
                    editor.apply();
                } else {
                    current_pos = 0;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("LIST_POS", 0);
                    editor.apply();
                }
                break;

            case R.id.btn_next:
                // Next advances while the position is inside the list and resets the position and
                // LIST_POS to 0 otherwise.
                if (current_pos >= 0 && current_pos < arrayList.size()) {
                    current_pos++;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("LIST_POS", current_pos);
                    editor.apply();
                } else {
                    current_pos = 0;
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("LIST_POS", 0);
                    editor.apply();
                }

                break;

        }
        String menu_path = arrayList.get(current_pos).getMenu_path();
        if (!menu_path.isEmpty()) {
            String str[] = menu_path.split("/");
            MainActivity.onClickedListItem(Integer.parseInt(str[1]), TypeofFragment.Fragment_Detail, TypeofFragment.Fragment_Detail);
        } else {
            // Levels step from list1 to list2 to list3 to list4 to Detail, and Detail goes back to
            // list4; any other mode keeps the Detail default.
            switch (fraglist) {
                case Fragment_list1:
                    go_frag = TypeofFragment.Fragment_list2;
                    break;

                case Fragment_list2:
                    go_frag = TypeofFragment.Fragment_list3;
                    break;

                case Fragment_list3:
                    go_frag = TypeofFragment.Fragment_list4;
                    break;

                case Fragment_list4:
                    go_frag = TypeofFragment.Fragment_Detail;
                    break;
                case Fragment_Detail:
                    go_frag = TypeofFragment.Fragment_list4;
                    break;
            }
            MainActivity.onClickedListItem(arrayList.get(current_pos).getMenu_id(), go_frag, go_frag);
        }
    }


}
