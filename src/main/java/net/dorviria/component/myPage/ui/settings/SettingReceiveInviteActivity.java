/*
 * Shows and changes who may send the user invites, stored as a ProfileVisibility. On start the
 * screen loads the user's options. The set button opens a single-choice dialog preselected with
 * the current mode, and picking an item runs the update use case. Both use cases report on the
 * executor's shared event stream: onCreate subscribes to it through ReceiveInviteResultFilter and
 * onDestroy disposes the subscription. Each success updates the stored mode and its label. A
 * tasking flag blocks a second dialog until the first is answered or cancelled, or the screen
 * starts again.
 */
package net.dorviria.component.myPage.ui.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import account.RawValueRequestSource;
import account.UserOptionsFetcher;
import app.actionlog.ActionLogSink;
import dagger.android.support.DaggerAppCompatActivity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import net.dorviria.R;
import net.dorviria.common.ui.dialogs.AlertDialogFragment;
import app.cardimage.AppUiUtils;
import usecase.ParamUseCase;
import usecase.ProgressType;
import usecase.SingleUseCase;
import usecase.UseCase;
import usecase.UseCaseExecutor;
import post.option.EightUserOption;
import app.person2.ProfileVisibility;

public class SettingReceiveInviteActivity extends DaggerAppCompatActivity implements AlertDialogFragment.DialogCallbacks {
    /**
     * Fragment tag for the mode dialog; onDialogClicked compares the callback tag against it, so
     * clicks from other dialogs change no setting.
     */
    private static final String DIALOG_KEY_SET_RECEIVE_INVITE = "DIALOG_KEY_SET_RECEIVE_INVITE";

    /**
     * Holds the event subscription made in onCreate until onDestroy disposes it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set by the button click and cleared by either dialog callback or by onStart; while it is
     * set, further button clicks return at once.
     */
    private boolean mDoTaskingFlag = false;

