/*
 * Supplies the Easemob SDK with the notification title, texts and small icon for incoming chat
 * messages. When GlobalState.showFooter is set, it also plays a sound through appState. The title
 * and single-message text are fixed strings, and the latest-message text embeds the two counts it
 * receives.
 */
package com.ralvevel.newfind.main;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnMessageNotifyListener;
import com.ralvevel.secondphase.common.GlobalState;

import com.ralvevel.newfind.R;
class MessageNotifyListener
    implements OnMessageNotifyListener
{

    final ExampleApplication application;

    MessageNotifyListener(ExampleApplication exampleapplication)
    {
        application = exampleapplication;
    }

    /**
     * The two counts are inserted in the order i then j; the sound plays before the text is
     * returned.
     */
    public String onLatestMessageNotify(EMMessage emmessage, int i, int j)
    {
        if(GlobalState.showFooter)
            application.appState.playSound(application.getApplicationContext());
        return (new StringBuilder("\u60A8\u6709")).append(i).append("\u4E2A\u670B\u53CB\uFF0C\u53D1\u6765\u4E86").append(j).append("\u6761\u65B0\u6D88\u606F").toString();
    }

    public String onNewMessageNotify(EMMessage emmessage)
    {
        if(GlobalState.showFooter)
            application.appState.playSound(application.getApplicationContext());
        return "\u60A8\u6709\u4E00\u6761\u65B0\u6D88\u606F";
    }

    public String onSetNotificationTitle(EMMessage emmessage)
    {
        return "\u55E8\u54DF";
    }

    public int onSetSmallIcon(EMMessage emmessage)
    {
        // Returns a drawable resource id, not a bitmap.
        return R.drawable.ic_notify;
    }
}
