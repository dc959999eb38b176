/*
 * Displays one string from its launching intent, the MESSAGE extra, in the text view of its
 * layout; it keeps no state and reads the extra only in onCreate.
 */
package ru.prinodor.divination;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the explanations that FieldActivity.explain hands on under MESSAGE.
 */
public class ExplainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain);
        TextView textView = findViewById(R.id.textView);
        textView.setText(getIntent().getStringExtra(FieldActivity.MESSAGE));
    }
}
