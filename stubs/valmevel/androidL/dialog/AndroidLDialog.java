// Stands in for the dialog library's AndroidLDialog: a Material-style alert (title, message, two
// text buttons) whose buttons call their listeners and leave hiding the dialog to them.
package valmevel.androidL.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AndroidLDialog extends Dialog {

    AndroidLDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private String title, message, positive, negative;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder Title(String title) {
            this.title = title;
            return this;
        }

        public Builder Message(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public AndroidLDialog show() {
            AndroidLDialog dialog = new AndroidLDialog(context);
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 3);
            root.setBackgroundColor(Color.WHITE);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(20);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(0xDE000000);
            root.addView(titleView);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(16);
            messageView.setTextColor(0x8A000000);
            messageView.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            addButton(dialog, buttons, negative, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, positive, positiveListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }

        private void addButton(final AndroidLDialog dialog, LinearLayout row, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) return;
            Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
            button.setText(text);
            button.setTextColor(0xFF009688);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClick(dialog, which);
                }
            });
            row.addView(button);
        }
    }
}
