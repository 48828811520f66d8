package com.seldator.lovequestionlifeanswer.aboutapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seldator.lovequestionlifeanswer.MainActivity;
import com.seldator.lovequestionlifeanswer.R;
import com.seldator.lovequestionlifeanswer.font.Converter;

/**
 * What the app is for. After the splash on a first launch it leads on to MainActivity; opened
 * from the drawer (for result, request 2) it returns RESULT_OK with an Intent.
 */
public class AboutApp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Converter.TypeFace(getApplicationContext());
        TextView about = (TextView) findViewById(R.id.tv_about);
        about.setText(Converter.getString(this, getString(R.string.about_text)));
        about.setTypeface(Converter.typeface_font);
        Button btn_continue = (Button) findViewById(R.id.btn_about_continue);
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK, new Intent());
                } else {
                    startActivity(new Intent(AboutApp.this, MainActivity.class));
                }
                finish();
            }
        });
    }
}
