/*
 * Small text helpers: a null-or-empty test, and rendering HTML into a TextView with tappable
 * links.
 */
package fr.peldatec.app.presentation.utils.string;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * Shows the HTML with clickable links. The link whose text is the tag also calls the listener.
     */
    public static void setTextViewHTML(TextView textView, String html, String tag, final View.OnClickListener listener) {
        // A mutable copy, so spans can be swapped in place.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html));
        // getSpans returns an array, so replacing spans inside the loop doesn't disturb the
        // iteration.
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            // Only a link whose visible text equals tag exactly is replaced; a null tag matches
            // none.
            if (text.subSequence(start, end).toString().equals(tag)) {
                text.removeSpan(link);
                text.setSpan(new URLSpan(link.getURL()) {
                    @Override
                    public void onClick(View widget) {
                        // The link still opens its URL first, and then the listener runs.
                        super.onClick(widget);
                        listener.onClick(widget);
                    }
                }, start, end, 0);
            }
        }
        textView.setText(text);
        // Without LinkMovementMethod the spans would show but not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
