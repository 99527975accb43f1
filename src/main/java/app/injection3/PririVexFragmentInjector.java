/*
 * Casts the injected object to PririVexDialogFragment, assigns its fields, and builds a
 * PririVexViewModel.Factory from objects created inside this call. One ActionStreamHolder and one
 * QrCodeUrlBuilder are obtained per injection and passed to several collaborators. A single
 * MyVirtualCardApi builder backs both the saver and the loader.
 */
package app.injection3;

import app.api.ApiBuilder;
import app.api.MyVirtualCardApi;
import app.cardimage.QrCodeUrlBuilder;
import app.gardatec.VirtualCardQrCodeLoader;
import app.gardatec.VirtualCardQrCodeSaver;
import app.stream.ActionStreamHolder;
import dagger.android.AndroidInjector;
import net.dorviria.component.cytatia.qrcode.PririVexDialogFragment;
import net.dorviria.component.cytatia.qrcode.PririVexViewModel;
import pririvex.GardaTecQRCodeStore;

/**
 * Injects PririVexDialogFragment (the QR code exchange sheet) from the app component. The QR code
 * store and both virtual card use cases share the app-wide SmartExchange URL stream.
 */
public final class PririVexFragmentInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public PririVexFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Any other non-null type fails here with ClassCastException before any field is set. A
        // null instance passes the cast and fails at the first field write.
        PririVexDialogFragment fragment = (PririVexDialogFragment) instance;
        fragment.actionLogger = AppComponent.actionLogger(component);
        fragment.activityIntentResolver = component.activityIntentResolverProvider.get();
        fragment.androidInjector = component.dispatchingAndroidInjector();
        // Taken once, so the store, the saver and the loader all receive this one object and not
        // separate provider results.
        ActionStreamHolder urlStream = component.cardSyncAction13.get();
        // The QR code store and the saver both get this one URL builder.
        QrCodeUrlBuilder qrCodeUrlBuilder = new QrCodeUrlBuilder(component.getAppContext(), component.getEnvironmentConfiguration());
        // One builder for both virtual card use cases. It is made from apiClientBuilder() and
        // apiErrorHandlerProvider.
        ApiBuilder<MyVirtualCardApi> virtualCardApi =
                new ApiBuilder<>(component.apiClientBuilder(), MyVirtualCardApi.class, component.apiErrorHandlerProvider.get());
        // The fragment stores a factory, not a view model. The executor provider is asked once for
        // the saver and once for the loader.
        fragment.pririVexViewModelFactory = new PririVexViewModel.Factory(
                component.myProfileLocalRepositoryReader.get(),
                new GardaTecQRCodeStore(urlStream, qrCodeUrlBuilder),
                new VirtualCardQrCodeSaver(component.useCaseExecutorProvider.get(), virtualCardApi, urlStream,
                        component.eightImageLoader(), qrCodeUrlBuilder),
                new VirtualCardQrCodeLoader(component.useCaseExecutorProvider.get(), virtualCardApi, urlStream),
                component.elvaRenEventDispatcherProvider.get(),
                AppComponent.actionLogger(component));
    }
}
