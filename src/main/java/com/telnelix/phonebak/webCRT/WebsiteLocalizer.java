/*
 * Builds a JavaScript object from the English and Chinese pairs in TEXTS and runs it in the
 * WebView. The script walks every text node under the page body and replaces any node whose
 * trimmed text equals an English key.
 */
package com.telnelix.phonebak.webCRT;

import android.webkit.WebView;

/**
 * Puts the web page's English interface texts into Chinese once it has loaded.
 */
public class WebsiteLocalizer {
    private static final String[][] TEXTS = {
            {"Open Snapdrop on other devices to send files", "在其他设备上打开此页面以发送文件"},
            {"Click to send files or right click to send a message", "点击发送文件，右键发送消息"},
            {"Tap to send files or long tap to send a message", "轻触发送文件，长按发送消息"},
            {"You can be discovered by everyone on this network", "同一网络中的所有人都可以发现你"},
            {"File Received", "收到文件"},
            {"Send a Message", "发送消息"},
            {"Message Received", "收到消息"},
            {"Save", "保存"},
            {"Ignore", "忽略"},
            {"Send", "发送"},
            {"Cancel", "取消"},
            {"Copy", "复制"},
            {"Close", "关闭"},
    };

    public static void localize(WebView webView) {
        StringBuilder map = new StringBuilder("{");
        for (String[] t : TEXTS) {
            // Each pair becomes "key":"value", for example "Save":"保存",. The texts are inserted as
            // they are, so none may contain a double quote or a backslash. The trailing comma is
            // allowed in a JavaScript object literal.
            map.append('"').append(t[0]).append("\":\"").append(t[1]).append("\",");
        }
        map.append('}');
        String script = "(function(){var m=" + map + ";"
                + "var w=document.createTreeWalker(document.body,NodeFilter.SHOW_TEXT,null,false),n;"
                + "while((n=w.nextNode())){var t=n.nodeValue.trim();if(m[t])n.nodeValue=m[t];}})();";
        webView.evaluateJavascript(script, null);
    }
}
