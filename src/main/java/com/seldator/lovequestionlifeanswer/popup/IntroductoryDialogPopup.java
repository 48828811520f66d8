/*
 * Offers an introductory quiz in a dialog and, if the user accepts, loads that quiz's questions
 * from the bundled database and swaps a QuizFragment into the main container. The question list,
 * toolbar views and text field come from the caller. The list is the caller's own object, so
 * clearing and refilling it here changes what the caller sees. Accepting also writes countapp = 1
 * to the private pref preferences, while declining only closes the dialog and writes nothing.
 */
package com.seldator.lovequestionlifeanswer.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.MainActivity;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.QuizFragment;
import com.seldator.lovequestionlifeanswer.fragment.TypeofFragment;
import com.seldator.lovequestionlifeanswer.pojo.QuizAndQues;

import java.util.ArrayList;

public class IntroductoryDialogPopup {

    /**
     * This initial list is replaced by the constructor argument, so the caller's list is the one
     * that gets filled.
     */
    ArrayList<QuizAndQues> quizdata=new ArrayList<QuizAndQues>();
    DataBaseHelper myDBHelper;
    Cursor cus;
    Dialog dialog;
    Button buttoncontinue,buttonaskmelater;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    FragmentActivity activity;
    public EditText ettext;
    public TextView toolbar_title;
    public ImageView toolbarimg4result;

    public IntroductoryDialogPopup(FragmentActivity activity, TextView toolbartitle,ImageView toolbarimg,EditText ettext,ArrayList<QuizAndQues> quizdata){
        this.activity = activity;
        this.toolbar_title =toolbartitle;
        this.toolbarimg4result=toolbarimg;
        this.ettext=ettext;
        this.quizdata=quizdata;
        preferences = activity.getSharedPreferences("pref", Activity.MODE_PRIVATE);
        myDBHelper=new DataBaseHelper(activity);
    }

    public void Toanswerquizpopup() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogintroducterquiz);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tv_quiztitle = (TextView) dialog.findViewById(R.id.tv_quiztitle);
        // Both texts pass through Converter.getString and use Converter.typeface_font, so they
        // follow whatever font state Converter holds.
        tv_quiztitle.setText(Converter.getString(activity, "\u1015\u101F\u1031\u1020\u102D \u1019\u102D\u1010\u103A\u1006\u1000\u103A"));
        tv_quiztitle.setTypeface(Converter.typeface_font);
        TextView tv_quizdesp = (TextView) dialog.findViewById(R.id.tv_quizdesp);
        tv_quizdesp.setText(Converter.getString(activity,"\u1015\u101F\u1031\u1020\u102D\u1000\u1005\u102C\u1038\u1014\u100A\u103A\u1038 \u1005\u1010\u1004\u103A\u1000\u1005\u102C\u1038\u1019\u101C\u102C\u1038?"));
        tv_quizdesp.setTypeface(Converter.typeface_font);
        buttoncontinue=(Button)dialog.findViewById(R.id.btncontinue);
        buttonaskmelater=(Button)dialog.findViewById(R.id.btnaskmelater);
        buttonaskmelater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        buttoncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment is swapped in before countapp is saved and the dialog closed. apply
                // writes asynchronously, so the stored value may land after this click returns.
                FragmentForIntroductoryQuiz();
                editor = preferences.edit();
                editor.putInt("countapp", 1);
                editor.apply();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void FragmentForIntroductoryQuiz() {
        // Emptied first so that repeated calls do not append duplicate questions.
        quizdata.clear();
        // Fetches rows whose quiz_node_nid is 684. The loop reads from the cursor's current
        // position without moving to the first row, and a null cursor leaves the list empty.
        cus=myDBHelper.getQuizTitle(684, "quiz_node_nid");
        if (cus!=null) {
            while (!cus.isAfterLast()) {
                // Column mapping into the constructor: 3 is question node id, 2 quiz title, 4
                // question title, 1 quiz node id, 8 is_choice_multi, 13 question_vid.
                quizdata.add(new QuizAndQues(cus.getInt(3),cus.getString(2),cus.getString(4),cus.getInt(1),cus.getInt(8),cus.getInt(13)));
                cus.moveToNext();
            }
            cus.close();
        }

        // The null check guards only the replace; the fragment marker on MainActivity below is set
        // either way.
        Fragment fragment = QuizFragment.init(ettext, toolbar_title, toolbarimg4result, quizdata, true, 0);
        if (fragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.commit();
        }
        MainActivity.setFragment(TypeofFragment.Fragment_list1);
    }
}
