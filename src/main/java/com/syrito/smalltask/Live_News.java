/*
 * Fetches the news list once each time the screen is created and shows it in a RecyclerView.
 * onCreate posts the stored email under the key news through Login_Activity.post. The reply
 * listener turns each element of the reply's news array into a NewsItem holding title, image
 * address and description HTML. It then sets a NewsAdapter over the collected items.
 */
package com.syrito.smalltask;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.NewsAdapter;
import app.core.NewsItem;
import app.core.PreferenceStore;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The news feed that Read_News reads, every item a row of NewsAdapter
public class Live_News extends AppCompatActivity {

    public RecyclerView recyclerView;
    public List<NewsItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live__news);
        recyclerView = findViewById(R.id.recyclerview);
        Map<String, String> params = new HashMap<>();
        // The value from PreferenceStore.getEmail() identifies the user in the request.
        params.put("news", new PreferenceStore(this).getEmail());
        Login_Activity.post(this, "https://api.example/news/api/v1/news.php", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply that isn't a JSON object, or has no news array, goes to the catch
                    // below and nothing is shown.
                    JSONArray news = new JSONObject(response).getJSONArray("news");
                    for (int i = 0; i < news.length(); i++) {
                        JSONObject item = news.getJSONObject(i);
                        // getString throws when any of the three keys is missing, so one
                        // incomplete entry skips the adapter and the list stays empty, even for
                        // entries already read.
                        items.add(new NewsItem(item.getString("news_title"), item.getString("news_image"), item.getString("news_description")));
                    }
                    // The adapter is set once, after every entry has been added.
                    recyclerView.setAdapter(new NewsAdapter(items, Live_News.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
