/*
 * Handles a pick in the language dialog. Positions 0 to 6 each map to one language code, which is
 * applied through LocaleHelper and kept as the settings activity's context. The activity is then
 * finished and started again with its own intent, so its screen is built anew in that language.
 * The dialog is dismissed after every selection, and a position outside 0 to 6 changes nothing.
 */
package app.localnews.ui;

import android.content.DialogInterface;

import com.bralafen.lnc.LocaleHelper;
import com.bralafen.lnc.SettingActivity;

public class LanguageDialogListener implements DialogInterface.OnClickListener{

    public final SettingActivity s;

    public LanguageDialogListener(SettingActivity activity) {

        this.s = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selection) {

        switch (selection) {

            case 0:
                // Position 0 alone also takes fresh resources from the new context; the other
                // positions update only the context before the restart.
                s.context=LocaleHelper.setLocale(s,"hi");
                s.resources=s.context.getResources();
                s.finish();
                s.startActivity(s.getIntent());
                break;
            case 1:
                s.context=LocaleHelper.setLocale(s,"mr");
                s.finish();
                s.startActivity(s.getIntent());
                break;
            case 2:
                s.context=LocaleHelper.setLocale(s,"ur");
                s.finish();
                s.startActivity(s.getIntent());
                break;
            case 3:
                s.context=LocaleHelper.setLocale(s,"bn");
                s.finish();
                s.startActivity(s.getIntent());
                break;
            case 4:
                s.context=LocaleHelper.setLocale(s,"ta");
                s.finish();
                s.startActivity(s.getIntent());
                break;
            case 5:
                s.context=LocaleHelper.setLocale(s,"te");
                s.finish();
                s.startActivity(s.getIntent());
                break;
            case 6:
                s.context=LocaleHelper.setLocale(s,"en");
                s.finish();
                s.startActivity(s.getIntent());
                break;
        }
        dialog.dismiss();
    }

}
