/*
 * Fills a caller-supplied dialog with an email form, pre-filled from EMAIL in the private
 * REGISTER_EMAIL preferences. On submit it posts the address with a device id to
 * Config.url_registeremail. The caller creates the dialog and shows it after this method returns,
 * and nothing here saves the email back.
 */
package com.seldator.lovequestionlifeanswer.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.model.Config;
import com.seldator.lovequestionlifeanswer.postjsondatatodrupal.PostJsonDataFromAndroidToDrupal;

public class RegisterEmailPopup {
    FragmentActivity activity;
    String deviceId;
    ConnectivityManager conMgr;

    public RegisterEmailPopup(FragmentActivity activity){
        this.activity = activity;
        conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void CreateRegisterEmailPopup(final Dialog d) {
        Window window = d.getWindow();
        // Window flags and gravity are set first. requestWindowFeature still comes before
        // setContentView, as Android requires.
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.registeremail_layout);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final EditText emailAddress = (EditText) d.findViewById(R.id.etemailaddress);
        Button submit = (Button) d.findViewById(R.id.btnsubmit);

        SharedPreferences preferences = activity.getSharedPreferences("REGISTER_EMAIL", Activity.MODE_PRIVATE);
        String emailText = preferences.getString("EMAIL", null);
        if (emailText!=null){
            emailAddress.setText(emailText);
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailAddress.getText().toString();
                boolean email_isvalid = Config.isEmailValid(email);

                // The device id is computed on every submit, even when nothing is posted.
                deviceId= Config.TogetDeviceIdForEachDevice(activity);
                // Posting needs both an active network and a valid address. Offline shows a toast,
                // while an invalid address online is dropped without notice. The dialog closes in
                // all three cases, so the user must reopen it to retry.
                if(conMgr.getActiveNetworkInfo() != null){

                    if(email_isvalid){
                    PostJsonDataFromAndroidToDrupal postdata=new PostJsonDataFromAndroidToDrupal(activity);
                    postdata.postEmailAddressToServer(Config.url_registeremail,email,deviceId);
                    }

                }else{
                    Toast.makeText(activity,"Please connect to the internet and try again.",Toast.LENGTH_SHORT).show();
                }
                d.dismiss();
            }
        });
    }
}
