/*
 * Stand-in for the fancy-dialog library (no registry here serves it): an AlertDialog with the
 * title, message, icon and two coloured buttons that call their listeners. The header colour and
 * the animation are not drawn.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public class FancyDialog {

    public static class Builder {
        public final AlertDialog.Builder builder;
        public int positiveColor, negativeColor;
        public String positiveText, negativeText;
        public DialogListener positiveListener, negativeListener;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** Not drawn. */
        public Builder setHeaderColor(int color) {
            return this;
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setNegativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setPositiveColor(int color) {
            positiveColor = color;
            return this;
        }

        /** Not drawn. */
        public Builder setAnimation(AnimationType animation) {
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setIcon(Drawable icon, Visibility visibility) {
            if (visibility == Visibility.Visible)
                builder.setIcon(icon);
            return this;
        }

        public Builder setPositiveListener(DialogListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(DialogListener listener) {
            negativeListener = listener;
            return this;
        }

        public AlertDialog show() {
            builder.setPositiveButton(positiveText, listener(positiveListener));
            builder.setNegativeButton(negativeText, listener(negativeListener));
            AlertDialog dialog = builder.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeColor);
            return dialog;
        }

        private static DialogInterface.OnClickListener listener(final DialogListener listener) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null)
                        listener.onAction();
                }
            };
        }
    }
}
