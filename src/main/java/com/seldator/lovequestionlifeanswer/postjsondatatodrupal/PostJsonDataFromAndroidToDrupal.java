/*
 * Builds JSON payloads and posts them asynchronously to a REST URL supplied by the caller. It
 * sends either a quiz attempt or an email registration, and sends nothing when there is no active
 * network. For a quiz, it writes a quiz_node_results header taken from the first quiz item, then
 * adds one entry per question under quiz_node_results_answer. Replies to quiz posts are ignored. A
 * successful email post shows a toast with the reply and saves the address in shared preferences.
 */
package com.seldator.lovequestionlifeanswer.postjsondatatodrupal;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seldator.lovequestionlifeanswer.MyApplication;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.model.QuizResultAndSticker;
import com.seldator.lovequestionlifeanswer.pojo.QuizAndQues;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class PostJsonDataFromAndroidToDrupal {

	Context context;
	ConnectivityManager conMgr;
	DataBaseHelper myDbHelper;

	public PostJsonDataFromAndroidToDrupal(Context context) {
		this.context = context;
		conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		myDbHelper = new DataBaseHelper(context);
	}

	/**
	 * Each postDataToServer call overwrites these fields with the lists the caller passed in.
	 */
	ArrayList<ArrayList<String>> userselectedAnswer = new ArrayList<>();
	ArrayList<QuizAndQues> quizitem = new ArrayList<>();
	ArrayList<ArrayList<Integer>> selectedCorrectAns4EachQues = new ArrayList<>();
	ArrayList<ArrayList<Integer>> selectedAnswerId = new ArrayList<>();

	/**
	 * quizitem must not be empty, because the header reads item 0. answer_timestamp,
	 * selectedCorrectAns4EachQues and selectedAnswerId are read at the same index i, so each needs
	 * at least quizitem.size() entries or get(i) throws.
	 */
	public void postDataToServer(final String restApiUrl, ArrayList<QuizAndQues> quizitem, ArrayList<ArrayList<String>> userselectedAnswer, final int score, ArrayList<ArrayList<Integer>> selectedCorrectAns4EachQues, int time_start, int time_end, ArrayList<Integer> answer_timestamp, String device_id, ArrayList<ArrayList<Integer>> selectedAnswerId) {

		this.quizitem = quizitem;
		this.userselectedAnswer = userselectedAnswer;
		this.selectedCorrectAns4EachQues = selectedCorrectAns4EachQues;
		this.selectedAnswerId = selectedAnswerId;

		AsyncHttpClient client = new AsyncHttpClient();

		NetworkInfo nwInfo = conMgr.getActiveNetworkInfo();
		// No active network yields null, and then no request is sent and no callback runs.
		if (nwInfo != null) {

			JSONObject jsonParams = new JSONObject();
			JSONObject quiz_node_results = new JSONObject();
			JSONObject quiz_node_results_answer = new JSONObject();

			try {
				quiz_node_results.put("nid", quizitem.get(0).getQuiz_node_id());
				quiz_node_results.put("vid", 392);
				quiz_node_results.put("uid", 0);
				quiz_node_results.put("time_start", time_start);
				quiz_node_results.put("time_end", time_end);
				quiz_node_results.put("released", 0);
				quiz_node_results.put("score", score);
				quiz_node_results.put("is_invalid", 0);
				quiz_node_results.put("is_evaluated", 1);
				quiz_node_results.put("time_left", 0);
				quiz_node_results.put("device_id", device_id);

				jsonParams.put("quiz_node_results", quiz_node_results);

				for (int i = 0; i < quizitem.size(); i++) {
					JSONObject jsoneachquestion = new JSONObject();

					// points_awarded comes from QuizResultAndSticker, using the question index and
					// the selected-correct lists.
					int result = QuizResultAndSticker.ToCalculateResultForEachQues(i, selectedCorrectAns4EachQues);

					jsoneachquestion.put("question_nid", quizitem.get(i).getQues_NodeID());
					jsoneachquestion.put("question_vid", quizitem.get(i).getQuestion_vid());
					jsoneachquestion.put("tid", 0);
					ArrayList<Integer> correctAnswer = selectedCorrectAns4EachQues.get(i);
					// An empty selection means the question was skipped
					if (selectedCorrectAns4EachQues.get(i).isEmpty()) {
						jsoneachquestion.put("is_skipped", 1);
						jsoneachquestion.put("answer_id", 0);
						jsoneachquestion.put("is_correct", 0);
					} else {
						jsoneachquestion.put("is_skipped", 0);
						// Only the first selected id and the first correct flag are sent. For
						// example, ids [57] and flags [1] give answer_id 57 and is_correct 1.
						jsoneachquestion.put("answer_id", selectedAnswerId.get(i).get(0));
						jsoneachquestion.put("is_correct", correctAnswer.get(0));
					}

					jsoneachquestion.put("points_awarded", result);
					jsoneachquestion.put("answer_timestamp", answer_timestamp.get(i));
					// The number is 1-based and matches the key below: index 0 becomes number 1
					// under "Ques 1".
					jsoneachquestion.put("number", i + 1);
					jsoneachquestion.put("is_doubtful", 0);

					quiz_node_results_answer.put("Ques " + (i + 1), jsoneachquestion);

				}

				jsonParams.put("quiz_node_results_answer", quiz_node_results_answer);

			} catch (JSONException e) {
				MyApplication.getInstance().trackException(e);
				e.printStackTrace();
			}

			StringEntity entity = null;
			try {
				// The single-argument StringEntity constructor encodes with the library's default
				// charset.
				entity = new StringEntity(jsonParams.toString());
			} catch (UnsupportedEncodingException e) {
				MyApplication.getInstance().trackException(e);
				e.printStackTrace();
			}
			// The post returns at once and the handler runs later. Both callbacks are empty, so
			// the caller gets no signal of the outcome.
			client.post(context, restApiUrl, entity, "application/json", new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(String response) {

				}

				@Override
				public void onFailure(int statusCode, Throwable error, String content) {
				}
			});

		}

	}

	/**
	 * Sends {"register_email": {"email": email, "device_id": device_id}} when a network is active.
	 */
	public void postEmailAddressToServer(final String restApiUrl, final String email, String device_id) {
		AsyncHttpClient client = new AsyncHttpClient();

		NetworkInfo nwInfo = conMgr.getActiveNetworkInfo();
		if (nwInfo != null) {

			JSONObject jsonParams = new JSONObject();
			JSONObject registeremail = new JSONObject();

			try {

				registeremail.put("email", email);
				registeremail.put("device_id", device_id);

				jsonParams.put("register_email", registeremail);

			} catch (JSONException e) {
				MyApplication.getInstance().trackException(e);
				e.printStackTrace();
			}

			StringEntity entity = null;
			try {
				entity = new StringEntity(jsonParams.toString());
			} catch (UnsupportedEncodingException e) {
				MyApplication.getInstance().trackException(e);
				e.printStackTrace();
			}
			client.post(context, restApiUrl, entity, "application/json", new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(String response) {
					// A null reply skips the toast, but the email is still saved below.
					if (response != null) {
						// The toast shows the text between the first pair of double quotes. For
						// example, ["Thanks"] splits into "[", "Thanks" and "]", so "Thanks" is
						// shown. A reply with no double quote is shown whole.
						String[] splitterString = response.split("\"");
						Toast.makeText(context, splitterString.length > 1 ? splitterString[1] : response, Toast.LENGTH_LONG).show();

					}

					// Store the submitted email address
					SharedPreferences preferences = context.getSharedPreferences("REGISTER_EMAIL", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("EMAIL", email);
					// commit writes the preference synchronously before returning.
					editor.commit();

				}

				// On failure the email is not saved, so the stored address changes only after a
				// successful post.
				@Override
				public void onFailure(int statusCode, Throwable error, String content) {
				}
			});
		}
	}

}
