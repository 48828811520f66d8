/*
 * Builds one read-only result page per quiz question for a ViewPager. For each page,
 * instantiateItem inflates the layout and initUI points the shared view fields at it. It then
 * scores the question through QuizResultAndSticker, reads the maximum score from a database cursor
 * and colours the title bar. Finally it lists the question's answers as radio buttons or
 * checkboxes, ticking those whose text matches the stored selections. The view fields, cursor and
 * answerlist are shared by all pages and overwritten on each call, so the helpers must run only
 * after initUI for the same page. A position indexes quizitem, selectedcorrectAns4EachQues and
 * rbtntextlist in parallel.
 */
package com.seldator.lovequestionlifeanswer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.fragment.QuizFragment;
import com.seldator.lovequestionlifeanswer.model.QuizResultAndSticker;
import com.seldator.lovequestionlifeanswer.pojo.QuizAndQues;
import com.seldator.lovequestionlifeanswer.pojo.QuizAnswer;

import java.util.ArrayList;

public class PagerAdapterForQuizResult extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    ArrayList<QuizAndQues> quizitem = new ArrayList<QuizAndQues>();
    RadioButton rbutton;
    RadioGroup radioGroup;
    CheckBox checkBox;
    View titleBar;
    /**
     * Holds the selected answers for each question, indexed by page position, and is passed whole
     * to the score calculation.
     */
    ArrayList<ArrayList<Integer>> selectedcorrectAns4EachQues = new ArrayList<ArrayList<Integer>>();
    DataBaseHelper myDBHelper;
    Cursor cursor;
    TextView text, tvquizcorrectanswerforeach, tvQuestion;
    /**
     * A single list reused by getAnswerList, which clears and refills it, so every call returns
     * this same object and replaces the previous contents.
     */
    ArrayList<QuizAnswer> answerlist = new ArrayList<QuizAnswer>();
    LinearLayout llayoutforcheckbox;
    /**
     * Holds, for each question, the texts of the answers the user picked; a stored text ticks an
     * answer only if it equals that answer's converted title exactly.
     */
    ArrayList<ArrayList<String>> rbtntextlist = new ArrayList<ArrayList<String>>();
    int sdkVersion;

    public PagerAdapterForQuizResult(Context applicationContext, ArrayList<QuizAndQues> quizitem, ArrayList<ArrayList<Integer>> selectedcorrectAns, ArrayList<ArrayList<String>> rbtntextlist) {
        mContext = applicationContext;
        this.quizitem = quizitem;
        selectedcorrectAns4EachQues = selectedcorrectAns;//per question selected ans
        this.rbtntextlist = rbtntextlist;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        sdkVersion = android.os.Build.VERSION.SDK_INT;

    }

    @Override
    public int getCount() {
        return quizitem.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the inflated layout root to be a RelativeLayout, since that root is
        // the object instantiateItem returns.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = mLayoutInflater.inflate(R.layout.dynamic_quiz_result_layout, container,
                false);//pass dialog layout
        // Must run first, because every later step writes through the fields that initUI sets to
        // this page's views.
        initUI(itemView);//init dialog layout UI

        text.setText(Converter.getString(mContext, "မေးခွန်း  ") + (position + 1));
        int result = QuizResultAndSticker.ToCalculateResultForEachQues(position, selectedcorrectAns4EachQues);
        // Column 0 is read with no move, so getCorrectAnswerCount must return a cursor already on
        // its row; that value is the denominator of the score.
        cursor = myDBHelper.getCorrectAnswerCount(1, quizitem.get(position).getQuiz_node_id(), quizitem.get(position).getQues_NodeID());
        // A result of zero or less gets the wrong-answer background; for example 0 with a count of
        // 2 shows "0/2" that way, while 1 shows "1/2" on the correct-answer background.
        if (result <= 0) {
            tvquizcorrectanswerforeach.setText(Converter.getString(mContext, "ရမှတ် ") + result + "/" + cursor.getInt(0));
            titleBar.setBackgroundResource(R.drawable.quiz_answerwrongbg_color);
        } else {
            tvquizcorrectanswerforeach.setText(Converter.getString(mContext, "ရမှတ် ") + result + "/" + cursor.getInt(0));
            titleBar.setBackgroundResource(R.drawable.quiz_answercorrectbg_color);
        }
        cursor.close();

        tvQuestion.setText(Converter.getString(mContext, quizitem.get(position).getQuestion_title()));
        tvQuestion.setTypeface(Converter.typeface_font);
        tvQuestion.setPadding(5, 5, 5, 0);
        tvQuestion.setTextSize(16);

        radioGroup.setPadding(0, 0, 0, 20);
        // Any value other than 0 takes the checkbox path, which also hides the radio group.
        if (quizitem.get(position).getIs_choice_multi() == 0) {//get single choice question
            CreateDynamicAnswerListWithRadioButton(quizitem.get(position).getQues_NodeID(), position, quizitem.get(position).getQuiz_node_id());
        } else {
            CreateDynamicAnswerListWithCheckBox(quizitem.get(position).getQues_NodeID(), position, quizitem.get(position).getQuiz_node_id());
        }

        // The page must be in the container before it is returned, because the returned view is
        // the key that isViewFromObject matches.
        container.addView(itemView);
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    /**
     * Builds the answers as unclickable radio buttons inside radioGroup, so the page only shows
     * the result; a button is checked when any stored text for this question equals its own text.
     */
    public void CreateDynamicAnswerListWithRadioButton(int quesnodeid, int index, int quiznodeid) {
        ArrayList<QuizAnswer> answerlist = getAnswerList(quesnodeid, quiznodeid);

        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = 5;
        lp.topMargin = 5;
        for (QuizAnswer answer : answerlist) {//dynamic answerlist with radiobutton

            rbutton = new RadioButton(mContext);
            String answertext = QuizFragment.convertStandardJSONString(Converter.getString(mContext, answer.getAnswer_title()));
            rbutton.setText(answertext);
            rbutton.setTypeface(Converter.typeface_font);
            rbutton.setClickable(false);
            // An empty outer list means no selections were passed and nothing is ticked; otherwise
            // index must be within its size.
            if (!rbtntextlist.isEmpty()) {
                ArrayList<String> temparr = rbtntextlist.get(index);
                for (int i = 0; i < temparr.size(); i++) {
                    if (temparr.get(i) != null) {
                        if (temparr.get(i).equals(answertext))
                            rbutton.setChecked(true);
                    }
                }
            }
            // The tag keeps the QuizAnswer with the button, holding its id and correctness.
            rbutton.setTag(answer);
            radioGroup.addView(rbutton, lp);//add rbtn into group
        }
    }


    /**
     * Creates a new DataBaseHelper for each page, which replaces the one in the shared field.
     */
    private void initUI(View itemview) {
        text = itemview.findViewById(R.id.tvscoreof);
        titleBar = itemview.findViewById(R.id.rl_dialog_titlebar);
        tvquizcorrectanswerforeach = itemview.findViewById(R.id.tvscoreforeachques);
        tvQuestion = itemview.findViewById(R.id.tvQuestion_fragmentQuestion);
        radioGroup = itemview.findViewById(R.id.answersGroup_fragmentQuestion);
        llayoutforcheckbox = itemview.findViewById(R.id.answersGroup_forcheckbox);
        myDBHelper = new DataBaseHelper(mContext);
        tvquizcorrectanswerforeach.setTypeface(Converter.typeface_font);
        text.setTypeface(Converter.typeface_font);
    }


    /**
     * Returns an empty list when the cursor is null. Otherwise it reads rows from the cursor's
     * current position, so the helper must hand back a cursor already on its first row.
     */
    private ArrayList<QuizAnswer> getAnswerList(int ques_NodeID, int quiz_NodeID) {
        answerlist.clear();
        cursor = myDBHelper.getAnswerForEachQues(ques_NodeID, "question_node_id", quiz_NodeID, "quiz_node_nid");
        if (cursor != null) {//当查询到有效数据的时候
            while (!cursor.isAfterLast()) {
                answerlist.add(new QuizAnswer(cursor.getInt(0), cursor.getString(6), cursor.getInt(7)));//0 for id,6 for title,7 for is correct or no
                cursor.moveToNext();
            }
            cursor.close();
        }
        return answerlist;
    }

    /**
     * Same matching as the radio version, but it adds checkboxes to the separate checkbox layout
     * so that several answers can appear ticked.
     */
    private void CreateDynamicAnswerListWithCheckBox(int quesnodeid, int index, int quiznodeid) {
        radioGroup.setVisibility(View.GONE);
        ArrayList<QuizAnswer> answerlist = getAnswerList(quesnodeid, quiznodeid);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = 5;
        lp.topMargin = 5;
        for (QuizAnswer answer : answerlist) {//dynamic answerlist with checkbox
            checkBox = new CheckBox(mContext);
            String answertext = QuizFragment.convertStandardJSONString(Converter.getString(mContext, answer.getAnswer_title()));
            checkBox.setTag(answer);
            checkBox.setText(answertext);
            checkBox.setTypeface(Converter.typeface_font);
            checkBox.setClickable(false);
            if (!rbtntextlist.isEmpty()) {
                ArrayList<String> temparr = rbtntextlist.get(index);
                // A question with no stored selections leaves all its boxes unticked.
                if (!temparr.isEmpty()) {
                    for (int i = 0; i < temparr.size(); i++) {
                        if (temparr.get(i) != null) {
                            if (temparr.get(i).equals(answertext))
                                checkBox.setChecked(true);
                        }
                    }
                }
            }
            // The final tag is the answer text, which replaces the QuizAnswer tag set above.
            checkBox.setTag(answertext);
            llayoutforcheckbox.addView(checkBox, lp);//add checkbox into layout
        }
    }
}
