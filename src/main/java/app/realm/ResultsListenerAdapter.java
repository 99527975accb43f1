package app.realm;

import io.realm.RealmResults;
import io.realm.internal.p_2;
import io.realm.l0_2;

import changes.RealmResultsHolder;

import emitters.ChangeStream.Emitter;

public final class ResultsListenerAdapter implements l0_2 {
    public final Emitter subscriber;

    public ResultsListenerAdapter(Emitter emitter) {
        this.subscriber = emitter;
    }

    @Override // io.realm.l0_2
    public final void a(Object obj, p_2 collectionChangeSet) {
        RealmResults realmResults = (RealmResults) obj;
        Emitter subscriber = this.subscriber;
        // Results changes that arrive after disposal are dropped. Live ones carry the results
        // together with their change set.
        if (!subscriber.isDisposed()) {
            subscriber.onNext(new RealmResultsHolder<>(realmResults, collectionChangeSet));
        }
    }
}
