/*
 * Shows menu items in a RecyclerView and turns a tap into navigation by calling static methods on
 * MainActivity. The screen that opens depends on the list level the adapter was built for
 * (fraglist), the item's title and its menu path. Paths containing "take" open a quiz, titles
 * containing "Scenario" open a game intro in the first two levels, and other paths lead one level
 * deeper or to a detail page whose id is taken from the path. Menu id 5977 is handled apart, by
 * its services city. Each holder creation saves the whole list as JSON, and each tap saves the
 * tapped position.
 */
package com.seldator.lovequestionlifeanswer.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldator.lovequestionlifeanswer.MainActivity;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.TypeofFragment;
import com.seldator.lovequestionlifeanswer.pojo.Item;

import java.util.ArrayList;

public class BasicListAdapter extends RecyclerView.Adapter<BasicListAdapter.ViewHolder>{

    /**
     * The constructor stores the caller's list itself, not a copy.
     */
    public ArrayList<Item> listArray = new ArrayList<Item>();
    public String TAG = "DATA";
    public TypeofFragment fraglist;
    public Context context;
    Cursor cus;
    DataBaseHelper myDBHelper;
    SharedPreferences sharedPrefs;

    public BasicListAdapter(Context applicationContext,
                       ArrayList<Item> item, TypeofFragment fraglist) {
        this.listArray = item;
        this.context = applicationContext;
        this.fraglist = fraglist;
        // Used only in onClick, to pick between the fourth level and a detail page at the shared
        // deep level.
        myDBHelper = new DataBaseHelper(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Item label = listArray.get(position);
        // Marks the holder as not recyclable, so RecyclerView will not reuse it for another
        // position.
        viewHolder.setIsRecyclable(false);
        viewHolder.bind(label, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listrow, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);

        // Writes the whole list as JSON under key "DATA" in the default preferences. This runs
        // once for each holder created, not once per list, and commit blocks until the write is
        // done.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(listArray);
        editor.putString(TAG, json);
        editor.commit();

        return vh;
    }

    @Override
    public int getItemCount() {
        return listArray.size();
    }

    /**
     * Each row view is its own click listener, so taps are handled here rather than by the
     * fragment.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public TextView tv_listtitle;
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_listtitle=(TextView)itemView.findViewById(R.id.tvlisttext);
            itemView.setOnClickListener(this);
        }

        /**
         * Menu 5977 shows its services city as is; other items show their title passed through
         * Converter, and every row uses Converter's shared typeface.
         */
        public void bind(Item model, int position) {
            this.position = position;
            if(model.getMenu_id() == 5977){
                tv_listtitle.setText(model.getServices_city());
            }else{
                tv_listtitle.setText(Converter.getString(context, model.getTitle()));
            }
            tv_listtitle.setTypeface(Converter.typeface_font);
        }
        @Override
        public void onClick(View v) {
            final String delims = "/";
            String[] arr = new String[]{};
            // The position is saved under "LIST_POS" in the app-named preferences before any
            // navigation, so the content screen can tell which row was chosen.
            int position = this.getAdapterPosition();

            // save position to remember at which no. of list item to show content
            SharedPreferences settings = context.getSharedPreferences("com.seldator.lovequestionlifeanswer", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("LIST_POS", position);
            editor.commit();

            int menu_id = listArray.get(this.getAdapterPosition()).getMenu_id();
            // Menu 5977 skips all path and title checks and opens the detail screen by its
            // services city.
            if (menu_id == 5977){
                MainActivity.onClickedListItemFromServices(listArray.get(this.getAdapterPosition()).getServices_city(), menu_id,TypeofFragment.Fragment_Detail,
                        TypeofFragment.Fragment_Detail);
            }else {
                String menu_path = listArray.get(this.getAdapterPosition()).getMenu_path();
                // arr stays empty for an empty path. The branches that parse arr[1] need a path
                // with at least two "/" segments; for example, "a/42" gives 42.
                if (!menu_path.isEmpty())
                {
                    arr = menu_path.split(delims);
                }
                String menutitle = listArray.get(this.getAdapterPosition()).getTitle();
                // Cases that return navigate once. Fragment_list3 and Fragment_list4 break
                // instead, so the shared block below also runs for them.
                switch (fraglist) {
                    case Fragment_list1:
                        // In the first two levels, a title containing "Scenario" opens a game
                        // intro with the launcher icon. Otherwise a "take" path opens the quiz and
                        // any other path opens the next level.
                        if (!menutitle.contains("Scenario")) {
                            if (menu_path.contains("take")) {
                                MainActivity.onClickedListItem(menu_id,TypeofFragment.Fragment_Quiz, TypeofFragment.Fragment_Quiz);
                            } else {
                                MainActivity.onClickedListItem(menu_id,TypeofFragment.Fragment_list2, TypeofFragment.Fragment_list2);
                            }
                        } else {
                            MainActivity.OnClickedForGameScenarios (menu_id,TypeofFragment.GAMEFRAGMENT_INTRO, TypeofFragment.GAMEFRAGMENT_INTRO,
                                    menutitle,R.drawable.ic_launcher);
                        }
                        return;
                    case Fragment_list2:
                        if (!menutitle.contains("Scenario")) {
                            if (menu_path.contains("take")) {
                                MainActivity.onClickedListItem(menu_id,TypeofFragment.Fragment_Quiz, TypeofFragment.Fragment_Quiz);
                            } else {
                                MainActivity.onClickedListItem(menu_id,TypeofFragment.Fragment_list3, TypeofFragment.Fragment_list3);
                            }
                        } else {
                            MainActivity.OnClickedForGameScenarios (menu_id,TypeofFragment.GAMEFRAGMENT_INTRO, TypeofFragment.GAMEFRAGMENT_INTRO,
                                    menutitle,R.drawable.ic_launcher);
                        }
                        return;
                    case Fragment_list3:
                        break;
                    case Fragment_list4:
                        if (menu_path.contains("take")) {
                            MainActivity.onClickedListItem(menu_id,TypeofFragment.Fragment_Quiz, TypeofFragment.Fragment_Quiz);
                        } else if (menu_path == "") {
                            MainActivity.OnClickedForGameScenarios (menu_id,TypeofFragment.GAMEFRAGMENT_INTRO, TypeofFragment.GAMEFRAGMENT_INTRO,
                                    menutitle,R.drawable.ic_launcher);
                        } else if (menu_path.isEmpty()) {
                            MainActivity.onClickedListItem(menu_id,TypeofFragment.Fragment_list4, TypeofFragment.Fragment_list4);
                        } else {
                            // A non-empty path without "take" opens the detail whose id is the
                            // second path segment.
                            MainActivity.onClickedListItem(Integer.parseInt(arr[1]), TypeofFragment.Fragment_Detail, TypeofFragment.Fragment_Detail);
                        }
                        break;
                    case Fragment_SearchListFromMenuAdapter:
                        if (!menu_path.isEmpty()) {
                            // The detail id is the second "/" segment, so "x/17" opens 17. An
                            // empty path opens the row's own menu in the search list instead.
                            MainActivity.onClickedListItem(Integer.parseInt(menu_path.split("/")[1]), TypeofFragment.Fragment_Detail,
                                    TypeofFragment.Fragment_SearchListFromMenuAdapter);
                        } else {
                            int id = listArray.get(this.getAdapterPosition()).getMenu_id();
                            MainActivity.onClickedListItem(id, TypeofFragment.Fragment_SearchListFromMenuAdapter, TypeofFragment.Fragment_SearchListFromMenuAdapter);
                        }
                        return;
                    case Fragment_SearchList:
                        // Search results always open the second level by menu id, whatever their
                        // path.
                        MainActivity.onClickedListItem(menu_id,TypeofFragment.Fragment_list2, TypeofFragment.Fragment_list2);
                        return;
                    // Other fragment types ignore the tap, although the position has already been
                    // saved.
                    default:
                        return;
                }
                // shared handling for third and fourth level lists
                if (menu_path.contains("take")) {
                    MainActivity.onClickedListItem(menu_id,TypeofFragment.Fragment_Quiz, TypeofFragment.Fragment_Quiz);
                } else if (menu_path == "") {
                    MainActivity.OnClickedForGameScenarios (menu_id,TypeofFragment.GAMEFRAGMENT_INTRO, TypeofFragment.GAMEFRAGMENT_INTRO,
                            menutitle,R.drawable.ic_launcher);
                } else if (menu_path.isEmpty()) {
                    MainActivity.onClickedListItem(menu_id,TypeofFragment.Fragment_list3, TypeofFragment.Fragment_list3);
                } else {
                    // A non-null cursor from getAllMenuData for "menulinks" opens the fourth
                    // level, and a null cursor falls back to the detail id in arr[1]. The cursor
                    // is closed at once because only its presence decides the branch.
                    cus = myDBHelper.getAllMenuData("menulinks",menu_id);
                    if (cus != null) {
                        cus.close();
                        MainActivity.onClickedListItem(menu_id,TypeofFragment.Fragment_list4, TypeofFragment.Fragment_list4);
                    } else {
                        MainActivity.onClickedListItem(Integer.parseInt(arr[1]), TypeofFragment.Fragment_Detail, TypeofFragment.Fragment_Detail);
                    }
                }
            }
        }
    }
}
