/*
 * Shows an untitled custom dialog with two ways to get a newer version of the app. One image opens
 * the download URL from Config. The other opens a store search for the app's package, but only
 * when Google Play services report success. A recoverable services error shows the library's own
 * error dialog instead. Either tap dismisses the popup.
 */
package com.seldator.lovequestionlifeanswer.popup;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.model.Config;

public class UpdateVersionPopup {
	FragmentActivity activity;
	Dialog dialog;

	public UpdateVersionPopup(FragmentActivity activity) {
		this.activity = activity;
	}

	public void checkupdateversionpopup() {

		// A new dialog is built on each call and stored in the field, which the click listeners
		// read to dismiss it.
		dialog = new Dialog(activity);

		// Android requires window features to be requested before setContentView, or it throws, so
		// this order must stay.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.update_version_popup);
		// A transparent background shows only the custom layout and not the default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		ImageView iv_playstore_link = (ImageView) dialog.findViewById(R.id.iv_play_update);
		ImageView iv_web_link = (ImageView) dialog.findViewById(R.id.iv_weblink_update);
		iv_web_link.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(Config.url_downloadlink));
					activity.startActivity(i);
					dialog.dismiss();

				}
			});
		iv_playstore_link.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The store is opened only when the services check passes, but the popup is
					// dismissed either way.
					if(checkGooglePlayServicesAvailable()){

						activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pname:com.seldator.lovequestionlifeanswer")));
					}
					dialog.dismiss();
				}
			});
		dialog.show();

	}

	/**
	 * Returns true only for SUCCESS. A user-recoverable status first shows an error dialog, and
	 * any other failure returns false with no message.
	 */
	private boolean checkGooglePlayServicesAvailable() {

		final int connectionStatusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		if (connectionStatusCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(connectionStatusCode)) {
				showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
			}
			return false;
		}
		return true;
	}

	private void showGooglePlayServicesAvailabilityErrorDialog(final int connectionStatusCode) {

		// Request code 1 is passed through. getErrorDialog can return null, hence the check; this
		// local variable hides the popup's own dialog field.
		Dialog dialog = GooglePlayServicesUtil.getErrorDialog(connectionStatusCode, activity, 1);
		if (dialog != null) {
			dialog.show();
		}
	}
}
