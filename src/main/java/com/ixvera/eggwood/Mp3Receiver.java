/*
 * Turns playback broadcast actions into EventBus events for subscribers to act on; unknown or null
 * actions post nothing.
 */
package com.ixvera.eggwood;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvera.eggwood.event.ExitEvent;
import com.ixvera.eggwood.event.LastEvent;
import com.ixvera.eggwood.event.NextEvent;
import com.ixvera.eggwood.event.PauseEvent;
import com.ixvera.eggwood.event.PlayEvent;
import com.ixvera.eggwood.event.PlayRootEvent;

import org.greenrobot.eventbus.EventBus;

public class Mp3Receiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Play and pause both flip Mp3Service's isMediaPause before posting, so two play
        // broadcasts in a row restore its starting value. Root, next and last post their events
        // without touching that flag.
        if ("root".equals(action)) {
            EventBus.getDefault().post(new PlayRootEvent());
        } else if ("play".equals(action)) {
            (Mp3Service.getInstance()).isMediaPause = !Mp3Service.getInstance().isMediaPause;
            EventBus.getDefault().post(new PlayEvent());
        } else if ("pause".equals(action)) {
            (Mp3Service.getInstance()).isMediaPause = !Mp3Service.getInstance().isMediaPause;
            EventBus.getDefault().post(new PauseEvent());
        } else if ("next".equals(action)) {
            EventBus.getDefault().post(new NextEvent());
        } else if ("last".equals(action)) {
            EventBus.getDefault().post(new LastEvent());
        }

        // This check is separate from the chain above, but an action matches at most one string,
        // so cancel still posts only ExitEvent.
        if ("cancel".equals(action)) {

            EventBus.getDefault().post(new ExitEvent());
        }
    }
}
