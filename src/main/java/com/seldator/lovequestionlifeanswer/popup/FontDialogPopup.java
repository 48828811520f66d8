/*
 * Shows a dialog where the user picks one of four font modes, stored as a radio-button index under
 * FONT in the private Fonttype preferences. On open, a saved index pre-checks the matching button.
 * On confirm, the new index is saved, tracked as an analytics event, and the main screen is
 * restarted through restartMain. The static ENABLE_RESTART flag is set just before that call and
 * cleared inside it, so restartMain reached any other way only finishes the activity.
 */
package com.seldator.lovequestionlifeanswer.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.seldator.lovequestionlifeanswer.MainActivity;
import com.seldator.lovequestionlifeanswer.MyApplication;
import com.seldator.lovequestionlifeanswer.R;

public class FontDialogPopup {
    FragmentActivity activity;
    RadioGroup dynamicrg_font;
    /**
     * Labels assigned to the radio buttons by position. The saved FONT value is a child index in
     * the group, so reordering this array or the buttons changes what a stored value means.
     */
    String[] typeoffont={"Zawgyi (embedded) \n \u1021\u1001\u103a\u1005\u1039\u1015\u102f\u1005\u1066\u102c \u1018\u1040\u1021\u1031\u103b\u1016",
            "Zawgyi (not embedded) \n \u1021\u1001\u103a\u1005\u1039\u1015\u102f\u1005\u1066\u102c \u1018\u1040\u1021\u1031\u103b\u1016",
            "Unicode (embedded) \n \u1021\u1001\u103b\u1005\u103a\u1015\u102f\u1005\u1039\u1006\u102c \u1018\u1040\u1021\u1016\u103c\u1031",
            "Unicode (not embedded) \n \u1021\u1001\u103b\u1005\u103a\u1015\u102f\u1005\u1039\u1006\u102c \u1018\u1040\u1021\u1016\u103c\u1031"};

    public FontDialogPopup(FragmentActivity activity){
        this.activity = activity;
    }

    public void showRadioButtonDialog(){
        final Dialog dialog = new Dialog(activity);
        // Requested before setContentView, since Android rejects window features once content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.typeoffont_xml);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dynamicrg_font = (RadioGroup) dialog.findViewById(R.id.radio_group);

        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
        RadioButton rbtn_text1 = (RadioButton) dialog.findViewById(R.id.rb_text1);
        rbtn_text1.setText(typeoffont[0]);
        // Buttons 0 and 2 render with typefaces loaded from assets. Buttons 1 and 3 get a null
        // family, which keeps the default font in bold.
        rbtn_text1.setTypeface(Typeface.createFromAsset(activity.getAssets(),"Zawgyi-One.ttf"),Typeface.BOLD);

        RadioButton rbtn_text2 = (RadioButton) dialog.findViewById(R.id.rb_text2);
        rbtn_text2.setText(typeoffont[1]);
        rbtn_text2.setTypeface(null,Typeface.BOLD);

        RadioButton rbtn_text3 = (RadioButton) dialog.findViewById(R.id.rb_text3);
        rbtn_text3.setText(typeoffont[2]);
        rbtn_text3.setTypeface(Typeface.createFromAsset(activity.getAssets(),"myanmar3.ttf"),Typeface.BOLD);

        RadioButton rbtn_text4 = (RadioButton) dialog.findViewById(R.id.rb_text4);
        rbtn_text4.setText(typeoffont[3]);
        rbtn_text4.setTypeface(null,Typeface.BOLD);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("Fonttype", Context.MODE_PRIVATE);
        // The default is -1 when nothing is saved. getChildAt(-1) returns null, so no button is
        // pre-checked, the same as for an index past the last child.
        int font = sharedPreferences.getInt("FONT", -1);
        RadioButton rButton = (RadioButton)dynamicrg_font.getChildAt(font);
        if (rButton != null) {
            rButton.setChecked(true);
        }

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int radioButtonID = dynamicrg_font.getCheckedRadioButtonId();
                // With no saved mode nothing is checked, and the dialog stays until one is.
                if (radioButtonID == -1) {
                    return;
                }
                View radioButton = dynamicrg_font.findViewById(radioButtonID);
                // Stores the button's position among the group's children rather than its view id,
                // so the value depends on child order.
                int idx = dynamicrg_font.indexOfChild(radioButton);
                activity.getSharedPreferences("Fonttype", Context.MODE_PRIVATE).edit().putInt("FONT",idx).apply();
                dialog.dismiss();

                // Reads the label back from the chosen child to use as the tracked event's first
                // argument.
                RadioButton btn = (RadioButton) dynamicrg_font.getChildAt(idx);
                String selection = (String) btn.getText();
                MyApplication.getInstance().trackEvent(selection, "Font", "Settings");

                FontDialogPopup.ENABLE_RESTART = true;
                restartMain();
            }
        });
        dialog.show();
    }

    public static Boolean ENABLE_RESTART = false;
    /**
     * With the flag set, MainActivity starts with FLAG_ACTIVITY_CLEAR_TOP, which drops activities
     * above an existing MainActivity instance, and the current activity finishes. Otherwise the
     * activity only finishes. The flag is reset either way.
     */
    public void restartMain(){
        if(ENABLE_RESTART) {
            Intent mainIntent = new Intent(activity, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(mainIntent);
            activity.finish();
        }else {
            activity.finish();
        }
        ENABLE_RESTART = false;
    }
}
