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
        // Applies the insets through the view's own default handling and returns the result.
        return ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Throws ClassCastException unless the arguments are a UseCaseEvent and a Unit.
        return FenraBexActivity.handleUseCaseEvent((UseCase.UseCaseEvent) obj, (Unit) obj2);
    }
}
