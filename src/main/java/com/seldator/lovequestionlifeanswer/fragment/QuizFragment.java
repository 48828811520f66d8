/*
 * Runs a quiz as a chain of fragments of this one class, where each new instance replaces the last
 * in the activity's container. One of the first two init overloads must run first, because the
 * question list, toolbar views, key and start time live in static fields that every later instance
 * reads. Each question page lists its answers as radio buttons or checkboxes built from database
 * rows. Its Next button records the choice into per-question lists and hands those lists by
 * reference to the next instance. After the last question a result instance sums the scores, shows
 * a percentage, and for most quizzes updates local tables and posts the collected answers to the
 * server when a connected network exists.
 */
package com.seldator.lovequestionlifeanswer.fragment;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.MyApplication;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.adapter.CustomAdapter;
import com.seldator.lovequestionlifeanswer.adapter.PagerAdapterForQuizResult;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.database.DynamicDatabaseHelper;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.model.Config;
import com.seldator.lovequestionlifeanswer.model.QuizResultAndSticker;
import com.seldator.lovequestionlifeanswer.pojo.IntroQuizResult;
import com.seldator.lovequestionlifeanswer.pojo.QuizAndQues;
import com.seldator.lovequestionlifeanswer.pojo.QuizAnswer;
import com.seldator.lovequestionlifeanswer.postjsondatatodrupal.PostJsonDataFromAndroidToDrupal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Serves as the click listener for both btnNext on question pages and btnpre on the result page,
 * so onClick tells them apart by view id.
 */
public class QuizFragment extends Fragment implements View.OnClickListener {

    /**
     * Set at the start of onCreateView and passed to Converter.getString for every displayed
     * string.
     */
    FragmentActivity activity;
    /**
     * The static fields are shared by all instances and written only by the init overloads, so a
     * question or result instance built by the five-argument init sees whatever the last quiz
     * start stored.
     */
    static EditText ettext;
    static ImageView toolbarimage;
    static TextView toolbartitle;
    static ArrayList<QuizAndQues> quizitem = new ArrayList<QuizAndQues>();
    /**
     * Unix seconds narrowed to int. time_start is set by the init that starts the quiz, and
     * time_end is set on the last Next click of a non-6396 quiz.
     */
    static int time_start, time_end;
    /**
     * One entry per Next click, in seconds; cleared whenever a quiz starts or restarts.
     */
    static ArrayList<Integer> answer_timestamp = new ArrayList<Integer>();

    TextView tvQuestion, tvQuizCount, tvquesscore, tvquizcorrectanswerforeach, tvtotal, tvscore, tvscoreresult;
    RadioGroup radioGroup;
    Cursor cus;
    RadioButton rbutton;
    CheckBox checkBox;
    LinearLayout llayoutforcheckbox, dynamiclayout;
    Button btn, btnpre, btnpostserver, dynamicbtn;
    ImageView ivanswer;
    /**
     * Text of the most recently selected answer, passed into ToGetTotalScoreResultAndMaxScore.
     */
    String radiobtnselected;
    /**
     * Index of the question this instance shows; onCreateView increments it after building the
     * page, so during onClick it already names the next question.
     */
    int indexofitem;
    /**
     * Stays null for the instance made by the first two init overloads, and null falls through to
     * the question-page branch of onCreateView.
     */
    TypeofFragment fragtype;
    View v;

    ConnectivityManager conMgr;
    int sdkVersion, percentage_score;
    /**
     * keyID chooses the result page in onClick; introquiz is set only by the six-argument init and
     * is left unchanged by the five-argument one.
     */
    static int keyID;
    static boolean introquiz;

    DataBaseHelper myDBHelper;
    DynamicDatabaseHelper dynamicDBHelper;


    int max_score = 0;
    /**
     * Running sum of the per-question results, built only on result pages.
     */
    int totalscoreresult = 0;
    /**
     * initUI resets this to false, and the pre-check blocks in both answer builders run only when
     * it is true.
     */
    boolean checkable = false;

