/*
 * Feeds a ListView from a list of IntroQuizResult entries, one listrow layout per entry showing
 * the entry's updated date and its final result followed by a percent sign. The constructor keeps
 * the caller's list itself, and every count and row is read from it at the moment the ListView
 * asks.
 */
package com.seldator.lovequestionlifeanswer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.pojo.IntroQuizResult;

import java.util.ArrayList;

/**
 * Score history of the introductory quiz, one row per attempt: its date and its percentage.
 */
public class CustomAdapter extends BaseAdapter {
    Context context;
    ArrayList<IntroQuizResult> quizresult;

    public CustomAdapter(Context context, ArrayList<IntroQuizResult> quizresult) {
        this.context = context;
        this.quizresult = quizresult;
    }

    @Override
    public int getCount() {
        return quizresult.size();
    }

    @Override
    public Object getItem(int position) {
        return quizresult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when the ListView offers no recycled view; recycled rows
            // are refilled below, so every field must be set on every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.listrow, parent, false);
        }
        IntroQuizResult result = quizresult.get(position);
        ((TextView) convertView.findViewById(R.id.tvlisttext)).setText(result.getUpdated_date());
        TextView tvscore = (TextView) convertView.findViewById(R.id.tvlistbody);
        tvscore.setText(result.getFinal_result() + "%");
        // listrow is also the drawer's row layout, where only tvlisttext is filled; here the score
        // view is made visible on every bind.
        tvscore.setVisibility(View.VISIBLE);
        return convertView;
    }
}
