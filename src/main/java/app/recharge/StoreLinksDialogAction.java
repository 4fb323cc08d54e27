/*
 * Drawer action that opens a wide dialog listing four options for sending the app's link, one per
 * store plus a direct download. A StorePickListener given the dialog handles the chosen option.
 */
package app.recharge;

import activity.MainActivity;

import adapters.ItemAdapter;

import app.resources.DrawableResources;
import app.resources.Dimens;
import app.support.DrawerMenu;
import app.support.StorePickListener;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;

public class StoreLinksDialogAction implements DrawerMenu.DrawerItemAction {

    public StoreLinksDialogAction(MainActivity activity) { }

    @Override
    public void execute() {

        MessageDialog helper = new MessageDialog();
        // The dialog takes 90 percent of the width, which leaves room for the long option titles.
        helper.widthPercent = 90;

        // The options panel is the dialog's content view, so the options are added to it before
        // build().
        OptionsPanel storeOptions = helper.createContentView();

        storeOptions.addOption(DrawableResources.ic_mc_56dp_play_store, "ارسال لینک برنامه در گوگل پلی", "");
        storeOptions.addOption(DrawableResources.ic_mc_56dp_bazaar, "ارسال لینک برنامه در کافه بازار", "");
        storeOptions.addOption(DrawableResources.ic_mc_56dp_myket, "ارسال لینک برنامه در مایکت", "");
        storeOptions.addOption(DrawableResources.ic_mc_56dp_rayacoder, "ارسال لینک دریافت مستقیم برنامه", "");
        storeOptions.listener = new StorePickListener(helper);
        storeOptions.build();

        // The list adapter is read after build(), and its icon size and alpha are set before the
        // dialog is shown.
        ItemAdapter adapter = storeOptions.getListAdapter();
        adapter.iconSizeRes = Dimens._24sdp;
        adapter.alpha = 1.0f;

        helper.show();

    }
}
