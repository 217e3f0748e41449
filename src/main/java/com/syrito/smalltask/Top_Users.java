/*
 * Loads the leaderboard once when created. It sends an empty POST to appConfig's topUsersUrl
 * through Login_Activity.post. The reply listener turns each element of the users array into a
 * PlayerItem of id, name and the poin value as coins, all kept as strings. It then sets a
 * PlayerAdapter over the list.
 */
package com.syrito.smalltask;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppConfig;
import app.core.PlayerAdapter;
import app.core.PlayerItem;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The users with the most coins, as the server lists them, every one a row of PlayerAdapter
public class Top_Users extends AppCompatActivity {

    public RecyclerView recyclerView;
    public List<PlayerItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top__users);
        recyclerView = findViewById(R.id.recyclerview);
        // No parameters are sent, but the request is still a POST with an empty form body.
        Login_Activity.post(this, new AppConfig().topUsersUrl, new HashMap<>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply that isn't a JSON object or lacks users goes to the catch below,
                    // leaving the list empty.
                    JSONArray users = new JSONObject(response).getJSONArray("users");
                    for (int i = 0; i < users.length(); i++) {
                        JSONObject user = users.getJSONObject(i);
                        // Any entry missing id, name or poin throws, so the adapter is never set
                        // and even entries already read stay hidden.
                        items.add(new PlayerItem(user.getString("id"), user.getString("name"), user.getString("poin")));
                    }
                    // The adapter is set once, after every entry has been added.
                    recyclerView.setAdapter(new PlayerAdapter(items, Top_Users.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
