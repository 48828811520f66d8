/*
 * Renders each Item as a full article in a RecyclerView. bind either shows a decoded byte-array
 * image with the title and body, shows city-service text for one menu id, or passes the item to
 * TitleAndBodyforeachListItem. That method rewrites list markup, then picks one of four paths: a
 * FAQ layout, an HTML table built as TableRow views, inline images loaded by Glide, or plain HTML.
 * The table and image paths append new views to the holder's tblayout and llayout without clearing
 * llayout, and onBindViewHolder marks every holder non-recyclable.
 */
package com.seldator.lovequestionlifeanswer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldator.lovequestionlifeanswer.MyApplication;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.TypeofFragment;
import com.seldator.lovequestionlifeanswer.model.Config;
import com.seldator.lovequestionlifeanswer.pojo.Item;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Detailadapter extends RecyclerView.Adapter<Detailadapter.ViewHolder>
{
	/**
	 * The constructor replaces this with the caller's list reference, which onBindViewHolder and
	 * getItemCount then read directly.
	 */
	public ArrayList<Item> listArray = new ArrayList<>();
	public Context context;
	public TypeofFragment fraglist;

    public class ViewHolder extends RecyclerView.ViewHolder
	{
		public TextView tv_title, tvbody;
		public ImageView ivImage;
		TableLayout tblayout;
		LinearLayout llayout;
		int position;
        SimpleDateFormat sdf = new SimpleDateFormat(" EEEE dd-MMM-yyyy HH:mm:ss ", Locale.US);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);

        public ViewHolder(View itemView)
		{
			super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.txttitle);
            tvbody = (TextView) itemView.findViewById(R.id.txtbody);
			ivImage = (ImageView) itemView.findViewById(R.id.ivimg);
			tblayout = (TableLayout) itemView.findViewById(R.id.tblayout);
            // Clears any children the layout inflated into the table, so the table holds only rows
            // that bind builds.
            tblayout.removeAllViews();
			llayout = (LinearLayout) itemView.findViewById(R.id.linearlayout);
			tv_title.setTypeface(Converter.typeface_font);
			tvbody.setTypeface(Converter.typeface_font);
		}

        /**
         * Records the adapter position, then chooses how to fill the holder from whether the item
         * carries image bytes and from its menu id.
         */
        public void bind(final Item model, int pos)
        {
            position = pos;
            byte[] imgbyte = model.getImgurl();
            if (imgbyte != null)
            {
                // decodeByteArray returns null when the bytes are not a decodable image, so the
                // image view is hidden rather than left empty.
                Bitmap bmp = BitmapFactory.decodeByteArray(imgbyte, 0, imgbyte.length);
                if (bmp == null)
                    ivImage.setVisibility(View.GONE);
                else
                    ivImage.setImageBitmap(bmp);

                TitleAndBodyforeachListItem(model);
            }
            else
            {
                // Items with this menu id and no image bytes take their title and body from the
                // services-city fields, not from getTitle and getBody.
                if (model.getMenu_id() == 5977)
                {
                    tv_title.setText(Converter.getString(context, model.getServices_city()));
                    tvbody.setText(Converter.getString(context, model.getServices_city_content()));
                    ivImage.setVisibility(View.GONE);
                }
                else
                    TitleAndBodyforeachListItem(model);
            }
        }
        /**
         * Converts title and body through Converter.getString, rewrites lists, reports a read
         * event, and then uses the first matching case: a FAQ title, a body containing "<table", a
         * body containing "<img", or plain HTML.
         */
        private void TitleAndBodyforeachListItem(Item model)
        {
            if (model.getImgurl() == null)
                ivImage.setVisibility(View.GONE);

            String title = Converter.getString(context, model.getTitle());
            String detail_text = Converter.getString(context, model.getBody());
            tv_title.setText(title);
            // Lists are rewritten before any branch, so the FAQ, table and image paths all see
            // bullets as "&raquo;" markers and "<br>" breaks.
            if (detail_text.contains("<ul>") || detail_text.contains("<ol>"))
                detail_text = TogetBulletListString(detail_text);

            // Runs on every bind of the item, passing the converted title with "Read" and
            // "Articles".
            MyApplication.getInstance().trackEvent(title, "Read", "Articles");

            if (title.startsWith("FAQ")|| title.contains("\u1031\u1019\u1038\u1001\u103c\u1014\u1039\u1038\u1019\u103a\u102c\u1038")) {
                // FAQ articles: put each question and answer on its own line
                String txtbody = detail_text.replaceAll("(A )+", System.getProperty("line.separator") + " A:");
                // Traced on "Q: hi A: yo" with a "\n" separator: this step gives "Q: hi \n A:
                // yo", step three gives "\n Q: hi \n A:  yo", and step four gives "\n \n Q:  hi \n
                // A:  yo".
                txtbody = txtbody.replaceAll("(A:)+", System.getProperty("line.separator") + " A: ");
                txtbody = txtbody.replaceAll("(Q)+", System.getProperty("line.separator") + " Q");
                txtbody = txtbody.replaceAll("(Q:)+", System.getProperty("line.separator") + " Q: ");
                tvbody.setText(Html.fromHtml(txtbody));
            }
            else
            {
                if (detail_text.contains("<table"))
                {
                    // Text before the first "<table" goes to tvbody, the table becomes rows in
                    // tblayout, and text after "</table>" goes into a new TextView in llayout.
                    tblayout.setVisibility(View.VISIBLE);
                    String[] subtext = detail_text.split("<table");

                    if (subtext[0].contains("<img"))
                        ImageContainsInText(subtext[0], tvbody, llayout);
                    else
                        tvbody.setText(Html.fromHtml(subtext[0]));

                    if (subtext[1].contains("</table>"))
                    {
                        String[] subtext1 = subtext[1].split("</table>");
                        // Rows are split on "</tr>", so the piece after the last "</tr>", such as
                        // "</tbody>", also becomes a TableRow.
                        String[] row1 = subtext1[0].split("</tr>");

                        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
                        TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        tableRowParams.setMargins(5, 5, 5, 5);
                        // Weight 1 on every cell spreads the row's spare width evenly across its
                        // cells, with 5-pixel margins around each cell.
                        tableRowParams.weight = 1;

                        for (int i = 0; i < row1.length; i++)
                        {
                            TableRow tableRow = new TableRow(context);
                            tableRow.setBackgroundColor(Color.BLACK);
                            // setBackgroundResource replaces the black colour set on the previous
                            // line, so the cell_shape drawable is the background shown.
                            tableRow.setBackgroundResource(R.drawable.cell_shape);
                            String[] column1 = new String[0];

                            row1[i] = row1[i].replaceAll("\n", "");
                            // Newlines and tabs are removed so they do not end up in the split
                            // pieces or in the cell text.
                            row1[i] = row1[i].replaceAll("\t", "");

                            // A piece without "td" leaves column1 empty, so that row is added with
                            // no cells.
                            if (row1[i].contains("td"))
                                column1 = row1[i].split("</td>");

                            if (column1.length > 1)
                            {
                                for (int j = 0; j < column1.length; j++)
                                {
                                    String temp = column1[j];
                                    final String[] dynamictext;

                                    // Because the cell was already split on "</td>", this split
                                    // leaves a "<td><p>x</p>" piece whole, and Html.fromHtml
                                    // renders "x". Other pieces keep only the text after their
                                    // last ">", so "<tr><td>Name" becomes "Name".
                                    if (temp.contains("</p>"))
                                        dynamictext = temp.split("/td>");
                                    else
                                        dynamictext = temp.split(">");

                                    dataForTable(dynamictext[dynamictext.length - 1], tableRow, tableRowParams);
                                }
                            }
                            else if (column1.length == 1)
                            {
                                // A single-cell row keeps the text after its last "<td>", so
                                // "<tr><td>Only" shows "Only".
                                String[] dynamictext = column1[0].split("<td>");
                                dataForTable(dynamictext[dynamictext.length - 1], tableRow, tableRowParams);

                            }
                            tblayout.addView(tableRow, tableLayoutParams);
                        }

                        // Only true when something follows "</table>", because String.split drops
                        // trailing empty pieces.
                        if (subtext1.length > 1)
                        {
                            TextView textv = new TextView(context);
                            textv.setTextSize(16);
                            textv.setPadding(10, 10, 10, 10);

                            if (subtext1[1].contains("<img"))
                                ImageContainsInText(subtext1[1], textv, llayout);
                            else
                                textv.setText(Html.fromHtml(subtext1[1]));

                            textv.setTypeface(Converter.typeface_font);
                            llayout.addView(textv);
                        }
                    }
                }
                else
                {
                    if (detail_text.contains("<img"))
                        ImageContainsInText(detail_text, tvbody, llayout);
                    else
                        tvbody.setText(Html.fromHtml(detail_text));
                }
            }
        }
        /**
         * Adds one cell to the row. The LinearLayout params set here are replaced by
         * tableRowParams when addView passes them.
         */
        public void dataForTable(String text, TableRow tableRow, TableRow.LayoutParams tableRowParams)
        {

            TextView textView = new TextView(context);
            LinearLayout.LayoutParams Params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
            textView.setLayoutParams(Params1);
            textView.setBackgroundResource(R.drawable.et_boxboder);
            // setBackgroundColor replaces the et_boxboder drawable set just before, so each cell
            // shows plain white.
            textView.setBackgroundColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Converter.typeface_font);
            textView.setText(Html.fromHtml(text));
            tableRow.addView(textView, tableRowParams);
        }

        /**
         * Shows the text before the first "<img" in the given TextView. When the last image piece
         * contains "Ref", the text after its tag's closing ">" is appended. The images and their
         * trailing text are then added to llayout.
         */
        public void ImageContainsInText(String desp, TextView tvbody, LinearLayout llayout)
        {
            String[] temp = desp.split("<img");
            String descript = temp[0];

            // Traced on "Intro<img src="/a.jpg">Ref: book": the last piece's text after ">" is
            // "Ref: book", so tvbody shows "IntroRef: book". The limit of 2 keeps any later ">"
            // inside that text.
            if (temp[temp.length - 1].contains("Ref"))
            {
                String[] temp1 = temp[temp.length - 1].split(">", 2);
                descript += temp1[1];
            }
            tvbody.setText(Html.fromHtml(descript));
            tvbody.setTypeface(Converter.typeface_font);
            // ImageMethod receives the whole string, so the text after each image also appears
            // under that image in llayout.
            ImageMethod(desp, llayout);
        }
        /**
         * Each pass takes the next image tag, adds a Glide-loaded ImageView and then a TextView
         * with the text up to the following "<img". Cutting desp to just after "src=" makes the
         * next indexOf("<img") find the next image.
         */
        private void ImageMethod(String desp, LinearLayout layout)
        {
            String imge, strImage, im;

            do
            {
                if (desp.contains("<img"))
                {

                    imge = desp.substring(desp.indexOf("<img"));
                    // strImage runs only to the tag's first ">", so the src is read from this tag
                    // alone.
                    strImage = imge.substring(0, imge.indexOf(">") + 1);

                    // The offset of 5 skips `src="`. For `<img src="/a.jpg" alt="" />`, im becomes
                    // "/a.jpg" after the split on `"`.
                    imge = imge.substring(imge.indexOf("src=") + 5);
                    im = strImage.substring(strImage.indexOf("src=") + 5);

                    im = im.split("\"")[0];
                    desp = imge;

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 10, 0, 0);
                    ImageView dynamicImg = new ImageView(context);
                    // The src value is appended to Config.url_base, so each image path is read as
                    // a suffix of that base.
                    String imglink = Config.url_base + im;

                    // Shows the rectangle placeholder until the image loads, and caches the result
                    // on disk.
                    Glide.with(context).load(imglink).placeholder(R.drawable.rectangle).diskCacheStrategy(DiskCacheStrategy.ALL).into(dynamicImg);

                    dynamicImg.setLayoutParams(layoutParams);
                    layout.addView(dynamicImg);

                    // The text after this tag's end, "/>" or ">", is the body shown under the image.
                    String bodytext = desp.substring(desp.indexOf(">"));
                    bodytext = bodytext.substring(bodytext.indexOf(">") + 1);

                    TextView dynamictext = new TextView(context);
                    dynamictext.setPadding(0, 10, 0, 0);
                    dynamictext.setLineSpacing(0, 1.5f);
                    dynamictext.setTypeface(Converter.typeface_font);

                    if (bodytext.contains("<img"))
                    {
                        // Only the text before the next image goes here; the next pass adds that
                        // image and the text after it.
                        String descript = bodytext.split("<img")[0];
                        dynamictext.setText(Html.fromHtml(descript));
                    }
                    else
                    {
                        dynamictext.setText(Html.fromHtml(bodytext));
                    }
                    layout.addView(dynamictext);
                }
            }
            while (desp.contains("<img"));
        }
        /**
         * "<ul><li>" and "<ol><li>" must be replaced before "<li>"; otherwise the combined patterns
         * never match.
         * "<ul><li>a</li></ul>" becomes " <br>  <b> &raquo; </b>a<br><br>".
         */
        public String TogetBulletListString(String str)
        {
            str = str.replaceAll("<ul><li>", " <br>  <b> &raquo; </b>");
            // Ordered lists get the same "&raquo;" marker as unordered ones, not numbers.
            str = str.replaceAll("<ol><li>", "<b> &raquo; </b>");
            str = str.replaceAll("<li>", "<b> &raquo; </b>");
            str = str.replaceAll("</li>", "<br>");
            str = str.replaceAll("</ul>", "<br>");

            return str;
        }
	}

	public Detailadapter(Context applicationContext, ArrayList<Item> item, TypeofFragment fragList)
	{
		listArray = item;
		context = applicationContext;
		fraglist = fragList;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position)
	{
		Item label = listArray.get(position);
        // A non-recyclable holder is not returned to the shared pool, so views that bind appended
        // for one item are not rebound to another.
        viewHolder.setIsRecyclable(false);
        viewHolder.bind(label,position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail, viewGroup, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public int getItemCount()
	{
		return listArray.size();
	}
}
