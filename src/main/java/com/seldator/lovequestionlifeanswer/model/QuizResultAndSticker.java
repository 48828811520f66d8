/*
 * Static helpers for quiz scoring: counting correct picks for one question, recording a quiz's
 * score in lists held by MyApplication, and mapping a score against a possible total to a level
 * from 0 to 10 with a matching drawable. The static fields are shared state:
 * ToGetOverallscoreForQuiz sets application, TestingLevelforQuiz points quizID and
 * favourablescorelist at the application's own collections, and CalculateQuizLevel sets level,
 * which DeterminewhichLevel then reads while building its message.
 * AddDynamicStickerImageInDialogPopup stands apart and only adds an image to a layout.
 */
package com.seldator.lovequestionlifeanswer.model;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.MyApplication;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.font.Converter;

import java.util.ArrayList;

public class QuizResultAndSticker {

	public static MyApplication application;
	public static int textColor = Color.parseColor("#F8991D");

	static ArrayList<Integer> quizID = new ArrayList<Integer>();
	/**
	 * Maps a quiz ID to the favourable outcome last recorded for it.
	 */
	static SparseIntArray favourablescorelist = new SparseIntArray();
	
	/**
	 * Written by every CalculateQuizLevel call; holds the level of the most recent calculation.
	 */
	static int level = 0;

	/**
	 * Any non-zero entry in the list at pos counts as correct; for example [1, 0, 1] returns 2.
	 */
	public static int ToCalculateResultForEachQues(int pos, 
			ArrayList<ArrayList<Integer>> selectedcorrectAns4EachQues) {
		
		int wrong = 0;
		int correct = 0;

		int size = selectedcorrectAns4EachQues.get(pos).size();
		for (int i = 0; i < size; i++) {
			int isCorrect = selectedcorrectAns4EachQues.get(pos).get(i);
			if (isCorrect == 0) {
				wrong++;
			} else {
				correct++;
			}
		}

		return correct;

	}
	
	public static void ToGetOverallscoreForQuiz(Activity activity,
			ImageView toolbarimage,int QuizID,int favourableoutcome,int possibleoutcome) {
		
		// Must be set before TestingLevelforQuiz, which dereferences application straight away.
		application = (MyApplication) activity.getApplication();
		TestingLevelforQuiz(toolbarimage,QuizID,favourableoutcome,possibleoutcome);
		
	}
	
	public static void ToDetermineLevelForQuizOverallscore(ImageView toolbarimage,int currentScore,int pboutcome) {
		
		toolbarimage.setVisibility(View.VISIBLE);
		
		int toolbarquizlevelimg = CalculateQuizLevel(currentScore, pboutcome);
		toolbarimage.setImageResource(toolbarquizlevelimg);
		
	}
	
	private static void TestingLevelforQuiz(ImageView toolbarimage,
			int QuizID,int favourableoutcome,int possibleoutcome) {
		
		// Plain reference assignment, so the add and put below change the application's lists
		// directly.
		quizID = application.quizId;
		favourablescorelist = application.favourablescorelist;
		
		// A quiz ID already present only has its score replaced; a new ID is appended once and
		// then scored, so no ID is listed twice.
		if(quizID.size() > 0 && quizID.contains(QuizID)){
			favourablescorelist.put(QuizID, favourableoutcome);
		}else{
			
			quizID.add(QuizID);
			favourablescorelist.put(QuizID, favourableoutcome);
		}
		
		// updateScore runs first so the currentScore and currentPossibleOutcome read on the next
		// line reflect this quiz.
		application.updateScore(quizID,favourablescorelist,possibleoutcome);
		
		ToDetermineLevelForQuizOverallscore(toolbarimage, application.currentScore,application.currentPossibleOutcome);
		
	}
	
	public static void AddDynamicStickerImageInDialogPopup(
	          FragmentActivity activity,LinearLayout layoutsticker,int imgSticker) {
		
		ImageView ivsticker = new ImageView(activity);
        // Sizes and margin are raw pixels; each sticker is 100 by 100 with 10 pixels of left
        // margin separating it from the previous one.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(100, 100);
        lp.setMargins(10, 0, 0, 0); // (left, top, right, bottom)
        ivsticker.setLayoutParams(lp);
        ivsticker.setImageResource(imgSticker);
        layoutsticker.addView(ivsticker);
	}
	
