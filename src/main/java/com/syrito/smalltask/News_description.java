/*
 * Renders a stored news article. onCreate reads the HTML string kept under save_html in the app's
 * preferences, converts it with Html.fromHtml and shows it in the newsdescription text view. The
 * value is read only once, at creation.
 */
package com.syrito.smalltask;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.PreferenceStore;

public class News_description extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_description);
        // NewsOpenListener stores the article under "save_html" before opening this screen
        String html = new PreferenceStore(this).getPreferences().getString("save_html", "");
        TextView description = findViewById(R.id.newsdescription);
        description.setText(Html.fromHtml(html));
    }
}
