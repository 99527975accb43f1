package app.realm;

import io.realm.RealmList;
import io.realm.internal.p_2;
import io.realm.l0_2;

import changes.RealmResultsHolder;

import emitters.ChangeStream.Emitter;

public final class ListCollectionListenerAdapter implements l0_2 {
    public final Emitter subscriber;

    public ListCollectionListenerAdapter(Emitter emitter) {
        this.subscriber = emitter;
    }

    @Override // io.realm.l0_2
    public final void a(Object obj, p_2 collectionChangeSet) {
        RealmList realmList = (RealmList) obj;
        Emitter subscriber = this.subscriber;
        // Collection changes that arrive after disposal are dropped. Live ones carry the list
        // together with its change set.
        if (!subscriber.isDisposed()) {
            subscriber.onNext(new RealmResultsHolder<>(realmList, collectionChangeSet));
        }
    }
}