    /**
     * The temp lists hold the current question's choices and are new objects in each instance. The
     * outer lists arrive from the previous instance through the setters, so every question's inner
     * lists are kept as separate entries.
     */
    ArrayList<String> tempselectedAnswer = new ArrayList<String>();
    ArrayList<ArrayList<String>> userselectedAnswer = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<Integer>> selectedCorrectAns4EachQues = new ArrayList<ArrayList<Integer>>();
    ArrayList<ArrayList<Integer>> selectedAnswerId = new ArrayList<ArrayList<Integer>>();
    ArrayList<Integer> temp = new ArrayList<Integer>();
    ArrayList<Integer> tempAnswerID = new ArrayList<Integer>();

    /**
     * Rows read back from the intro-quiz table for the score-history dialog.
     */
    ArrayList<IntroQuizResult> quizresult = new ArrayList<IntroQuizResult>();
    /**
     * Reused by getAnswerList, so each call clears and refills this same list object.
     */
    ArrayList<QuizAnswer> answerlist = new ArrayList<QuizAnswer>();



    public QuizFragment() {
        // Empty constructor required for fragment subclasses
    }

    /**
     * Starts or restarts a quiz: stores the shared views, questions and key, records the start
     * time in seconds, and clears the per-click timestamps. introquiz is left as it was.
     */
    public static QuizFragment init(EditText et, TextView tvtoolbartitle, ImageView ivtoolbarimage, ArrayList<QuizAndQues> dataquiz, int key) {
        QuizFragment fragment = new QuizFragment();
        ettext = et;
        toolbartitle = tvtoolbartitle;
        toolbarimage = ivtoolbarimage;
        quizitem = dataquiz;
        keyID = key;
        Long tsLong = System.currentTimeMillis() / 1000;
        time_start = tsLong.intValue();
        answer_timestamp.clear();
        return fragment;
    }

    /**
     * Same as the five-argument overload, but it also sets introquiz, which later decides the
     * sticker label and whether the score is saved to the intro-quiz table.
     */
    public static QuizFragment init(EditText et, TextView tvtoolbartitle, ImageView ivtoolbarimage, ArrayList<QuizAndQues> dataquiz, boolean isintroquiz, int key) {
        QuizFragment fragment = new QuizFragment();
        ettext = et;
        toolbartitle = tvtoolbartitle;
        toolbarimage = ivtoolbarimage;
        quizitem = dataquiz;
        Long tsLong = System.currentTimeMillis() / 1000;
        keyID = key;
        time_start = tsLong.intValue();
        answer_timestamp.clear();
        introquiz = isintroquiz;
        return fragment;
    }


    /**
     * Builds the next page of a running quiz. The answer lists are passed by reference, so every
     * page appends to the same outer lists.
     */
    public static QuizFragment init(int indexofitem, ArrayList<ArrayList<Integer>> result, TypeofFragment fragtype, ArrayList<ArrayList<String>> userselectedanswer, ArrayList<ArrayList<Integer>> selectedAnswerId) {
        QuizFragment fragment = new QuizFragment();
        fragment.setIndexofArrayList(indexofitem);
        fragment.setResultforQuiz(result);
        fragment.setTypeofFragment(fragtype);
        fragment.setUserSelectedAnswer(userselectedanswer);
        fragment.setSelectedAnswerID(selectedAnswerId);
        return fragment;
    }

    public ArrayList<ArrayList<Integer>> getSelectedAnswerID() {
        return selectedAnswerId;
    }

    public void setSelectedAnswerID(ArrayList<ArrayList<Integer>> selectedanswerId) {
        this.selectedAnswerId = selectedanswerId;
    }

    public ArrayList<ArrayList<String>> getUserSelectedAnswer() {
        return userselectedAnswer;
    }

    public void setUserSelectedAnswer(ArrayList<ArrayList<String>> userselectedanswer) {
        this.userselectedAnswer = userselectedanswer;
    }

    public TypeofFragment getTypeofFragment() {
        return fragtype;
    }

    public void setTypeofFragment(TypeofFragment fragtype) {
        this.fragtype = fragtype;
    }

    public ArrayList<ArrayList<Integer>> getResultforQuiz() {
        return selectedCorrectAns4EachQues;
    }

