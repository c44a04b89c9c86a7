// Stand-in for io.flutter.plugin.common.MethodChannel, written for this project because the Flutter
// engine is not available here. A named channel on an engine's BinaryMessenger: invokeMethod records
// the call (nothing reaches Dart, and a passed Result is only kept for a caller to answer);
// setMethodCallHandler registers the handler that deliverMethodCall (Dart's side, for tests) reaches.
package io.flutter.plugin.common;

import java.util.List;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public String getName() { return name; }

    public BinaryMessenger getMessenger() { return messenger; }

    public void setMethodCallHandler(MethodCallHandler handler) { messenger.setMethodCallHandler(name, handler); }

    public void invokeMethod(String method, Object arguments) { invokeMethod(method, arguments, null); }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, method, arguments, callback);
    }

    /** Acts as Dart calling method on this channel; returns the recorded reply of the handler. */
    public BinaryMessenger.Reply deliverMethodCall(String method, Object arguments) {
        return messenger.deliverMethodCall(name, method, arguments);
    }

    /** What native sent to Dart on this channel, oldest first. */
    public List<BinaryMessenger.SentCall> getSentCalls() { return messenger.getSentCalls(name); }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
