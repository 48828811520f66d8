/*
 * Builds the result dialog opened from the toolbar. It shows a level line from the application's
 * current score and possible outcome, a register button that opens the email form in its own
 * dialog, and a row of earned stickers. Stickers are chosen by comparing counts of StickerTable
 * rows in the dynamic database against totals from the bundled database. completedsticker counts
 * only the two game stickers and the seven section badges, so the final badge at 9 needs all nine.
 */
package com.seldator.lovequestionlifeanswer.popup;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.MyApplication;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.database.DynamicDatabaseHelper;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.model.QuizResultAndSticker;

public class ToolbarDialogPopup {

    DynamicDatabaseHelper dynamicDBHelper;
    RegisterEmailPopup register_Email_popup;
    MyApplication application;
    Cursor cus;
    FragmentActivity activity;
    DataBaseHelper myDBHelper;

    int completedsticker =0;
    /**
     * Three parallel arrays in which entry i of the names, ids and images describes one section.
     * The loop walks them by index, so all three must keep the same length and order.
     */
    String []badgesectionName={"Sex","Love","Body","AlcoholDrug","Gender","LifeSkill","Contraceptives"};
    static Integer[] badgesectionid = {5835, 5610, 5494, 5863, 5604, 5761, 5845};
    int[] badgesectionimage={R.drawable.ic_sticker_sexsection,R.drawable.ic_sticker_love,
            R.drawable.ic_sticker_body,R.drawable.ic_sticker_alcohol,R.drawable.ic_sticker_gender,
            R.drawable.ic_sticker_lifeskill,R.drawable.ic_sticker_contra};

    public ToolbarDialogPopup(FragmentActivity activity, MyApplication application){
        this.activity = activity;
        this.application = application;
        myDBHelper=new DataBaseHelper(activity);
        register_Email_popup = new RegisterEmailPopup(activity);
    }

    public void ToolbarResultPopup() {
        final Dialog d = new Dialog(activity);
        Window window = d.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        d.setContentView(R.layout.quizskillpopup);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView textquizlevel = (TextView) d.findViewById(R.id.tvlevelquiz);
        ImageView imgdialoglevel = (ImageView) d.findViewById(R.id.iv_dialog_level);
        ImageView imgdialogregister = (ImageView) d.findViewById(R.id.iv_dialog_regsiter);
        LinearLayout layoutsticker = (LinearLayout) d.findViewById(R.id.llayoutsticker);

        textquizlevel.setTypeface(Converter.typeface_font);

        int currentScore = application.currentScore;
        int pboutcome = application.currentPossibleOutcome;
        // QuizResultAndSticker fills the level text and image from the score pair read off the
        // application object.
        QuizResultAndSticker.DeterminewhichLevel(activity, textquizlevel, currentScore, pboutcome, imgdialoglevel);

        imgdialogregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog shadows the outer one. The email form is built into it and shown
                // over the result popup, which stays open.
                final Dialog d = new Dialog(activity);
                register_Email_popup.CreateRegisterEmailPopup(d);
                d.show();
            }
        });

        // Any exception in the sticker checks ends the pass where it happened and keeps the
        // stickers already added; the dialog is still shown below.
        try {
            // count the earned stickers afresh each time the popup is shown
            completedsticker = 0;
            dynamicDBHelper = new DynamicDatabaseHelper(activity);
            // Each check first asks whether any row of that type exists, then reads the count from
            // column 0 of the returned cursor at its current position.
            if (dynamicDBHelper.CheckdataExistorNot("IntroductoryQuiz", "StickerTable", "type")) {
                QuizResultAndSticker.AddDynamicStickerImageInDialogPopup(activity, layoutsticker, R.drawable.ic_sticker_level3);
            }

            if (dynamicDBHelper.CheckdataExistorNot("Quiz", "StickerTable", "type")) {
                cus = dynamicDBHelper.getCount("Quiz", "StickerTable", "type");
                Cursor cur = myDBHelper.getTotalQuizCount("quiz", "quiz_node_nid");
                // Quiz sticker rule: the stored Quiz count must equal the quiz total minus one.
                // For example, a total cursor with 10 rows needs 9 entries, and 8 or 10 entries
                // give no sticker.
                if (cus.getInt(0) == cur.getCount() - 1) {
                    QuizResultAndSticker.AddDynamicStickerImageInDialogPopup(activity, layoutsticker, R.drawable.ic_sticker_level2);
                }
                cus.close();
                cur.close();
            }

            if (dynamicDBHelper.CheckdataExistorNot("Game1", "StickerTable", "type")) {
                cus = dynamicDBHelper.getCount("Game1", "StickerTable", "type");
                // A single Game1 row is enough for this sticker.
                if (cus.getInt(0) >= 1) {
                    QuizResultAndSticker.AddDynamicStickerImageInDialogPopup(activity, layoutsticker, R.drawable.ic_sticker_game1);
                    completedsticker +=1;
                }
                cus.close();
            }

            if (dynamicDBHelper.CheckdataExistorNot("Game2", "StickerTable", "type")) {
                cus = dynamicDBHelper.getCount("Game2", "StickerTable", "type");
                if (cus.getInt(0) >= 1) {
                    QuizResultAndSticker.AddDynamicStickerImageInDialogPopup(activity, layoutsticker, R.drawable.ic_sticker_game2);
                    completedsticker +=1;

                }
                cus.close();
            }
            int size=badgesectionName.length;
            for(int i=0;i<size;i++){
                if (dynamicDBHelper.CheckdataExistorNot(badgesectionName[i], "StickerTable", "type")) {
                    int count=0;
                    // The required count for a section is the sum, over its menu rows, of what
                    // getTotalSubsectionfromStickerTable returns for each row's column-1 id. For
                    // example, rows giving 3 and 2 require 5 stickers.
                    Cursor cus_allmenudata = myDBHelper.getAllMenuData("menulinks", badgesectionid[i]);
                    if (cus_allmenudata!=null) {
                        while (!cus_allmenudata.isAfterLast()) {
                            int id = cus_allmenudata.getInt(1);
                            Cursor cur = myDBHelper.getTotalSubsectionfromStickerTable("menulinks", id);
                            count +=cur.getInt(0);
                            cur.close();
                            cus_allmenudata.moveToNext();
                        }
                        cus_allmenudata.close();
                    }
                    cus = dynamicDBHelper.getCount(badgesectionName[i], "StickerTable", "type");
                    int stickerCount=cus.getInt(0);
                    cus.close();
                    // A count at or above the required total earns the badge. With no menu rows
                    // the required count stays 0, so any existing entry of that type is enough.
                    if(stickerCount>=count){
                        QuizResultAndSticker.AddDynamicStickerImageInDialogPopup(activity, layoutsticker, badgesectionimage[i]);
                        completedsticker +=1;
                    }
                }
            }

            // Reaching 9 means both games plus all seven sections, that is 2 + 7.
            if(completedsticker>=9) {
                QuizResultAndSticker.AddDynamicStickerImageInDialogPopup(activity, layoutsticker, R.drawable.ic_sticker_completed);
            }
        }catch (Exception e){
        }
        d.show();
    }
}