	public static void DeterminewhichLevel(Context context,TextView textquizlevel,int currentScore,int pboutcome,ImageView img_quiz_level) {
		
		// fall back to the total from the database when no possible outcome is known
		if(pboutcome == 0){
			DataBaseHelper myDbHelper = new DataBaseHelper(context);
			// The cursor and the helper are both closed here; if the cursor is null, pboutcome
			// stays 0.
			Cursor cus = myDbHelper.getCorrectAnswerCount(1,-1,0);
			if(cus != null){
				pboutcome = cus.getInt(0);
				cus.close();
			}
			myDbHelper.close();
		}
		// Must run before the text is built, because it sets the static level that the message
		// embeds.
		int quizlevelimg = CalculateQuizLevel(currentScore, pboutcome);
		// The message embeds currentScore, pboutcome and level in that order and is passed through
		// Converter.getString.
		String text = Converter.getString(context, "\u101e\u1004\u1037\u103a\u101b\u1019\u103e\u1010\u103a\u1000\u1010\u1031\u102c\u1037 " 
				+ currentScore + " \u1019\u103e\u1010\u103a\u1016\u103c\u1005\u103a\u1015\u103c\u102e\u1038\u104a \u1005\u102f\u1005\u102f\u1015\u1031\u102b\u1004\u103a\u1038 \u101b\u1019\u103e\u1010\u103a\u1019\u103e\u102c " 
				+ pboutcome + " \u1016\u103c\u1005\u103a\u1000\u102c\u104a \u101e\u1010\u103a\u1019\u103e\u1010\u103a\u1021\u1006\u1004\u1037\u103a 10 \u1006\u1004\u1037\u103a\u1019\u103e\u102c " 
				+ level + " \u1006\u1004\u1037\u103a \u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a\u104b");
		
		textquizlevel.setText(text);
		
		img_quiz_level.setImageResource(quizlevelimg);

	}

	/**
	 * Integer division sets the bands. With pboutcome 50: 1–5 is level 1, 6–10 level 2, and so on
	 * up to 41–45 for level 9, while 46–49 fall through to level 9 and 50 is level 10. With
	 * pboutcome 7, 7/10 is 0, so a score of 1 skips level 1 and lands in level 2.
	 */
	private static int CalculateQuizLevel(int currentScore, int pboutcome) {
		int quizlevelimg;
		if(currentScore <= 0){
			level = 0;	//Level 0
			quizlevelimg = R.drawable.ic_quiz_level0;
			
		}else if(currentScore > 0 && currentScore <= pboutcome/10){
			level = 1;	//Level 1
			quizlevelimg = R.drawable.ic_quiz_level1;
			
		}else if(currentScore > pboutcome/10 && currentScore <= pboutcome/5){
			level = 2;	//Level 2
			quizlevelimg = R.drawable.ic_quiz_level2;
			
		}else if(currentScore > pboutcome/5 && currentScore <= (pboutcome*3)/10){
			level = 3;	//Level 3
			quizlevelimg = R.drawable.ic_quiz_level3;
			
		}else if(currentScore > (pboutcome*3)/10 && currentScore <= (pboutcome*4)/10){
			level = 4;	//Level 4
			quizlevelimg = R.drawable.ic_quiz_level4;
	
		}else if(currentScore > (pboutcome*4)/10 && currentScore <= pboutcome/2){
			level = 5;	//Level 5
			quizlevelimg = R.drawable.ic_quiz_level5;
			
		}else if(currentScore > pboutcome/2 && currentScore <= (pboutcome*6)/10){
			level = 6;	//Level 6
			quizlevelimg = R.drawable.ic_quiz_level6;
			
		}else if(currentScore > (pboutcome*6)/10 && currentScore <= (pboutcome*7)/10){
			level = 7;	//Level 7
			quizlevelimg = R.drawable.ic_quiz_level7;
			
		}else if(currentScore > (pboutcome*7)/10 && currentScore <= (pboutcome*8)/10){
			level = 8;	//Level 8
			quizlevelimg = R.drawable.ic_quiz_level8;
			
		}else if(currentScore > (pboutcome*4)/5 && currentScore <= (pboutcome*9)/10){	//pb * 4/5
			level = 9;	//Level 9
			quizlevelimg = R.drawable.ic_quiz_level9;	
			
		}else if(currentScore == pboutcome){
			
			level = 10;	//Level 10 => Full Marks
			quizlevelimg = R.drawable.ic_quiz_level10;
		}
		else{
			// Reached by scores above nine tenths but below the total, by scores above the total,
			// and by any positive score when pboutcome is 0.
			level = 9;	//Level 9
			quizlevelimg = R.drawable.ic_quiz_level9;
		}
		return quizlevelimg;
	}
	
}