    public void setResultforQuiz(ArrayList<ArrayList<Integer>> result) {
        this.selectedCorrectAns4EachQues = result;
    }

    public int getIndexofArrayList() {
        return indexofitem;
    }

    public void setIndexofArrayList(int indexofitem) {
        this.indexofitem = indexofitem;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        activity = getActivity();

        conMgr = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        sdkVersion = Build.VERSION.SDK_INT;

        myDBHelper = new DataBaseHelper(getActivity());
        dynamicDBHelper = new DynamicDatabaseHelper(getActivity());
        // Result page: one inflated row per question, each showing that question's score over its
        // database correct-answer count, coloured by whether the score is above zero.
        if (getTypeofFragment() == TypeofFragment.Fragment_Result) {
            rootView = inflater.inflate(R.layout.layout_result_answer, container, false);
            initUIforQuizResult(rootView);
            LayoutInflater inflat = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myDBHelper = new DataBaseHelper(getActivity());
            for (int i = 0; i < quizitem.size(); i++) {
                View v = inflat.inflate(R.layout.dynamic_quizcheck_layout, container, false);
                tvquesscore = (TextView) v.findViewById(R.id.tvscoreof);
                tvquizcorrectanswerforeach = (TextView) v.findViewById(R.id.tvscoreforeachques);
                tvquizcorrectanswerforeach.setTypeface(Converter.typeface_font);

                final RelativeLayout viewrlayout = (RelativeLayout) v.findViewById(R.id
                        .rlayout);
                View vrl = v.findViewById(R.id.rlquizforeachques);

                tvquesscore.setText("Ques: " + (i + 1) + " of " + quizitem.size());
                // Per-question score computed from the 1/0 flags that the question pages recorded.
                int result = QuizResultAndSticker.ToCalculateResultForEachQues(i, selectedCorrectAns4EachQues);

                // Column 0 of this cursor is used as the denominator for question i.
                cus = myDBHelper.getCorrectAnswerCount(1, quizitem.get(i).getQuiz_node_id(), quizitem.get(i).getQues_NodeID());
                if (result <= 0) {
                    tvquizcorrectanswerforeach.setText(Converter.getString(activity, "ရမှတ် ") + result + "/" + cus.getInt(0));
                    vrl.setBackgroundResource(R.color.quiz_answerwrongbg_color);
                } else {
                    tvquizcorrectanswerforeach.setText(Converter.getString(activity, "ရမှတ် ") + result + "/" + cus.getInt(0));
                    vrl.setBackgroundResource(R.color.quiz_answercorrectbg_color);
                }
                cus.close();
                // Copied into a final local so the click listener opens the dialog on this
                // question's page.
                final int current = i;
                viewrlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog with a ViewPager over all questions, starting at the tapped
                        // question. The arrow buttons hide at either end as the user pages.
                        final Dialog d = new Dialog(getActivity());
                        Window window = d.getWindow();
                        window.setFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setGravity(Gravity.CENTER);
                        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        d.setContentView(R.layout.dialog_result);
                        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        final ImageView btn_pre = (ImageView) d.findViewById(R.id.imgbtn_pre);
                        final ImageView btn_next = (ImageView) d.findViewById(R.id.imgbtn_next);

                        PagerAdapterForQuizResult adapter = new PagerAdapterForQuizResult(getActivity(), quizitem, selectedCorrectAns4EachQues, userselectedAnswer);
                        final ViewPager myPager = (ViewPager) d.findViewById(R.id.myfivepanelpager);
                        myPager.setAdapter(adapter);
                        myPager.setCurrentItem(current);

                        // Only the first and last positions are set here; onPageSelected covers
                        // every position after a swipe. For the first page, position 0 wins, so
                        // only next is shown.
                        if (current == 0) {
                            btn_next.setVisibility(View.VISIBLE);
                            btn_pre.setVisibility(View.GONE);
                        } else if (current == quizitem.size() - 1) {
                            btn_next.setVisibility(View.GONE);
                            btn_pre.setVisibility(View.VISIBLE);
                        }

                        myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                if (position == 0) {
                                    btn_next.setVisibility(View.VISIBLE);
                                    btn_pre.setVisibility(View.GONE);
                                } else if (position == quizitem.size() - 1) {
                                    btn_next.setVisibility(View.GONE);
                                    btn_pre.setVisibility(View.VISIBLE);
                                } else {
                                    btn_next.setVisibility(View.VISIBLE);
                                    btn_pre.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                        btn_next.setOnClickListener(new View.OnClickListener() {

                            public void onClick(View v) {
                                myPager.setCurrentItem(myPager.getCurrentItem() + 1);

                            }
                        });

                        btn_pre.setOnClickListener(new View.OnClickListener() {

                            public void onClick(View v) {
                                myPager.setCurrentItem(myPager.getCurrentItem() - 1);
                            }
                        });

                        d.show();

                    }
                });
                // Inserted at index i, so rows appear in question order.
                dynamiclayout.addView(v, i);
                // Summed again rather than reused from result above, so totalscoreresult ends as
                // the quiz total.
                totalscoreresult += QuizResultAndSticker.ToCalculateResultForEachQues(i, selectedCorrectAns4EachQues);

            }

