package app.personDetail.cards;

import android.view.View;

public final class EditCareerSummaryClickListener implements View.OnClickListener {
    public final ActionLogBinder view;

    public EditCareerSummaryClickListener(ActionLogBinder view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ActionLogBinder binder = this.view;
        // Log the tap by its action id before opening the editor
        binder.getActionLogger().logIndex(999005011);
        binder.getActions().showEditCareerSummary();
    }
}
