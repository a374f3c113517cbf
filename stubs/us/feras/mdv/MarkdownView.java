// Stands in for MarkdownView of the MarkdownView library (us.feras.mdv), which no registry serves.
// Written from its callers: fragment_content_page_content inflates it and
// FragmentContentPageContentBinding holds it and sets its visibility; the real view is a WebView
// that shows markdown, so this one is a WebView with the two constructors inflation uses.
package us.feras.mdv;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MarkdownView extends WebView {

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
