/*
 * Finds one child of a fixed view by id, chosen by kind: 0 gives the alert text, 1 the name, 2 the
 * company name, and any other value the checkbox image. The lookup runs again on every invoke.
 */
package app.ui.aldanor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import net.dorviria.R;

/**
 * kind に応じてユーザーリスト項目内のビューを取り出す
 */
public final class ViewFinder implements Function0<View> {

    public final int kind;

    public final View view;

    public ViewFinder(final int kind, final View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public View invoke() {
        switch (kind) {
            case 0:
                return (TextView) view.findViewById(R.id.alert);
            case 1:
                return (TextView) view.findViewById(R.id.name);
            case 2:
                return (TextView) view.findViewById(R.id.company_name);
            // Unknown kinds are not rejected; all of them return the checkbox image.
            default:
                return (ImageView) view.findViewById(R.id.checkbox_image);
        }
    }
}
