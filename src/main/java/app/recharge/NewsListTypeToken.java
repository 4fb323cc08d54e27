/*
 * Gson type token capturing List<News>, so JSON can be read into a typed list.
 */
package app.recharge;

import activity.NewsActivity;

import java.util.List;

import model.News;

public class NewsListTypeToken extends com.google.gson.reflect.TypeToken<List<News>> {
    public NewsListTypeToken(NewsActivity activity) { }
}
