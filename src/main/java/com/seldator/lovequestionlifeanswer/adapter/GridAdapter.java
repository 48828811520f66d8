/*
 * Builds a fixed twelve-cell home grid. The constructor copies eleven chosen items from the given
 * list in a set order and adds one more item built in place. Each cell shows a caption and icon on
 * one of three background colours, cycling by position. Tapping a cell calls
 * MainActivity.onClickedListItem with that item's menu id and Fragment_list1.
 */
package com.seldator.lovequestionlifeanswer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.MainActivity;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.TypeofFragment;
import com.seldator.lovequestionlifeanswer.pojo.Item;

import java.util.ArrayList;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder>
{

	public Context context;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	/**
	 * The three colours repeat along each row of three, so positions 0 to 11 use colorarr[position
	 * % 3].
	 */
	public int[] colorarr = { R.color.gridhome1 ,R.color.gridhome2,R.color.gridhome3};

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		public TextView tv_captionofimg;
		public ImageView imgThumbnail;
		public View view;
		int position;

		public ViewHolder(View itemView)
		{
			super(itemView);

			imgThumbnail = (ImageView) itemView.findViewById(R.id.imagehome);
			tv_captionofimg = (TextView) itemView.findViewById(R.id.texthome);
			view = (View) itemView.findViewById(R.id.rlhomegrid);
			itemView.setOnClickListener(this);

		}

        public void bind(Item model, int pos)
        {

            position = pos;

            // The last cell is the item built in the constructor, whose text already went through
            // Converter.getString there, so it is shown as is.
            if (position == gridArray.size()-1)
                tv_captionofimg.setText(model.getTitle());
            else
                tv_captionofimg.setText(Converter.getString(context, model.getTitle()));

            tv_captionofimg.setTypeface(Converter.typeface_font);
            imgThumbnail.setImageResource(model.getImg());

            // Example: position 7 falls in the 6-to-9 band and uses colorarr[1].
            if (position < 3)
                view.setBackgroundResource(colorarr[pos]);
            else if (position >= 3 && position < 6)
                view.setBackgroundResource(colorarr[pos - 3]);
            else if (position >= 6 && position < 9)
                view.setBackgroundResource(colorarr[pos - 6]);
            else if (position >= 9 && position < 12)
                view.setBackgroundResource(colorarr[pos - 9]);
        }

		@Override
		public void onClick(View v)
		{
			// Uses getAdapterPosition at click time rather than the position stored in bind.
			MainActivity.onClickedListItem(gridArray.get(getAdapterPosition()).getMenu_id(), TypeofFragment.Fragment_list1, TypeofFragment.Fragment_list1);
		}
	}

	public GridAdapter(Context applicationContext, ArrayList<Item> item)
	{
		context = applicationContext;

		// The list must hold at least twelve items, since index 11 is read. Cells run 1,2,9 /
		// 3,4,10 / 5,6,11 / 7,8 and the built item, so item 0 is never shown.
		gridArray.add(item.get(1));
		gridArray.add(item.get(2));
        gridArray.add(item.get(9));

        gridArray.add(item.get(3));
        gridArray.add(item.get(4));
        gridArray.add(item.get(10));

        gridArray.add(item.get(5));
        gridArray.add(item.get(6));
        gridArray.add(item.get(11));

        gridArray.add(item.get(7));
        gridArray.add(item.get(8));
        // The twelfth cell is created here with the ic_menu_game icon instead of being taken from
        // the list.
        gridArray.add(new Item(-1, Converter.getString(context, "\u1015\u103b\u1031\u102c\u103a\u101b\u103d\u1004\u103a\u1005\u101b\u102c\u1002\u102d\u1019\u103a\u1038\u1019\u103b\u102c\u1038"), "node/0", 0, R.drawable.ic_menu_game));

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_grid, viewGroup, false);
		ViewHolder vh = new ViewHolder(v);

		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position)
	{
		Item label = gridArray.get(position);
        // Holders are never reused, so each cell keeps the background set when it was bound.
        viewHolder.setIsRecyclable(false);
        viewHolder.bind(label, position);
	}

	@Override
	public int getItemCount()
	{
		return gridArray.size();
	}
}
