/*
 * Fetches JSON from a URL when a network is active, parses it with Gson into NodeInfo, and writes
 * each node into the local database through DataBaseHelper, updating rows that already exist and
 * inserting the rest. LoadingJsonData fills the "nodes" table and downloads each node's image with
 * getImage, while LoadingQuizData fills the "quiz" table. Both pass text through
 * Converter.zg12uni51 and stamp every row with the local time of the sync. The requests are
 * asynchronous, so both methods return at once and the database writes happen later inside
 * onSuccess.
 */
package com.seldator.lovequestionlifeanswer.getjsondatafromdrupal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seldator.lovequestionlifeanswer.MyApplication;
import com.seldator.lovequestionlifeanswer.database.DataBaseHelper;
import com.seldator.lovequestionlifeanswer.font.Converter;
import com.seldator.lovequestionlifeanswer.jsonparser.AsyncTaskClient;
import com.seldator.lovequestionlifeanswer.jsonparser.Node;
import com.seldator.lovequestionlifeanswer.jsonparser.NodeInfo;
import com.seldator.lovequestionlifeanswer.jsonparser.NodeWrapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class GetJsonDataFromDrupalToAndroid {
	Context context;
	DataBaseHelper myDbHelper;
	ConnectivityManager conMgr;
	byte[] byteimage;
	
	/**
	 * The context must supply the connectivity service; one DataBaseHelper is built here and
	 * shared by both loaders.
	 */
	public GetJsonDataFromDrupalToAndroid(Context context) {
		this.context = context;
		conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		myDbHelper = new DataBaseHelper(context);
	}
	
	public void LoadingJsonData(String uri) {
		// A null active network means no request is sent, and the caller gets no signal of this.
		if (conMgr.getActiveNetworkInfo() != null) {

			AsyncTaskClient.get(uri, null, new AsyncHttpResponseHandler() {
		        @Override
		        public void onFailure(int statusCode, Throwable error, String content) {
		

		            // Failures are only logged by status code, so the database is left exactly as
		            // it was before the call.
		            if(statusCode == 404){
		                Log.d("404Error", "Requested resource not found");
		            }else if(statusCode == 500){
		                Log.d("500Error", "Something went wrong at server end");
		            }else if(statusCode == 0){
		                Log.d("0Error", "Couldn't reach to server..");
		            }else{
		                Log.d("0Error", "Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running]");
		            }
		        }


		        @Override
		        public void onSuccess(String response) {

		        	Calendar c = Calendar.getInstance();
			    	// "HH" gives hours 00-23, as in LoadingQuizData, so a sync just after midnight is
			    	// stored as 00:xx in both tables.
			    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
					// One timestamp per response, so every node written by this sync carries the
					// same time.
					String formattedDate = df.format(c.getTime());
		    		
		        	Gson gson = new GsonBuilder().create();
		    		// The response must be an object with a nodes array of wrappers each holding a
		    		// node; ninfo.nodes is read without a null check before the loop.
		    		NodeInfo ninfo = gson.fromJson(response, NodeInfo.class);
		    		ArrayList<NodeWrapper> wrapper = ninfo.nodes;
		    		
		    		for (int i = 0; i < wrapper.size(); i++) {
		    			Node node = wrapper.get(i).node;
			    		
			    		byte[] img = null;
			    		
			    		// A field_mobile_image of "-" marks a node with no picture, so img stays
			    		// null and null is stored; getImage also yields null when a download
			    		// fails.
			    		if(!node.field_mobile_image.equalsIgnoreCase("-")){
			    			 // A blocking download made inside the callback, one node after
			    			 // another, before that node's row is written.
			    			 img = getImage(node.field_mobile_image);
			    		}
			    		
			    		
						String title = Converter.zg12uni51(node.title);
			    		String body = Converter.zg12uni51(node.body);
			    		
			    	
			    		// The nid is parsed with Integer.parseInt; a non-numeric nid throws and
			    		// ends the loop, leaving nodes before it already written. The update
			    		// passes no post_date, so an existing row keeps its original post date.
			    		if(myDbHelper.nodeIdExistorNot(Integer.parseInt(node.nid),"nodes","nid")){
			    			myDbHelper.updateNodeData("nodes",title, body,node.updated_date,Integer.parseInt(node.nid),formattedDate,img);
				    	}else{
				    		myDbHelper.insertNodeData("nodes",title,body,node.post_date,node.updated_date,Integer.parseInt(node.nid),formattedDate,img);
				    	}  
			    		
		    		} // end of for loop //
		    		
		        }
			});
		}
	}

	public void LoadingQuizData(String uri) {
		if (conMgr.getActiveNetworkInfo() != null) {

			AsyncTaskClient.get(uri, null, new AsyncHttpResponseHandler() {
		        // Quiz fetch failures are ignored entirely, not even logged.
		        @Override
		        public void onFailure(int statusCode, Throwable error, String content) {
		        	
		        }

		        @Override
		        public void onSuccess(String response) {

		        	Calendar c = Calendar.getInstance();
			    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
					String formattedDate = df.format(c.getTime());
		    		
		        	Gson gson = new GsonBuilder().create();
		    		NodeInfo ninfo = gson.fromJson(response, NodeInfo.class);
		    		ArrayList<NodeWrapper> wrapper = ninfo.nodes;
		    		
		    		for (int i = 0; i < wrapper.size(); i++) {
		    			
		    			Node node = wrapper.get(i).node;
		    			
			    		// The quiz title is converted on every pass but only stored by the two
			    		// insert calls.
			    		String quiz_title = Converter.zg12uni51(node.quiz_title);
			    		String quiz_question = Converter.zg12uni51(node.question_title);
			    		String quiz_answer = Converter.zg12uni51(node.answer);
			    		
			    		// Only when the quiz and the answer id already exist is the row updated,
			    		// otherwise a new row is inserted.
			    		if(myDbHelper.nodeIdExistorNot(Integer.parseInt(node.quiz_node_nid),"quiz","quiz_node_nid")){
			    			
			    			// This second check passes only the answer id, not the quiz nid, to
			    			// decide between update and insert.
			    			if(myDbHelper.nodeIdExistorNot(Integer.parseInt(node.answer_id),"quiz","answer_id")){
			    				// The update is keyed by question_node_id and answer_id and does not
			    				// change the quiz nid or the quiz title.
			    				myDbHelper.updateQuizData("quiz",Integer.parseInt(node.question_node_id),quiz_question,Integer.parseInt(node.answer_id),quiz_answer,Integer.parseInt(node.is_correct),Integer.parseInt(node.is_choice_multi),Integer.parseInt(node.pass_rate),node.post_date,node.updated_date,formattedDate,Integer.parseInt(node.question_vid));
			    				
			    			}else{
				    			myDbHelper.insertQuizData(Integer.parseInt(node.quiz_node_nid),quiz_title,Integer.parseInt(node.question_node_id),quiz_question,Integer.parseInt(node.answer_id),quiz_answer,Integer.parseInt(node.is_correct),Integer.parseInt(node.is_choice_multi),Integer.parseInt(node.pass_rate),node.post_date,node.updated_date,formattedDate,Integer.parseInt(node.question_vid));
				    		}
			    			
				    	}else{
				    		// Same insert as the inner else, used when the quiz nid is not yet in
				    		// the table.
				    		myDbHelper.insertQuizData(Integer.parseInt(node.quiz_node_nid),quiz_title,Integer.parseInt(node.question_node_id),quiz_question,Integer.parseInt(node.answer_id),quiz_answer,Integer.parseInt(node.is_correct),Integer.parseInt(node.is_choice_multi),Integer.parseInt(node.pass_rate),node.post_date,node.updated_date,formattedDate,Integer.parseInt(node.question_vid));
				    	}
		    		} // end of for loop //
		    		
		        }
			});
		}
	}

	/**
	 * Reads the whole response body into memory and returns it, or null after reporting the
	 * exception to MyApplication.trackException and logging it.
	 */
	public byte[] getImage(String url){

		try {
			URL imageUrl = new URL(url);
	    	URLConnection ucon = imageUrl.openConnection();
	    	
	    	InputStream is = ucon.getInputStream();
	    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    	
	    	// Each read fills at most 4096 bytes; the loop ends when read returns -1 at the end of
	    	// the stream, and the chunks are joined in order.
	    	byte[] byteChunk = new byte[4096];
	    	int n;
	    	
	    	while ( (n = is.read(byteChunk)) > 0) {
	    		baos.write(byteChunk, 0, n);
	    	}
	    	
	    	return baos.toByteArray();

		}catch (Exception e) {
    		MyApplication.getInstance().trackException(e);
    		Log.d("ImageManager", "Error: " + e.toString());
    		return null;
    	}
	}
}