            // A question id of -1 asks for the whole quiz's correct-answer count, which is the
            // denominator for the percentage.
            cus = myDBHelper.getCorrectAnswerCount(1, quizitem.get(0).getQuiz_node_id(), -1);

            if (cus != null) {
                tvtotal.setText(cus.getInt(0) + "");
            }

            btnpre.setText(Converter.getString(activity, "နောက်တစ်ကြိမ်ကစားရန်"));

            // Integer percentage, truncated; a zero count gives 100. Example: 3 of 4 gives 300/4 =
            // 75, which selects the middle message, while 7 of 8 gives 87 and the top one.
            percentage_score = (cus.getInt(0) == 0) ? 100 : totalscoreresult * 100 / cus.getInt(0);

            if (percentage_score > 75) {
                tvscoreresult.setText(Converter.getString(activity, "အရမ်းတော်တယ်: ") + percentage_score + "%");
            } else if (percentage_score == 75) {
                tvscoreresult.setText(Converter.getString(activity, "မဆိုးပါဘူး။ ထပ်ကြိုးစားပါအုံး။ ") + percentage_score + "%");
            } else {
                tvscoreresult.setText(Converter.getString(activity, "နောက်တစ်ကြိမ်ထပ်ကြိုးစားပါ ") + percentage_score + "%");
            }

            tvscore.setText(totalscoreresult + "");

            // This count, taken with quiz id -1, is passed along with the quiz total to the
            // sticker helper, which works on the toolbar image.
            cus = myDBHelper.getCorrectAnswerCount(1, -1, 0);
            QuizResultAndSticker.ToGetOverallscoreForQuiz(getActivity(), toolbarimage, quizitem.get(0).getQuiz_node_id(), totalscoreresult, cus.getInt(0));

            // Saves this percentage with today's date for intro quizzes, then lists that quiz's
            // saved rows in a dialog. introquiz is cleared so later result pages don't insert
            // again.
            if (introquiz) {
                int quiz_id = quizitem.get(0).getQuiz_node_id();
                Calendar c = Calendar.getInstance();
                // Fixed US locale keeps the digits Western regardless of device language.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd ", Locale.US);
                String quiz_update_date = df.format(c.getTime());
                boolean b = dynamicDBHelper.InsertDataToQuizIntroTable(quiz_id, percentage_score, quiz_update_date);
                introquiz = false;
                quizresult.clear();
                // The cursor is re-queried only if the insert reported success. Otherwise no rows
                // are listed.
                if (b) {
                    cus = dynamicDBHelper.getDataFromQuizIntroTable(quiz_id);
                } else {
                    cus = null;
                }
                if (cus != null) {
                    while (!cus.isAfterLast()) {
                        // Columns 0 to 2 are read as ints and column 3 as the date string.
                        quizresult.add(new IntroQuizResult(cus.getInt(0), cus.getInt(1), cus.getInt(2), cus.getString(3)));
                        cus.moveToNext();
                    }
                }
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.introquizresult);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView text = (TextView) dialog.findViewById(R.id.texttotal);
                text.setText(Converter.getString(activity, "အမှတ်စာရင်း ရလဒ်များ"));
                text.setTypeface(Converter.typeface_font);
                text.setBackgroundResource(R.drawable.dialog_textviewbg);
                ListView lv = (ListView) dialog.findViewById(R.id.introquizlist);
                Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

