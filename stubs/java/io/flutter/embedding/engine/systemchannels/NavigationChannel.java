// Stand-in for io.flutter.embedding.engine.systemchannels.NavigationChannel, written for this project
// because the Flutter engine is not available here. Route changes are sent (recorded) on the engine's
// "flutter/navigation" channel; the initial route is also kept so a view can show it.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class NavigationChannel {
    public final MethodChannel channel;
    private String initialRoute = "/";

    public NavigationChannel(BinaryMessenger messenger) { channel = new MethodChannel(messenger, "flutter/navigation"); }

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
        channel.invokeMethod("setInitialRoute", initialRoute);
    }

    public String getInitialRoute() { return initialRoute; }

    public void pushRoute(String route) { channel.invokeMethod("pushRoute", route); }

    public void popRoute() { channel.invokeMethod("popRoute", null); }

    public void setMethodCallHandler(MethodChannel.MethodCallHandler handler) { channel.setMethodCallHandler(handler); }
}
