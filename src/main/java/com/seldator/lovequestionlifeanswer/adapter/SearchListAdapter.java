/*
 * Shows search results as rows with a converted title and an HTML-rendered body. Tapping a row
 * asks MainActivity to open the detail screen for that item's nid, with the search list given as
 * the screen it came from.
 */
package com.seldator.lovequestionlifeanswer.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {
    public Context context;
    public ArrayList<Item> listArray = new ArrayList<>();
    public String searchtext;
    SharedPreferences sharedPrefs;
    public TypeofFragment fraglist;


    public SearchListAdapter(Context applicationContext, ArrayList<Item> item, TypeofFragment fraglist, String searchText) {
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
        public TextView tvtitle, tvbody;
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            tvtitle = itemView.findViewById(R.id.tvlisttext);
            tvbody = itemView.findViewById(R.id.tvlistbody);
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

            // The body is converted first and then parsed as HTML, so its markup displays as
            // styled text.
            tvbody.setText(Html.fromHtml(Converter.getString(context, model.getBody())));
            tvbody.setTypeface(Converter.typeface_font);
            tvbody.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // Uses getAdapterPosition rather than the stored position, so the click follows the
            // row's current place in the adapter.
            MainActivity.onClickedListItem(listArray.get(getAdapterPosition()).getNid(), TypeofFragment.Fragment_Detail, TypeofFragment.Fragment_SearchList);

        }
    }

}