                CustomAdapter adapter = new CustomAdapter(getActivity(), quizresult);
                lv.setAdapter(adapter);

                dialog.show();
                btn_ok.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


            }

            // Posting goes ahead only when the active network is connected.
            if (isNetworkAvailable() && conMgr.getActiveNetworkInfo() != null) {
                // Sends every collected list together with the start time, end time and per-click
                // timestamps, tagged with a device id from Config.
                String deviceId = Config.TogetDeviceIdForEachDevice(getActivity());
                PostJsonDataFromAndroidToDrupal postdata = new PostJsonDataFromAndroidToDrupal(getActivity());
                postdata.postDataToServer(Config.url_postresult, quizitem, userselectedAnswer, percentage_score,
                        selectedCorrectAns4EachQues, time_start, time_end, answer_timestamp, deviceId, selectedAnswerId);
            }
        } else if (getTypeofFragment() == TypeofFragment.Fragment_Result2) {
            rootView = inflater.inflate(R.layout.layout_quiz2_result, container, false);

            TextView text_result = (TextView) rootView.findViewById(R.id.tv_quiz2);

            for (int i = 0; i < quizitem.size(); i++) {
                totalscoreresult += QuizResultAndSticker.ToCalculateResultForEachQues(i, selectedCorrectAns4EachQues);
            }

            cus = myDBHelper.getCorrectAnswerCount(1, quizitem.get(0).getQuiz_node_id(), -1);

            // Same percentage rule as the result page. Example: 4 of 5 gives 80, which is below
            // 100, so the first message shows.
            percentage_score = (cus.getInt(0) == 0) ? 100 : totalscoreresult * 100 / cus.getInt(0);

            if (percentage_score < 100) {
                text_result.setText(Converter.getString(activity, "လိင်ဆက်ဆံရန်အဆင်သင့်မဖြစ်သေးပါ  “ဤသည်မှာ စိတ်ချရသော လိင်ဆက်ဆံမှုဖြစ်သည် “ အခန်းကို ဆက်လက်လေ့လာပါ။\""));
            } else {
                text_result.setText(Converter.getString(activity, " လိင်ဆက်ဆံရန်အဆင်သင့်ဖြစ်ပါပြီ။"));
            }

            text_result.setTypeface(Converter.typeface_font);
        } else {
            // Question page: shows position k / n, hides the shared EditText, and labels the
            // button for either the next question or the results when this is the last question.
            rootView = inflater.inflate(R.layout.fragment_question, container, false);
            initUI(rootView);
            int currentquestioncount = indexofitem + 1;
            tvQuizCount.setText(currentquestioncount + " / " + quizitem.size());
            tvQuestion.setText(Converter.getString(activity, quizitem.get(indexofitem).getQuestion_title()));
            ettext.setVisibility(View.GONE);

            if (indexofitem == quizitem.size() - 1) {
                btn.setText(Converter.getString(activity, "သင့်ရလဒ်ကိုကြည့်ရန်"));
            } else {
                btn.setText(Converter.getString(activity, "နောက်မေးခွန်းတစ်ခု"));
            }

            // Emptied before answers are built, so a checkbox question starts its Next-click
            // recording from nothing.
            temp.clear();
            tempAnswerID.clear();

            // is_choice_multi 0 means a single choice shown with radio buttons; any other value
            // uses checkboxes. Index 0 is passed because pre-checking is off here.
            if (quizitem.get(indexofitem).getIs_choice_multi() == 0) {
                CreateDynamicAnswerListWithRadioButton(quizitem.get(indexofitem).getQues_NodeID(), 0, quizitem.get(indexofitem).getQuiz_node_id());
            } else {
                CreateDynamicAnswerListWithCheckBox(quizitem.get(indexofitem).getQues_NodeID(), 0, quizitem.get(indexofitem).getQuiz_node_id());
            }

            toolbartitle.setText("Quiz");

            // Must come after the answers are built, since onClick compares this already-advanced
            // index with the quiz size. Example: with 3 questions, the third page holds 3 here,
            // which equals the size, so Next opens the result.
            indexofitem++;
        }
        return rootView;
    }


    @Override
    public void onClick(View v) {
        Fragment fragment = null;
        switch (v.getId()) {
            // The click's timestamp is recorded first. Checkbox questions are scored here, with
            // one text or null per checkbox in on-screen order. Radio questions leave that layout
            // empty, so this loop adds nothing and the listener's recorded choice stands.
            case R.id.btnNext:
                Long tsLong = System.currentTimeMillis() / 1000;
                answer_timestamp.add(tsLong.intValue());
                for (int i = 0; i < llayoutforcheckbox.getChildCount(); i++) {
                    CheckBox cb = (CheckBox) llayoutforcheckbox.getChildAt(i);
                    if (cb.isChecked()) {

                        radiobtnselected = cb.getText().toString();
                        tempselectedAnswer.add(radiobtnselected);
                        ToGetTotalScoreResultAndMaxScore(radiobtnselected);
                    } else {
                        tempselectedAnswer.add(null);
                    }
                }

                // Appending the instance's own inner lists adds exactly one entry per question to
                // each outer list.
                selectedCorrectAns4EachQues.add(temp);
                selectedAnswerId.add(tempAnswerID);
                userselectedAnswer.add(tempselectedAnswer);


                if (indexofitem < quizitem.size()) {
                    fragment = QuizFragment.init(indexofitem, selectedCorrectAns4EachQues, TypeofFragment.Fragment_Quiz, userselectedAnswer, selectedAnswerId);
                } else if (indexofitem == quizitem.size()) {
                    // Quizzes with keyID 6396 go to the verdict page and skip the end time, the
                    // sticker update and the server post. All others get the full result page.
                    switch (keyID) {
                        case 6396:
                            fragment = QuizFragment.init(0, selectedCorrectAns4EachQues, TypeofFragment.Fragment_Result2, userselectedAnswer, selectedAnswerId);
                            break;
                        default:
                            tsLong = System.currentTimeMillis() / 1000;
                            time_end = tsLong.intValue();

                            fragment = QuizFragment.init(0, selectedCorrectAns4EachQues, TypeofFragment.Fragment_Result, userselectedAnswer, selectedAnswerId);
                            // insert or update sticker table
                            int id = quizitem.get(0).getQuiz_node_id();

                            // Updates the sticker row when one already exists for this quiz id,
                            // otherwise inserts one. The label depends on introquiz.
                            boolean nodeIdexistornot = dynamicDBHelper.nodeIdExistorNot(id, "StickerTable", "nid");
                            if (nodeIdexistornot) {
                                if (introquiz) {
                                    dynamicDBHelper.updateStickerTable("StickerTable", "IntroductoryQuiz", id);
                                } else {
                                    dynamicDBHelper.updateStickerTable("StickerTable", "Quiz", id);
                                }

                            } else {
                                if (introquiz) {
                                    dynamicDBHelper.InsertDataToStickerTable("IntroductoryQuiz", id);
                                } else {
                                    dynamicDBHelper.InsertDataToStickerTable("Quiz", id);
                                }
                            }


                            break;
                    }
                }
                break;

            case R.id.btnpre:
                // Restarts the same quiz from question one with fresh start time and timestamps;
                // the five-argument overload keeps the current introquiz value.
                fragment = QuizFragment.init(ettext, toolbartitle, toolbarimage, quizitem, keyID);
                break;
        }
        // Both buttons replace the current fragment in container_body. Any other id leaves
        // fragment null, so nothing happens.
        if (fragment != null) {
            FragmentManager fragmentManager = getActivity()
                    .getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.commit();
        }

    }

    /**
     * Strips CRLF pairs and tabs, then removes quotes around braces. Example: "{"x":1}", becomes
     * {"x":1}, after the first two brace replacements. A lone \n is kept, because only the \r\n
     * pair is matched.
     */
    public static String convertStandardJSONString(String data_json) {
        data_json = data_json.replaceAll("\r\n", "").replace("\t", "").replace("\"{", "{").replace("}\",", "},").replace("}\"", "}");
        return data_json;
    }


    /**
     * Matches the selected text against each answer row of the current question. Row text goes
     * through the same Converter and convertStandardJSONString steps used for display, so the
     * strings can be equal. For each matching row it appends 1 to temp if that row is marked
     * correct, otherwise 0, and appends that row's column 5 id to tempAnswerID. Matching
     * ignores case, and duplicate answer texts append once per matching row.
     */
    public void ToGetTotalScoreResultAndMaxScore(String radiobtnselected) {

        // Uses indexofitem - 1, because onCreateView already advanced the index past the question
        // being shown.
        int id = quizitem.get(indexofitem - 1).getQues_NodeID();
        cus = myDBHelper.getAnswerForEachQues(id, "question_node_id", quizitem.get(indexofitem - 1).getQuiz_node_id(), "quiz_node_nid");
        if (cus != null) {
            while (!cus.isAfterLast()) {
                String answer = convertStandardJSONString(Converter.getString(activity, cus.getString(6)));
                if (cus != null && answer.equalsIgnoreCase(radiobtnselected)) {
                    // A row is recorded only when this lookup returns a cursor; its contents
                    // aren't read, and the flag comes from column 7 of the answer row.
                    Cursor cusCorrect = myDBHelper.getCorrectAnswer(id);
                    if (cusCorrect != null) {
                        if (cus.getInt(7) == 1) {
                            max_score = 1;
                            temp.add(1);
                            tempAnswerID.add(cus.getInt(5));
                        } else {
                            temp.add(0);
                            tempAnswerID.add(cus.getInt(5));
                        }
                        cusCorrect.close();
                    }
                }
                cus.moveToNext();
            }
            cus.close();
        }

    }


    /**
     * Hides the checkbox layout and adds one radio button per answer row, each tagged with its
     * QuizAnswer. RadioGroup gives added buttons without an id a generated one, which the
     * checked-change listener in initUI compares against.
     */
    public void CreateDynamicAnswerListWithRadioButton(int quesid, int index, int quiz_id) {
        llayoutforcheckbox.setVisibility(View.GONE);

        ArrayList<QuizAnswer> answerarrlist = getAnswerList(quesid, quiz_id);

        LinearLayout.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 5;
        layoutParams.bottomMargin = 5;

        for (QuizAnswer ans : answerarrlist) {
            LinearLayout.LayoutParams rglp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            rglp.gravity = Gravity.CENTER;
            rbutton = new RadioButton(getActivity());

            String answertext = convertStandardJSONString(Converter.getString(activity, ans.getAnswer_title()));

            rbutton.setText(answertext);
            rbutton.setPadding(0, 10, 0, 10);
            rbutton.setTypeface(Converter.typeface_font);
            rbutton.setLayoutParams(rglp);


            // Answer-check pages show the buttons but block clicks.
            if (TypeofFragment.Fragment_CheckAnswer == getTypeofFragment()) {
                rbutton.setClickable(false);
            }

            // Re-checks a button whose text equals one of the texts recorded for question index.
            if (!userselectedAnswer.isEmpty() && checkable) {
                ArrayList<String> temparr = userselectedAnswer.get(index);
                for (int i = 0; i < temparr.size(); i++) {
                    if (temparr.get(i) != null && temparr.get(i).equals(answertext)) {
                        rbutton.setChecked(true);
                    }
                }
            }

            rbutton.setTag(ans);
            radioGroup.addView(rbutton, layoutParams);
        }
    }


    /**
     * Binds the result page views, and routes btnpre through onClick so it restarts the quiz.
     */
    private void initUIforQuizResult(View rootView) {
        tvtotal = (TextView) rootView.findViewById(R.id.texttotal);
        tvscore = (TextView) rootView.findViewById(R.id.textscore);
        btnpre = (Button) rootView.findViewById(R.id.btnpre);
        tvscoreresult = (TextView) rootView.findViewById(R.id.tvscoreresult);
        dynamiclayout = (LinearLayout) rootView.findViewById(R.id.linearlayout);
        tvscoreresult.setTypeface(Converter.typeface_font);
        btnpre.setTypeface(Converter.typeface_font);

        btnpre.setOnClickListener(this);
    }

    /**
     * Binds the question page views. A radio choice is scored at once, unlike checkboxes, which
     * are scored on Next.
     */
    private void initUI(View rootView) {
        tvQuestion = (TextView) rootView.findViewById(R.id.tvQuestion_fragmentQuestion);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.answersGroup_fragmentQuestion);
        tvQuizCount = (TextView) rootView.findViewById(R.id.tvQuizCount);
        llayoutforcheckbox = (LinearLayout) rootView.findViewById(R.id.answersGroup_forcheckbox);
        checkable = false;
        tvQuestion.setTypeface(Converter.typeface_font);
        btn = (Button) rootView.findViewById(R.id.btnNext);
        btn.setTypeface(Converter.typeface_font);
        btn.setOnClickListener(this);

        // Clears all three temp lists on each change, so only the last radio choice is recorded
        // and scored.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                tempselectedAnswer.clear();
                temp.clear();
                tempAnswerID.clear();
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton btn = (RadioButton) group.getChildAt(i);
                    if (btn.getId() == checkedId) {
                        radiobtnselected = btn.getText().toString();
                        tempselectedAnswer.add(radiobtnselected);

                        ToGetTotalScoreResultAndMaxScore(radiobtnselected);

                        break;
                    }
                }
            }
        });

    }

    /**
     * Reads each answer row's column 0 id, column 6 title and column 7 correct flag, in cursor
     * order, into the shared answerlist.
     */
    private ArrayList<QuizAnswer> getAnswerList(int quesid, int quiz_id) {
        answerlist.clear();
        cus = myDBHelper.getAnswerForEachQues(quesid, "question_node_id", quiz_id, "quiz_node_nid");
        if (cus != null) {
            while (!cus.isAfterLast()) {
                answerlist.add(new QuizAnswer(cus.getInt(0), cus.getString(6), cus.getInt(7)));
                cus.moveToNext();
            }
            cus.close();
        }
        return answerlist;
    }


    /**
     * Hides the radio group and adds one checkbox per answer row. The order of the children here
     * is the order onClick reads them and records texts or nulls.
     */
    private void CreateDynamicAnswerListWithCheckBox(int quesid, int index, int quiz_id) {
        radioGroup.setVisibility(View.GONE);

        ArrayList<QuizAnswer> answerlist = getAnswerList(quesid, quiz_id);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 5;
        layoutParams.bottomMargin = 5;

        for (QuizAnswer answer : answerlist) {
            LinearLayout.LayoutParams cblp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            cblp.gravity = Gravity.CENTER_HORIZONTAL;
            checkBox = new CheckBox(getActivity());

            String answertext = convertStandardJSONString(Converter.getString(activity, answer.getAnswer_title()));
            checkBox.setTypeface(Converter.typeface_font);

            checkBox.setTag(answer);
            checkBox.setText(answertext);
            checkBox.setLayoutParams(cblp);

            // Checkboxes are visible but not clickable on answer-check pages.
            if (TypeofFragment.Fragment_CheckAnswer == getTypeofFragment()) {
                checkBox.setClickable(false);
            }

            if (!userselectedAnswer.isEmpty() && checkable) {
                ArrayList<String> temparr = userselectedAnswer.get(index);
                if (!temparr.isEmpty()) {
                    for (int i = 0; i < temparr.size(); i++) {
                        if (temparr.get(i) != null && temparr.get(i).equals(answertext)) {
                            checkBox.setChecked(true);
                        }
                    }
                }
            }
            llayoutforcheckbox.addView(checkBox, layoutParams);
        }
    }


    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Quiz Fragment");
    }


}
