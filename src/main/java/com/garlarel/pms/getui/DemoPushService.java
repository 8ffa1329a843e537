package com.garlarel.pms.getui;

import com.igexin.sdk.PushService;

/**
 * The push service named to PushManager.initialize; the push SDK runs it.
 */
public class DemoPushService extends PushService {
}
