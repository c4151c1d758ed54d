package com.nortanex.jpush.service;

import cn.jpush.android.service.JCommonService;

/**
 * App 推送服务
 */
public class PushService extends JCommonService {
}
