/*
 * Stand-in for the alert-dialog library the app was written against (no registry here serves it):
 * a plain AlertDialog with the type's icon, the title, the message and an OK button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog {
    public static final int ERROR_TYPE = 1;
    public static final int WARNING_TYPE = 3;

    public final AlertDialog.Builder builder;
    public final int type;

    public MessageDialog(Context context, int type) {
        this.type = type;
        builder = new AlertDialog.Builder(context)
                .setIcon(type == ERROR_TYPE ? android.R.drawable.ic_delete : android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.ok, null);
    }

    public MessageDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public MessageDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public void show() {
        builder.show();
    }
}
