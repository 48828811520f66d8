/*
 * Shows one row that lists the first item's body line by line, each line with an icon chosen by
 * fraglist. Tapping a line in Fragment_Hotline mode registers the call-state listener and starts a
 * phone call to the line's last token if it contains "09". In Fragment_Chat mode, a tap opens
 * Viber with a tel: URI, or shows a toast if starting it fails. bind and onClick both read
 * fraglist, which setCurrentFragmentList can change.
 */
package com.seldator.lovequestionlifeanswer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.TypeofFragment;
import com.seldator.lovequestionlifeanswer.pojo.Item;

import java.util.ArrayList;

public class HotlineAdapter extends RecyclerView.Adapter<HotlineAdapter.ViewHolder>
{
	public ArrayList<Item> listArray = new ArrayList<>();
	public Context context;
	public TypeofFragment fraglist;
	/**
	 * Both fields are overwritten on each bind, so after binding tv refers to the last line's
	 * TextView.
	 */
	String[] contact;
	TextView tv;
	// One listener for the adapter: listening again with it replaces its registration, not adds one.
	PhoneCallListener phoneListener = new PhoneCallListener();

	public HotlineAdapter(Context applicationContext, ArrayList<Item> item, TypeofFragment fragList)
	{
		listArray = item;
		context = applicationContext;
		fraglist = fragList;
	}
	public TypeofFragment getCurrentFragmentList()
	{
		return fraglist;
	}
	public void setCurrentFragmentList(TypeofFragment fragList)
	{
		fraglist = fragList;
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{

		public LinearLayout llayout;
		public TextView tv_chat_response;
		int position;

		public ViewHolder(View itemView)
		{
			super(itemView);

			llayout = (LinearLayout) itemView.findViewById(R.id.linearlayout);
			tv_chat_response = (TextView)itemView.findViewById(R.id.txt_chat_response);
			// The response-time text goes through zg12uni51 and then Converter.getString. bind
			// makes it visible only in Fragment_Chat mode.
			tv_chat_response.setText(Converter.getString(context,Converter.zg12uni51(context.getResources().getString(R.string.txt_chat_responsebacktime))));
			tv_chat_response.setTypeface(Converter.typeface_font);
		}

        public void bind(Item model, int pos)
        {
            position = pos;
            // The body is shown in the font mode's encoding, then split into lines.
            String contacts = Converter.getString(context, model.getBody());

            // A body with no newline is shown as one line, and trailing empty lines are dropped by
            // split.
            if (contacts.contains("\n"))
                contact = contacts.split("\n");
            else
                contact = new String[] { contacts };

            for (int i = 0; i < contact.length; i++)
            {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The same params object is given to both the icon and the text, so both get
                // 20-pixel margins and centre gravity.
                lp.setMargins(20, 20, 20, 20);
                lp.gravity = Gravity.CENTER;

                LinearLayout linearlayout = new LinearLayout(context);
                linearlayout.setOrientation(LinearLayout.HORIZONTAL);

                tv = new TextView(context);
                ImageView iv = new ImageView(context);

                tv.setLayoutParams(lp);
                iv.setLayoutParams(lp);

                // In any mode other than Fragment_Hotline or Fragment_Chat, the icon is left
                // without an image.
                switch (getCurrentFragmentList())
                {
                    case Fragment_Hotline:

                        iv.setImageResource(R.drawable.ic_hotline);
                        break;

                    case Fragment_Chat:
                        tv_chat_response.setVisibility(View.VISIBLE);
                        iv.setImageResource(R.drawable.ic_chat);
                        break;

                    default:
                        break;
                }
                String ph_no = contact[i];
                // Only paragraph tags are removed, because the text is set without Html.fromHtml
                // and other tags would show literally.
                if (ph_no.contains("<p>"))
                    ph_no = ph_no.replaceAll("<p>", "").replaceAll("</p>", "");

                tv.setText(ph_no);

                tv.setTextColor(Color.BLACK);
                tv.setTextSize(18);
                tv.setGravity(Gravity.CENTER);

                linearlayout.addView(iv);
                linearlayout.addView(tv);

                llayout.addView(linearlayout);
                // Every line's TextView shares the holder as its listener, and onClick reads the
                // number from whichever TextView was tapped.
                tv.setOnClickListener(this);
            }
        }

		@Override
		public void onClick(View v)
		{
			String[] temp;
			String ph = ((TextView) v).getText().toString();

			switch (fraglist)
			{
				case Fragment_Hotline:

					TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					// Registers the listener on every hotline tap. Android calls it straight away
					// with the current state, so it logs IDLE at once.
					telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);
					// The number is the last space-separated token, used only if it contains "09".
					// For "Office 09123456", tel:09123456 is dialled; a line without one dials nothing.
					temp = ph.split(" ");
					Intent callIntent = new Intent(Intent.ACTION_CALL);

					if (temp[temp.length - 1].contains("09"))
					{
						callIntent.setData(Uri.parse("tel:" + temp[temp.length - 1]));
						context.startActivity(callIntent);
					}
					break;

				case Fragment_Chat:

					// If the last token lacks "09", the whole line is encoded into the URI. For
					// "Viber 09987", the URI is tel:09987.
					temp = ph.split(" ");
					if (temp[temp.length - 1].contains("09"))
						ph = temp[temp.length - 1];
					try
					{
						String uri = "tel:" + Uri.encode(ph);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// Targets Viber's WelcomeActivity directly. If Viber is not installed,
						// startActivity throws and the catch shows a toast.
						intent.setClassName("com.viber.voip","com.viber.voip.WelcomeActivity");
						intent.setData(Uri.parse(uri));
						context.startActivity(intent);
					}
					catch (Exception e)
					{
						//If viber is not installed
						Toast.makeText(context, "Please install Viber to use the chat", Toast.LENGTH_SHORT).show();
					}
					break;

				default:
					break;
			}
		}
	}
	/**
	 * Only logs call states: isPhoneCalling is set on OFFHOOK and cleared on the next IDLE, which
	 * is the only time "restart app" is logged.
	 */
	private class PhoneCallListener extends PhoneStateListener
	{
        @Override
        public void onCallStateChanged(int state, String incomingNumber)
        {
            if (TelephonyManager.CALL_STATE_RINGING == state)
                Log.i(LOG_TAG, "RINGING, number: " + incomingNumber);

            if (TelephonyManager.CALL_STATE_OFFHOOK == state)
            {
                Log.i(LOG_TAG, "OFFHOOK");
                isPhoneCalling = true;
            }

            if (TelephonyManager.CALL_STATE_IDLE == state)
            {
                Log.i(LOG_TAG, "IDLE");
                if (isPhoneCalling)
                {
                    Log.i(LOG_TAG, "restart app");
                    isPhoneCalling = false;
                }
            }
        }
        private boolean isPhoneCalling = false;

        String LOG_TAG = "LOGGING 123";
    }

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position)
	{
		Item label = listArray.get(position);
        viewHolder.setIsRecyclable(false);
        viewHolder.bind(label,position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_hotline, viewGroup, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public int getItemCount()
	{
		// Only position 0 is ever bound, so the list must hold at least one item and any later
		// items are not shown.
		return 1;

	}

}
