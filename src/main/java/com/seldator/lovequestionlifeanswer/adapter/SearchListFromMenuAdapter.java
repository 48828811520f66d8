/*
 * Shows menu search results as title-only rows. A tap routes by the item's menu path: a non-empty
 * path opens the detail screen for the id parsed from it, and an empty one opens another
 * menu-based list for the item's menu id.
 */
package com.seldator.lovequestionlifeanswer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.MainActivity;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.TypeofFragment;
import com.seldator.lovequestionlifeanswer.pojo.Item;

import java.util.ArrayList;

public class SearchListFromMenuAdapter extends RecyclerView.Adapter<SearchListFromMenuAdapter.ViewHolder> {
    public Context context;
    public ArrayList<Item> listArray = new ArrayList<>();
    public String searchtext;
    public TypeofFragment fraglist;


    public SearchListFromMenuAdapter(Context applicationContext, ArrayList<Item> item, TypeofFragment fraglist, String searchText) {
        listArray = item;
        this.context = applicationContext;
        this.fraglist = fraglist;
        this.searchtext = searchText;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        Item label = listArray.get(position);

        // Each bound holder is marked not recyclable, so RecyclerView does not reuse it for
        // another row.
        viewHolder.setIsRecyclable(false);
        viewHolder.bind(label, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return listArray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvtitle;
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            tvtitle = itemView.findViewById(R.id.tvlisttext);
            itemView.setOnClickListener(this);

        }

        public void bind(Item model, int position) {
            this.position = position;
            String title = Converter.getString(context, model.getTitle());
            // If the conversion yields an empty string, the raw title is shown instead.
            if (title.equalsIgnoreCase("")) {
                tvtitle.setText(model.getTitle());
            } else {
                tvtitle.setText(title);
            }
            tvtitle.setTypeface(Converter.typeface_font);

        }

        @Override
        public void onClick(View v) {
            // Reads the item at the holder's current adapter position, not the position saved by
            // bind.
            String menu_path = listArray.get(getAdapterPosition()).getMenu_path();
            if (!menu_path.isEmpty()) {
                // The id is the second segment of the path split on "/", so "a/42" gives 42. A
                // path with no "/" throws ArrayIndexOutOfBoundsException, and a non-numeric
                // segment throws NumberFormatException.
                MainActivity.onClickedListItem(Integer.parseInt(menu_path.split("/")[1]), TypeofFragment.Fragment_Detail, TypeofFragment.Fragment_SearchList);
            }else {
                // With no path, the menu id is passed and the menu list fragment type serves as
                // both target and source, so the tap opens a further list rather than a detail
                // screen.
                int id=listArray.get(getAdapterPosition()).getMenu_id();
                MainActivity.onClickedListItem(id,TypeofFragment.Fragment_SearchListFromMenuAdapter,TypeofFragment.Fragment_SearchListFromMenuAdapter);
            }

        }
    }

}
