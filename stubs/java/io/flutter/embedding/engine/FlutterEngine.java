// Stand-in for io.flutter.embedding.engine.FlutterEngine, written for this project because the
// Flutter engine is not available here. It runs no Dart: it holds a DartExecutor (which records the
// entrypoint), one BinaryMessenger shared by all channels of this engine, and a NavigationChannel.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.concurrent.atomic.AtomicInteger;

public class FlutterEngine {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private final Context context;
    private final DartExecutor dartExecutor;
    private final NavigationChannel navigationChannel;
    private boolean destroyed;

    public FlutterEngine(Context context) { this(context, (String[]) null); }

    public FlutterEngine(Context context, String[] dartVmArgs) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BinaryMessenger messenger = new BinaryMessenger("engine-" + COUNT.incrementAndGet());
        dartExecutor = new DartExecutor(messenger);
        navigationChannel = new NavigationChannel(messenger);
    }

    public Context getContext() { return context; }

    public DartExecutor getDartExecutor() { return dartExecutor; }

    public NavigationChannel getNavigationChannel() { return navigationChannel; }

    public void destroy() { destroyed = true; }

    public boolean isDestroyed() { return destroyed; }

    @Override public String toString() {
        return "FlutterEngine(" + dartExecutor.getBinaryMessenger().getLabel() + ", args=" + dartExecutor.getDartEntrypointArgs() + ")";
    }
}
