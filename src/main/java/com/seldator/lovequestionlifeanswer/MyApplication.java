/*
 * Keeps the quiz scoreboard for the whole app in one shared preferences file, and reports screen
 * views, events and exceptions to Google Analytics. onCreate loads the saved total, the possible
 * total and the per-quiz favourable scores. updateScore writes a new set back and recomputes the
 * total. Quiz ids are stored under "size" and "val0".."valN", and their scores under "favourOsize"
 * and "favourO0"..; entries with the same index belong together.
 */
package com.seldator.lovequestionlifeanswer;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;
import android.util.SparseIntArray;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.seldator.lovequestionlifeanswer.analytics.AnalyticsTrackers;

import java.util.ArrayList;

public class MyApplication extends Application {
	
	public static final String TAG = MyApplication.class.getSimpleName();

	private SharedPreferences sp;
	public int currentScore;
	public int currentPossibleOutcome;
	public ArrayList<Integer> quizId =new ArrayList<Integer>();
	/**
	 * Maps quiz id to favourable score; SparseIntArray.get returns 0 for an id that is not
	 * present, so a quiz without a score adds nothing.
	 */
	public SparseIntArray favourablescorelist = new SparseIntArray();
	

	int size;

	private static MyApplication mInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		MultiDex.install(this);
		mInstance = this;
		AnalyticsTrackers.initialize(this);
		AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
	    // The file is named after the app_label string, so changing that string starts from an
	    // empty store.
	    sp =	getSharedPreferences(getResources().getString(R.string.app_label), MODE_PRIVATE);
	    currentScore=(sp.getInt("score", 0));
	    currentPossibleOutcome=(sp.getInt("possible", 0));
	    
	    size = (sp.getInt("size", 0));
	    for(int i=0; i<size; i++)
	    	{
	    	 quizId.add(sp.getInt("val"+i, 0));
	    	}
	    
	    // Pairs favourO i with val i, so a score belongs to the quiz id stored at the same index.
	    size = sp.getInt("favourOsize", 0);
	    for(int i=0; i<size; i++)
	    	
	    {
	    	int quiznid =sp.getInt("val"+i, 0);
	    	int fav = sp.getInt("favourO"+i, 0);
	    	
	    	favourablescorelist.put(quiznid, fav);
	    	
	    		    	
	    } 
	    
	    
	}

	// updates the existing score of scoreboard with a new score on submitting
	// the current quiz.
	public void updateScore(ArrayList<Integer> quizID, SparseIntArray favourablescorelist,
	int possibletotalscore) 
	{
		for(int i =0; i<quizID.size(); i++)
			{  
			sp.edit().putInt("val"+i, quizID.get(i)).commit(); 
			}
		sp.edit().putInt("size", quizID.size()).commit();
		
		
		
		
		// Stores the score for quizID i at index i, which keeps it aligned with val i when
		// onCreate reads the pairs back.
		for ( int i=0; i<favourablescorelist.size(); i++){
			
				sp.edit().putInt("favourO" + i, favourablescorelist.get(quizID.get(i))).commit();
              }

		sp.edit().putInt("favourOsize", favourablescorelist.size()).commit();
		 
		// Merges the saved pairs into the field map: put replaces the score of an id already
		// present and leaves other ids as they are.
		size = (sp.getInt("favourOsize", 0));
		for( int i=0; i< size ; i++)
		{
			int quiznid = sp.getInt("val"+i, 0);
			int fav =sp.getInt("favourO"+i, 0);
			this.favourablescorelist.put(quiznid, fav);
		}
		
		currentScore = TotalCurrentScoreAndPossibleOutcome() ;
		currentPossibleOutcome = possibletotalscore;
		sp.edit().putInt("score", currentScore).commit();
	    sp.edit().putInt("possible", currentPossibleOutcome).commit();
		
		

	}
/**
 * Sums the favourable score of each id in the quizId field, so ids [3, 7] with scores {3:2, 7:5}
 * give 7; it also overwrites currentScore while summing.
 */
private int TotalCurrentScoreAndPossibleOutcome (){
	currentScore = 0;
	for (int i= 0; i < quizId.size(); i++)
	{
			currentScore += favourablescorelist.get(quizId.get(i));
		
		
		
	}
	
	return currentScore;
	
	
}
	
	/**
	 * Returns the instance set in onCreate, or null if onCreate has not run yet.
	 */
	public static synchronized MyApplication getInstance() {

		return mInstance;
	}

	public synchronized Tracker getGoogleAnalyticsTracker() {
		AnalyticsTrackers analyticTrackers = AnalyticsTrackers.getInstance();
		return analyticTrackers.get(AnalyticsTrackers.Target.APP);
	}

	public void trackScreenView(String screenName) {
		Tracker t = getGoogleAnalyticsTracker();
		t.setScreenName(screenName);

		// Enable Advertising Features.
		t.enableAdvertisingIdCollection(true);
		// Enable automatic Activity tracking.
		t.enableAutoActivityTracking(true);

		// dispatchLocalHits sends queued hits right away instead of waiting for the next scheduled
		// dispatch.
		t.send(new HitBuilders.ScreenViewBuilder().build());
		//Clean up dispatches
		GoogleAnalytics.getInstance(this).dispatchLocalHits();
	}

	/**
	 * Ignores null; otherwise sends a non-fatal exception hit whose description
	 * StandardExceptionParser builds from the current thread's name and the exception.
	 */
	public void trackException(Exception e) {
		if (e != null) {
			Tracker t = getGoogleAnalyticsTracker();

			t.send(new HitBuilders.ExceptionBuilder()
					.setDescription(
							new StandardExceptionParser(this, null)
									.getDescription(Thread.currentThread()
											.getName(), e)).setFatal(false)
					.build());
		}
	}

	/**
	 * Turns on advertising id collection and automatic activity tracking on every call, as
	 * trackScreenView does, then sends one event.
	 */
	public void trackEvent(String category, String action, String label) {
		Tracker t = getGoogleAnalyticsTracker();

		// Enable Advertising Features.
		t.enableAdvertisingIdCollection(true);
		// Enable automatic Activity tracking.
		t.enableAutoActivityTracking(true);

		// Build and send an Event.
		t.send(new HitBuilders.EventBuilder().setCategory(category)
				.setAction(action).setLabel(label).build());
	}

	

}
