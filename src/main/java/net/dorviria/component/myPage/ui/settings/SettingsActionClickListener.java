/*
 * Handles clicks for four owners chosen by kind: a settings row with a new badge (0), an event
 * entry like button (1), a card scan presenter (2), and the birthdate activity (any other kind).
 * Kind 0 reads the item's kind to log and navigate. The scan branch turns the presenter's stored
 * scanned cards into registration requests and starts the registration use case. Two constructors
 * set kind 0 with an item; the one that takes a kind leaves the item null.
 */
package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import cardcapture.CardScanActionLogger;
import kotlin.collections.CollectionsKt;
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaPresenter;
import net.dorviria.domain.friendCardScan.OcrId;
import onAir.ui.EventEntryLikeBinder;
import app.card3.QuickFenbeRa;
import app.image2.QuickFenbeRaRegistrationUseCase;
import career.ui.state.ProfileItem;
import usecase.ParamUseCase;
import usecase.ProgressType;

/**
 * kind decides which type the owner is cast to. Only kind 0 (a TitleWithNew row) carries its item.
 */
public final class SettingsActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    /**
     * Pass a kind other than 0 here, because the kind 0 branch calls getKind on the item and this
     * constructor leaves it null.
     */
    public SettingsActionClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = null;
    }

    /** The TitleWithNew row hands over its item, which its click logs and navigates by. */
    public SettingsActionClickListener(Object owner, Object item) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.owner;
        switch (this.kind) {
            case 0:
                MyPageSettingsViewHolder.TitleWithNew titleWithNew = (MyPageSettingsViewHolder.TitleWithNew) target;
                // The item's kind drives both the logged key and the navigation target.
                ProfileItem.ItemKind itemKind = ((ProfileItem) this.item).getKind();
                titleWithNew.updateComposerKey(titleWithNew.getActionLogger(), itemKind);
                titleWithNew.getActions().navigate(itemKind);
                return;
            case 1:
                EventEntryLikeBinder eventEntryLikeBinder = (EventEntryLikeBinder) target;
                eventEntryLikeBinder.getActionLogger().logIndex(990001004);
                eventEntryLikeBinder.getActions().showEventEntry();
                return;
            case 2:
                // Owner is a FenbeRaPresenter. Every scanned card is sent for registration by
                // its person id.
                FenbeRaPresenter fenbeRaPresenter = (FenbeRaPresenter) target;
                CardScanActionLogger cardScanActionLogger = fenbeRaPresenter.actionLogger;
                cardScanActionLogger.logIndex(999007002);
                fenbeRaPresenter.airshipUtil.saveToken("friend_card_upload");
                Iterable<QuickFenbeRa> cards = fenbeRaPresenter.quickScannedCardsStore;
                // Presizes the list to the card count, or to 10 when the store is not a
                // Collection; three stored cards, for example, give a capacity of 3.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
                Iterator<QuickFenbeRa> it = cards.iterator();
                while (it.hasNext()) {
                    // Makes one request per card in store order, each wrapping that card's person
                    // id value as an OcrId.
                    arrayList.add(new QuickFenbeRaRegistrationUseCase.CardInfo(new OcrId(it.next().getPersonId().getValue())));
                }
                boolean shouldInvite = false;
                // An empty Collection skips the scan and leaves shouldInvite false; an iterable
                // that is not a Collection is always scanned.
                if (!(cards instanceof Collection) || !((Collection<?>) cards).isEmpty()) {
                    Iterator<QuickFenbeRa> it2 = cards.iterator();
                    while (it2.hasNext()) {
                        // Stops at the first card marked for invitation; invite flags false, true,
                        // false give true after two cards.
                        if (it2.next().getShouldInvite()) {
                            shouldInvite = true;
                            break;
                        }
                    }
                }
                // Logs once per click whether any card is to be invited, not once per card.
                cardScanActionLogger.logScanToggle(shouldInvite);
                // 4 は省略された引数を示すビットマスク: silent keeps its default (true)
                ParamUseCase.DefaultImpls.subscribe(fenbeRaPresenter.registrationUseCase, arrayList, ProgressType.ALL, true);
                return;
            default:
                // Any kind outside 0 to 2, negative ones included, lands here.
                BirthdateRegisterActivity.onBirthdateClick((BirthdateRegisterActivity) target, view);
                return;
        }
    }

    /**
     * Typed variant of the item constructor; it also fixes kind at 0.
     */
    public SettingsActionClickListener(MyPageSettingsViewHolder.TitleWithNew title, ProfileItem.TitleWithNewItem titleWithNewItem) {
        this.kind = 0;
        this.owner = title;
        this.item = titleWithNewItem;
    }
}
