/*
 * Creates and configures the ad web view. After initializing flags, it relaxes StrictMode for disk
 * access and tags thread traffic while building the settings and the concrete web view, then
 * attaches a web view client and a chrome client. Every failure inside the guarded block surfaces
 * as WebViewCreationException.
 */
package unnamed;

import android.content.Context;
import android.net.TrafficStats;
import android.os.StrictMode;

import com.google.android.gms.internal.ads.zzcfl;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class WebViewFactory {
    public static final AdWebView createWebView(Context context, WebViewConfig bootConfig, String name, boolean webViewFlag, boolean localConfig, FrameOptions frameOptions, ScriptBridge scriptBridge, NetworkExecutor networkExecutor, AnalyticsSink analytics, ClientSettings clientSettings, ClickHandler clickHandler, LatencyMonitor latencyMonitorHolder, WebViewDispatcher webViewDispatcherHolder, StartupTasks startupTasks) throws WebViewCreationException {
        // This call sits outside the try, so its exceptions are not wrapped.
        FlagRegistry.initialize(context);
        try {
            StrictMode.ThreadPolicy originalThreadPolicy = StrictMode.getThreadPolicy();
            try {
                // Disk reads and writes are allowed on top of the caller's policy, only for the
                // duration of this block; the outer finally puts the original policy back.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(originalThreadPolicy).permitDiskReads().permitDiskWrites().build());
                try {
                    // Traffic from this thread is tagged with a fixed value. The tag is cleared
                    // before the policy is restored, in reverse order of setup.
                    TrafficStats.setThreadStatsTag(264);
                    // Reading the static field forces class initialization.
                    int settingsMarker = WebViewSettings.marker;
                    WebViewSettings webViewInterfaceConfig = new WebViewSettings(new WebViewContext(context), bootConfig, name, webViewFlag, frameOptions, scriptBridge, networkExecutor, clientSettings, clickHandler, latencyMonitorHolder, webViewDispatcherHolder, startupTasks);
                    AdWebView webView = new zzcfl(webViewInterfaceConfig);
                    webView.setWebViewClient(AdServices.instance.webViewClients.create(webView, latencyMonitorHolder, localConfig));
                    webView.setWebChromeClient(new AdWebChromeClient(webView));
                    return webView;
                } finally {
                    TrafficStats.clearThreadStatsTag();
                }
            } finally {
                StrictMode.setThreadPolicy(originalThreadPolicy);
            }
        } catch (Throwable th) {
            // Catching Throwable wraps errors as well as exceptions.
            throw new WebViewCreationException(th);
        }
    }
}
