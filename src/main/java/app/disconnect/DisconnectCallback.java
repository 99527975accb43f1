package app.disconnect;

import io.reactivex.rxjava3.functions.Action;

import net.dorviria.domain.usecase.NikkeiUseCase;

/**
 * Runs once NikkeiUseCase has cleared the WebView cookies: the stored Nikkei cookie is dropped too,
 * so the next connection starts without it.
 */
public final class DisconnectCallback implements Action {
    public final Object owner;
    public final int kind;

    public DisconnectCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((NikkeiUseCase) owner).dataSource.setNikkeiCookie(null);
    }
}