    /**
     * Starts as ALLOW_ALL_USERS until a load or update result replaces it, and decides which
     * dialog item is preselected.
     */
    private ProfileVisibility receiveInviteMode = ProfileVisibility.ALLOW_ALL_USERS;
    private TextView mReceiveInviteModeText;
    /**
     * These four fields are filled by SettingReceiveInviteInjector; useCaseDispatcher is read in
     * onCreate right after super.onCreate, so it must be set by then.
     */
    UseCaseExecutor useCaseDispatcher;
    UserOptionsFetcher loadEightUserOptionUseCase;
    RawValueRequestSource updateRequestAcceptTypeUseCase;
    ActionLogSink actionLogger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_receive_invite);

        // ツールバーセットアップ
        final Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        AppUiUtils.setActionBarTitle(getSupportActionBar(),
                getString(R.string.v8_fragment_setting_receive_invite_title_string));

        // 受信方法テキストセットアップ
        mReceiveInviteModeText = findViewById(R.id.fragment_setting_receive_invite_mode_text);

        // 設定ボタンクリック時の処理
        findViewById(R.id.fragment_setting_receive_invite_set_button)
                .setOnClickListener(v -> {
                    // 処理中チェック処理
                    if (isTasking(SettingReceiveInviteActivity.this)) return;

                    // 処理中フラグセット
                    markTasking(SettingReceiveInviteActivity.this);

                    // 現在の設定値をセットしてダイアログ表示
                    AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
                    builder.titleId = R.string.v8_fragment_setting_receive_invite_title_string;
                    builder.setSingleChoiceItems(
                            SettingReceiveInviteActivity.this.getResources().getStringArray(R.array.v8_dialog_items_receive_invite_strings),
                            getReceiveInviteMode(SettingReceiveInviteActivity.this) == ProfileVisibility.ALLOW_ALL_USERS ? 0 : 1);
                    builder.cancelable = true;
                    builder.negativeTextId = R.string.v8_dialog_button_cancel_string;
                    builder.build().show(getSupportFragmentManager(), DIALOG_KEY_SET_RECEIVE_INVITE);
                });

        // 注意テキストセットアップ
        final TextView inviteAttentionText = findViewById(R.id.fragment_setting_invite_invite_attention_text);
        inviteAttentionText.setText(R.string.v8_fragment_setting_receive_invite_attention_string);

        // The subscription is made once per creation, and every matching result that arrives while
        // it lives updates the label, including the load started from onStart.
        final Observable<UseCase.UseCaseEvent> events = useCaseDispatcher.getEvents()
                .filter(new ReceiveInviteResultFilter());
        compositeDisposable.add(events.subscribe(this::onReceiveInviteResult));
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Disposing stops later results from reaching the views of a destroyed activity.
        compositeDisposable.dispose();
    }

    /**
     * 受信方法選択ダイアログがキャンセルされた時の処理
     * @param tag DialogFragmentのタグ名
     * @param arguments フラグメントの引数
     */
    @Override
    public void onDialogCancelled(String tag, Bundle arguments) {
        // ダイアログ表示中にOK/NG以外のキャンセル処理が呼ばれた場合処理中フラグを解除
        mDoTaskingFlag = false;
    }

    @Override
    public void onDialogClicked(String tag, Bundle arguments, int which, boolean isChecked) {
        // Any click clears the flag, even one that arrives with a different tag.
        mDoTaskingFlag = false;
        if (tag.equals(DIALOG_KEY_SET_RECEIVE_INVITE)) {
            // Only non-negative which values set a mode: item index 0 is sent as
            // ProfileVisibility.from(1) and index 1 as from(2).
            if (which >= 0) setReceiveInviteOption(ProfileVisibility.from(which + 1));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // 受信方法取得
        getReceiveInviteOption();

        // Clearing the flag here re-enables the set button every time the screen becomes visible,
        // whatever state the flag was left in.
        mDoTaskingFlag = false;
    }

    // 受信方法取得処理呼び出し
    private void getReceiveInviteOption() {
        // The result is delivered on the executor's event stream, not returned here, and is
        // handled by onReceiveInviteResult.
        SingleUseCase.DefaultImpls.subscribeWithProgress(loadEightUserOptionUseCase, ProgressType.DELAYED, true);
    }

    // 受信方法設定処理呼び出し
    private void setReceiveInviteOption(ProfileVisibility receiveInviteType) {
        // The chosen mode is the use case's parameter; on success the saved visibility comes back
        // as a RawValueRequestSource event.
        ParamUseCase.DefaultImpls.subscribeWithProgress(updateRequestAcceptTypeUseCase, receiveInviteType, ProgressType.DELAYED, true);
    }

    private void onReceiveInviteResult(UseCase.UseCaseEvent event) {
        // Events are already filtered to successes, so the casts to SuccessEvent below hold.
        if (event.getUseCase() instanceof RawValueRequestSource) {
            final ProfileVisibility visibility = (ProfileVisibility) ((UseCase.UseCaseEvent.SuccessEvent) event).getResult();
            // Only a result of ONLY_FRIENDS is logged; any other result just updates the label.
            if (visibility == ProfileVisibility.ONLY_FRIENDS) {
                actionLogger.logStringRes(R.string.action_log_activity_settings_receive_invite_friends);
            }
            applyInviteMode(this, visibility);
        } else if (event.getUseCase() instanceof UserOptionsFetcher) {
            final EightUserOption userOption = (EightUserOption) ((UseCase.UseCaseEvent.SuccessEvent) event).getResult();
            // The load result carries the mode in its request accept type.
            applyInviteMode(this, userOption.getRequestAcceptType());
        }
    }

    // 招待方法表示
    private void setInviteModeText(ProfileVisibility receiveInviteMode) {
        // 現在の招待方法を設定
        this.receiveInviteMode = receiveInviteMode;
        // 招待方法表示更新
        mReceiveInviteModeText.setText(receiveInviteMode == ProfileVisibility.ALLOW_ALL_USERS ?
                R.string.v8_fragment_setting_receive_invite_all_ok_string :
                R.string.v8_fragment_setting_receive_invite_friends_string);
    }

    // リスナーから画面の状態にアクセスするための関数
    public static boolean isTasking(SettingReceiveInviteActivity activity) {
        return activity.mDoTaskingFlag;
    }
    public static ProfileVisibility getReceiveInviteMode(SettingReceiveInviteActivity activity) {
        return activity.receiveInviteMode;
    }
    public static void markTasking(SettingReceiveInviteActivity activity) {
        activity.mDoTaskingFlag = true;
    }
    public static void applyInviteMode(SettingReceiveInviteActivity activity, ProfileVisibility receiveInviteMode) {
        // Goes through setInviteModeText, so the stored mode and the label always change together.
        activity.setInviteModeText(receiveInviteMode);
    }
}
