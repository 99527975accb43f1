/*
 * Click handler whose kind 0 opens the career summary example through the presenter's actions; any
 * other kind does nothing on click.
 */
package app.mypage;

import android.view.View;


import net.dorviria.component.myPage.ui.CareerSummaryPresenter;

public final class MyPageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((CareerSummaryPresenter) this.target).getActions().openExample();
                break;
        }
    }

    /**
     * Target comes first and kind second.
     */
    public MyPageClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
