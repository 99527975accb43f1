package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import app.rx.zip.DisposableContainer;
import net.dorviria.component.myPage.ui.publishingPolicies.TalneNixListBinder;

public final class StarterPackClickListener implements View.OnClickListener {
    public final int kind;
    public final DisposableContainer container;

    public StarterPackClickListener(DisposableContainer disposableContainer, int kind) {
        this.kind = kind;
        this.container = disposableContainer;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 casts the container to SettingStarterPackActivity and any other kind to
        // TalneNixListBinder. The container must be one of the two.
        switch (this.kind) {
            case 0:
                SettingStarterPackActivity.onGenerateClick((SettingStarterPackActivity) this.container, view);
                return;
            default:
                ((TalneNixListBinder) this.container).actions.openOnlineCard();
                return;
        }
    }
}
