package independenceday.photovideolock.lock;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every character of the PIN as a dot at once (no brief display of the last digit).
 */
public class CustomTextWatcher extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    private static class PasswordCharSequence implements CharSequence {
        private final CharSequence source;

        PasswordCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int index) {
            return '\u2022';
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new PasswordCharSequence(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            StringBuilder dots = new StringBuilder(length());
            for (int i = 0; i < length(); i++) {
                dots.append(charAt(i));
            }
            return dots.toString();
        }
    }
}
