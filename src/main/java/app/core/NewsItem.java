package app.core;

/**
 * One news row: its title, the address of its image and the article HTML it opens.
 */
public class NewsItem {

    public String title;
    public String imageUrl;
    public String html;

    public NewsItem(String title, String imageUrl, String html) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.html = html;
    }
}
