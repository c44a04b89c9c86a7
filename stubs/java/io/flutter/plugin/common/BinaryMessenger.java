// Stand-in for io.flutter.plugin.common.BinaryMessenger, written for this project because the Flutter
// engine is not available here. It replaces the engine's message transport: one messenger per engine,
// shared by all MethodChannels of that engine. It runs no Dart. It keeps the handler registered per
// channel name, records every call native sends towards Dart (getSentCalls), and lets a caller
// deliver a method call to the registered handler as Dart would (deliverMethodCall), recording the reply.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    /** Every call sent to Dart by any messenger, oldest first. */
    private static final List<SentCall> ALL_SENT = Collections.synchronizedList(new ArrayList<>());

    private final String label;
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<SentCall> sent = Collections.synchronizedList(new ArrayList<>());

    public BinaryMessenger(String label) { this.label = label; }

    public String getLabel() { return label; }

    /** Registers (or with null removes) the handler that receives Dart's calls on this channel. */
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    public synchronized MethodChannel.MethodCallHandler getMethodCallHandler(String channel) { return handlers.get(channel); }

    /** Records a call native sends to Dart; callback (may be null) is kept so a caller can answer it. */
    public void send(String channel, String method, Object arguments, MethodChannel.Result callback) {
        SentCall call = new SentCall(this, channel, method, arguments, callback);
        sent.add(call);
        ALL_SENT.add(call);
    }

    /** Calls sent to Dart through this messenger, oldest first (a copy). */
    public List<SentCall> getSentCalls() { synchronized (sent) { return new ArrayList<>(sent); } }

    /** Calls sent to Dart on one channel of this messenger. */
    public List<SentCall> getSentCalls(String channel) {
        List<SentCall> out = new ArrayList<>();
        for (SentCall c : getSentCalls()) if (c.channel.equals(channel)) out.add(c);
        return out;
    }

    public void clearSentCalls() { sent.clear(); }

    /** Calls sent to Dart by all messengers, oldest first (a copy). */
    public static List<SentCall> getAllSentCalls() { synchronized (ALL_SENT) { return new ArrayList<>(ALL_SENT); } }

    public static void clearAllSentCalls() { ALL_SENT.clear(); }

    /**
     * Delivers a method call from "Dart" to the handler registered for channel, on the calling thread.
     * With no handler the reply is notImplemented, as the engine answers. The returned Reply records
     * what the handler answered (also when it answers later).
     */
    public Reply deliverMethodCall(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = getMethodCallHandler(channel);
        if (handler == null) reply.notImplemented();
        else handler.onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }

    @Override public String toString() { return "BinaryMessenger(" + label + ")"; }

    /** One call native sent to Dart. */
    public static final class SentCall {
        public final BinaryMessenger messenger;
        public final String channel;
        public final String method;
        public final Object arguments;
        /** The Result native passed to invokeMethod, or null; answer it to act as Dart's reply. */
        public final MethodChannel.Result callback;

        SentCall(BinaryMessenger messenger, String channel, String method, Object arguments, MethodChannel.Result callback) {
            this.messenger = messenger; this.channel = channel; this.method = method;
            this.arguments = arguments; this.callback = callback;
        }

        @Override public String toString() { return channel + "#" + method + "(" + arguments + ")"; }
    }

    /** A Result that records the handler's answer: kind is "success", "error" or "notImplemented". */
    public static final class Reply implements MethodChannel.Result {
        private String kind;
        private Object value;
        private String errorCode;
        private String errorMessage;
        private Object errorDetails;

        @Override public synchronized void success(Object result) { kind = "success"; value = result; }

        @Override public synchronized void error(String code, String message, Object details) {
            kind = "error"; errorCode = code; errorMessage = message; errorDetails = details;
        }

        @Override public synchronized void notImplemented() { kind = "notImplemented"; }

        public synchronized boolean isAnswered() { return kind != null; }
        public synchronized String getKind() { return kind; }
        public synchronized Object getValue() { return value; }
        public synchronized String getErrorCode() { return errorCode; }
        public synchronized String getErrorMessage() { return errorMessage; }
        public synchronized Object getErrorDetails() { return errorDetails; }

        @Override public synchronized String toString() {
            if ("error".equals(kind)) return "error(" + errorCode + ", " + errorMessage + ", " + errorDetails + ")";
            return kind == null ? "unanswered" : "success".equals(kind) ? "success(" + value + ")" : kind;
        }
    }
}
