package com.zalneto.android.core.base.js;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a two-way bridge between page and native code.
 * <p>
 * Protocol: after each page load BridgeWebViewClient runs {@link #BRIDGE_JS}, which defines
 * {@code window.WebViewJavascriptBridge} and fires the document event
 * {@code WebViewJavascriptBridgeReady}. Data always travels as strings (objects are
 * JSON.stringify'd); {@code init()} is accepted and does nothing.
 * <ul>
 * <li>Page to native: {@code WebViewJavascriptBridge.callHandler(name, data, cb)} keeps cb under a
 * new id and calls {@code window.NativeBridge.send(name, data, id)} (a @JavascriptInterface); the
 * handler from {@link #registerHandler} runs on the main thread, and its reply is passed back with
 * {@code WebViewJavascriptBridge._callback(id, reply)}.</li>
 * <li>Native to page: {@link #callHandler} keeps the CallBackFunction under a new id and evaluates
 * {@code WebViewJavascriptBridge._handle(name, data, id)}; the page handler given to
 * {@code WebViewJavascriptBridge.registerHandler(name, fn(data, reply))} answers through
 * {@code window.NativeBridge.respond(id, reply)}.</li>
 * </ul>
 */
public class BridgeWebView extends WebView {

    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0;"
            + "function str(d){return d==null?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={init:function(){},"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,cb){if(typeof d==='function'){cb=d;d=null;}var id='js_'+(++seq);"
            + "if(cb)callbacks[id]=cb;NativeBridge.send(n,str(d),id);},"
            + "_callback:function(id,d){var cb=callbacks[id];delete callbacks[id];if(cb)cb(d);},"
            + "_handle:function(n,d,id){var f=handlers[n];if(f)f(d,function(r){NativeBridge.respond(id,str(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private int seq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), "NativeBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "native_" + (++seq);
        if (callBack != null) {
            callbacks.put(id, callBack);
        }
        runJs("WebViewJavascriptBridge._handle(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data == null ? "" : data) + "," + JSONObject.quote(id) + ")");
    }

    void injectBridge() {
        runJs(BRIDGE_JS);
    }

    private void runJs(String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(js, null);
        } else {
            loadUrl("javascript:" + js);
        }
    }

    /**
     * Called by the page's script on a background thread; work is moved to the main thread.
     */
    public final class NativeBridge {

        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler != null) {
                    handler.handler(data, reply -> runJs("WebViewJavascriptBridge._callback("
                            + JSONObject.quote(callbackId) + "," + JSONObject.quote(reply == null ? "" : reply) + ")"));
                }
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            post(() -> {
                CallBackFunction callBack = callbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
