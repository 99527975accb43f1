package app.hiring.click;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;

import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;

import usecase.UseCase;

/**
 * One class serves two unrelated callbacks: window-insets dispatch, and a two-argument function
 * that forwards to FenraBexActivity.
 */
public final class RequirementsInsetsListener implements OnApplyWindowInsetsListener, io.reactivex.rxjava3.functions.BiFunction {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Passes the insets on to the view's own hierarchy and returns the result of that
        // dispatch.
        return ViewCompat.dispatchApplyWindowInsets(view, windowInsetsCompat);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Throws ClassCastException unless the arguments are a UseCaseEvent and a Unit.
        return FenraBexActivity.handleUseCaseEvent((UseCase.UseCaseEvent) obj, (Unit) obj2);
    }
}
