/*
 * Assembles a new AdSession on each get from ten providers. Scheduler, context, settings and
 * executor come from provider calls, while banner, view, web view and ad size are read from module
 * fields of typed providers. Config comes from a ConfigFactory create call, and the id provider is
 * wrapped so it is resolved lazily rather than now.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class SessionFactory implements InstanceFactory {
    public final InstanceProvider schedulerProvider;
    public final InstanceProvider contextProvider;
    public final InstanceProvider bannerProvider;
    public final InstanceProvider viewProvider;
    public final InstanceProvider adProvider;
    public final InstanceProvider adSizeProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider settingsProvider;
    public final InstanceProvider idProvider;
    public final InstanceProvider executorProvider;

    @Override
    public final AdSession get() {
        // Providers of the wrong concrete type throw ClassCastException at these casts.
        Scheduler scheduler = ((SchedulerFactory) this.schedulerProvider).get();
        Context context = (Context) this.contextProvider.get();
        BannerSpec banner = ((BannerModuleProvider) this.bannerProvider).module.banner;
        // Banner, view and ad size are checked for null, failing with a NullPointerException that
        // carries this message; the web view is passed through without a check, so it may be null.
        Objects.requireNonNull(banner, "Cannot return null from a non-@Nullable @Provides method");
        View view = ((ViewModuleProvider) this.viewProvider).module.view;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        AdWebView webView = ((WebViewModuleProvider) this.adProvider).module.webView;
        AdSizeSpec adSize = ((AdSizeModuleProvider) this.adSizeProvider).module.adSize;
        Objects.requireNonNull(adSize, "Cannot return null from a non-@Nullable @Provides method");
        // Constructor argument order is scheduler, context, banner, view, web view, ad size,
        // config, settings, lazy id, executor.
        return new AdSession(scheduler, context, banner, view, webView, adSize, ((ConfigFactory) this.configProvider).create(), (AdSettings) this.settingsProvider.get(), LazyProviders.lazy(this.idProvider), (Executor) this.executorProvider.get());
    }

    public SessionFactory(InstanceProvider schedulerProvider, InstanceProvider contextProvider, InstanceProvider bannerProvider, InstanceProvider viewProvider, InstanceProvider adProvider, InstanceProvider adSizeProvider, InstanceProvider configProvider, InstanceProvider settingsProvider, InstanceProvider idProvider, InstanceProvider executorProvider) {
        this.schedulerProvider = schedulerProvider;
        this.contextProvider = contextProvider;
        this.bannerProvider = bannerProvider;
        this.viewProvider = viewProvider;
        this.adProvider = adProvider;
        this.adSizeProvider = adSizeProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.idProvider = idProvider;
        this.executorProvider = executorProvider;
    }
}
