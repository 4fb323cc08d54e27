/*
 * Adapts a list of App models to RecyclerView rows. Each row is a MyListItemView built in code at
 * full width. Binding fills it with the app's remote icon, title, short description and rating,
 * shown next to a small star.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.Dimens;
import app.resources.DrawableResources;

import java.util.List;

import model.App;

import widget.my.MyListItemView;

/**
 * Rows of the apps list (AppsActivity): icon, title, short description and rating.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so the caller's changes show only after the
     * adapter is notified.
     */
    public List<App> apps;

    public AppListAdapter(List<App> apps) {
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyListItemView item = new MyListItemView(parent.getContext());
        // RecyclerView.LayoutParams are set here because the row is created in code rather than
        // inflated into a parent.
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AppViewHolder(item);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // Every field is set again on each bind, so a recycled row keeps nothing from the app it
        // showed before.
        App app = apps.get(position);
        MyListItemView item = holder.item;
        item.loadIcon(app.getIconUrl());
        item.setIconSize(Dimens._56sdp);
        item.setTitle(app.getTitle());
        item.setSecondLine(app.getShortDescription());
        item.setMeta(app.getRate());
        item.setMetaIconResource(DrawableResources.ic_gray_56dp_star);
        item.setMetaIconSize(Dimens._12sdp);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final MyListItemView item;

        public AppViewHolder(MyListItemView item) {
            super(item);
            this.item = item;
        }
    }
}
