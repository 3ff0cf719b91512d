/*
 * The update dialog class the app uses; it only passes the context to UpdateDialog.
 */
package app.download.ui;

import android.content.Context;

import app.update.UpdateDialog;

/** The app's update dialog. */
public class MessageDialog extends UpdateDialog {

    public MessageDialog(Context context) {
        super(context);
    }
}
