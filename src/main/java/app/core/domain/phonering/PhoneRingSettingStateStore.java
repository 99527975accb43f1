package app.core.domain.phonering;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import app.flag.ApplicationFlagRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Whether the caller-ID overlay is on: the user's switch in ApplicationFlagRepository, and both
 * permissions it needs (drawing over other apps, reading the phone state). refresh() reads them
 * again; a change of the stored flags refreshes by itself.
 */
public final class PhoneRingSettingStateStore {
    private final Context context;
    private final ApplicationFlagRepository applicationFlagRepository;
    private final BehaviorSubject<Boolean> subject;
    // SharedPreferences keeps its listeners weakly, so the listener lives in this field.
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = (preferences, key) -> refresh();

    public PhoneRingSettingStateStore(Context context, ApplicationFlagRepository applicationFlagRepository) {
        this.context = context;
        this.applicationFlagRepository = applicationFlagRepository;
        this.subject = BehaviorSubject.createDefault(read());
        applicationFlagRepository.getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    public boolean getValue() {
        return subject.getValue();
    }

    public Observable<Boolean> updates() {
        return subject.hide();
    }

    public void refresh() {
        subject.onNext(read());
    }

    private boolean read() {
        return applicationFlagRepository.isPhoneRingDisplayEnabled()
                && Settings.canDrawOverlays(context)
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
