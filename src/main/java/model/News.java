package model;

import java.util.ArrayList;

/**
 * One news item of the news list, filled by Gson from the news endpoint's "newsList".
 * buttons holds objects with "title", "action" and "uop".
 */
public class News {
    private String title;
    private String content;
    private String date;
    private String imageUrl;
    /**
     * Raw list, so Gson fills it with its own map objects; callers cast each element to read a
     * button.
     */
    private ArrayList buttons;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList getButtons() {
        return buttons;
    }
}
