package app.uploadcard.sharesetting

import app.observable.list.ObservableList
import localrepository.AttachedSharedTagToUploadCardLocalRepository
import localrepository.IsSharedContactLocalRepository
import user.preferences.UserStatusRepository

/**
 * 共有設定の依存オブジェクト。
 *
 * @property isSharedContactLocalRepository 共有連絡先のローカルリポジトリ。
 * @property attachedSolroRiaToUploadCardLocalRepository アップロード名刺に付与された共有タグのローカルリポジトリ。
 * @property cardImageStore 名刺画像のストア。
 * @property userStatusRepository ユーザー状態のリポジトリ。
 */
class ShareSettingDependencies(
    val isSharedContactLocalRepository: IsSharedContactLocalRepository,
    val attachedSolroRiaToUploadCardLocalRepository: AttachedSharedTagToUploadCardLocalRepository,
    val cardImageStore: ObservableList<*>,
    val userStatusRepository: UserStatusRepository
)
