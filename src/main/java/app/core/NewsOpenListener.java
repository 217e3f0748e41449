/*
 * Click handler for a news title. It commits the item's HTML under the "save_html" preference key
 * with a blocking write before starting News_description, so the value is already stored when that
 * screen launches.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrito.smalltask.News_description;

public class NewsOpenListener implements View.OnClickListener {

    public final NewsItem item;

    public NewsOpenListener(NewsAdapter adapter, NewsItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        PreferenceStore store = new PreferenceStore(context);
        store.getEditor().putString("save_html", item.html).commit();
        Intent intent = new Intent(context, News_description.class);
        context.startActivity(intent);
    }
}
